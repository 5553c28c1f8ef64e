package com.ralronix.app.jinrirong.model;

import java.util.List;

/**
 * The user's current repayment: the loan's product, amount and type, rate and interest, order, the
 * bank card it is taken from and the schedule of installments.
 */
public class Repayment {
    private String product_name;
    private String repayment_money;
    private String repayment_type;
    private String repayment_rate;
    private String repayment_interest;
    private String order_id;
    private String repayment_bank;
    private String repayment_bankcard;
    private List<DetailsBean> details;

    public String getProduct_name() {
        return product_name;
    }

    public String getRepayment_money() {
        return repayment_money;
    }

    public String getRepayment_type() {
        return repayment_type;
    }

    public String getRepayment_rate() {
        return repayment_rate;
    }

    public String getRepayment_interest() {
        return repayment_interest;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getRepayment_bank() {
        return repayment_bank;
    }

    public String getRepayment_bankcard() {
        return repayment_bankcard;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * One installment: its period, amount and due date.
     */
    public static class DetailsBean {
        private String repayment_number_periods;
        private String repayment_number_money;
        private String repayment_number_date;

        public String getRepayment_number_periods() {
            return repayment_number_periods;
        }

        public String getRepayment_number_money() {
            return repayment_number_money;
        }

        public String getRepayment_number_date() {
            return repayment_number_date;
        }
    }
}
