package com.ralronix.app.jinrirong.model;

/**
 * The user's loan application: whether it is done and passed, when a refused user may apply
 * again, and the identity card details given so far.
 */
public class ApplyInfo {
    private String isdone;
    private String passed;
    private String allow_again_apply_time;
    private PersionInfo persion_info;

    public String getIsdone() {
        return isdone;
    }

    public String getPassed() {
        return passed;
    }

    public String getAllow_again_apply_time() {
        return allow_again_apply_time;
    }

    public PersionInfo getPersion_info() {
        return persion_info;
    }

    public static class PersionInfo {
        private String idcard_name;
        private String idcard_number;
        private String idcard_office;
        private String sex;
        private String idcard_date;

        public String getIdcard_name() {
            return idcard_name;
        }

        public String getIdcard_number() {
            return idcard_number;
        }

        public String getIdcard_office() {
            return idcard_office;
        }

        public String getSex() {
            return sex;
        }

        public String getIdcard_date() {
            return idcard_date;
        }
    }
}
