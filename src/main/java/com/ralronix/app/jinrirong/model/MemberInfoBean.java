package com.ralronix.app.jinrirong.model;

/**
 * The signed-in member, as the decrypted member-info payload gives it: avatar, name, role name,
 * phone, member type, whether the member may apply (has 1) and the open flag; the member info
 * screen also shows the ID number, the recommender and the three picked answers; the agent's
 * mine page the wallet figures (total income, settled, withdrawable).
 */
public class MemberInfoBean {
    public String headImgUrl;
    public String trueName;
    public String rule;
    public String mobile;
    public int type;
    public int has;
    public int open;
    public String idCardNum;
    public String recommendCode;
    public String recommendName;
    public String identity;
    public String hasCreditCard;
    public String phoneUseTime;
    public String total;
    public String settled;
    public String billable;
}
