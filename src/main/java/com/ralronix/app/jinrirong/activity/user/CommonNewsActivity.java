/*
 * Lists news items as two-line rows of title and time. It borrows the home screen's presenter and
 * view contract only for the news request, so every other home callback is left empty here. The
 * list is built from each news response as it arrives.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.jinrirong.fragment.home.presenter.HomePresenter;
import com.ralronix.app.jinrirong.fragment.home.view.HomeView;
import com.ralronix.app.jinrirong.model.CommonNews;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoanCateAndLocation;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.NewMessageBean;
import com.ralronix.app.jinrirong.model.UserChannelState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯列表
 */
public class CommonNewsActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.lv_news)
    ListView mListView;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_common_news;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
    }

    @Override
    protected void initData() {
        // initData makes only the news request; none of the other home requests are started from
        // this screen.
        mPresenter.getCommonNews();
    }

    @Override
    public void onGetCommonNewsSucceed(List<CommonNews> commonNewses) {
        // Each item becomes a map whose keys, title and time, match the from-array below, which
        // places them in text1 and text2 of the platform's two-line list item.
        List<Map<String, String>> rows = new ArrayList<>();
        for (CommonNews news : commonNewses) {
            Map<String, String> row = new HashMap<>();
            row.put("title", news.getTitle());
            row.put("time", news.getTime());
            rows.add(row);
        }
        // A new adapter replaces the old one on each success, so a repeated response shows only
        // the newest list instead of appending to it.
        mListView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    /**
     * The empty overrides from here on exist only to satisfy HomeView; this screen shows nothing
     * for banners, loan lists, messages or channel state.
     */
    @Override
    public void onGetBannerSucceed(List<HomeBanner> banners) {

    }

    @Override
    public void onGetLoanCategorySucceed(LoanCateAndLocation data) {

    }

    @Override
    public void onGetHotLoanListSucceed(List<LoanProduct> loans) {

    }

    @Override
    public void onGetRecommendLoanListSucceed(List<LoanProduct> loans) {

    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> newMessageBean) {

    }

    /**
     * Failures that arrive here or in onNetworkConnectFailed show nothing to the user.
     */
    @Override
    public void loadFailed() {

    }

    @Override
    public void onGetChannelSucess(UserChannelState data) {

    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }
}
