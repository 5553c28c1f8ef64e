/*
 * Callbacks HomePresenter delivers to: one success method per request, a shared loadFailed for any
 * result other than 1, and onNewMessage with the unchecked reply.
 */
package com.ralronix.app.jinrirong.fragment.home.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.CommonNews;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoanCateAndLocation;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.NewMessageBean;
import com.ralronix.app.jinrirong.model.UserChannelState;

import java.util.List;

public interface HomeView extends BaseView {
    void onGetBannerSucceed(List<HomeBanner> banners);

    void onGetLoanCategorySucceed(LoanCateAndLocation data);

    void onGetCommonNewsSucceed(List<CommonNews> commonNewses);

    /**
     * Hot and recommended lists come from the same endpoint; only the presenter method that asked
     * decides which of these two is called.
     */
    void onGetHotLoanListSucceed(List<LoanProduct> loans);

    void onGetRecommendLoanListSucceed(List<LoanProduct> loans);

    void onNewMessage(HttpRespond<NewMessageBean> newMessageBean);

    void loadFailed();

    void onGetChannelSucess(UserChannelState data);
}
