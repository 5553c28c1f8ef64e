/*
 * Declares the callbacks a loan-promotion screen receives: one with the wrapped ranking data, one
 * with the wrapped list of top banners.
 */
package com.ralronix.app.jinrirong.activity.product.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.RankListBean;

import java.util.List;

public interface LoanProductPromoteView extends BaseView{
    void showPromoteInfo(HttpRespond<RankListBean> listBeanList);
    void showTopImg(HttpRespond<List<HomeBanner>> homeBanners);
}
