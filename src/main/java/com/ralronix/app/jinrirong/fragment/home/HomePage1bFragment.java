/*
 * A simpler home page variant with a loan list, a banner image and a "more" link. It implements
 * the same HomeView callbacks as HomePage1aFragment. Of these callbacks, only
 * onGetRecommendLoanListSucceed changes the views, and getHomeData does not call the presenter. A
 * banner click always opens TestCollectInfoActivity, and the "more" link switches the host
 * activity to page 1.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.activity.user.TestCollectInfoActivity;
import com.ralronix.app.jinrirong.adpter.LoanAdapter;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.fragment.home.presenter.HomePresenter;
import com.ralronix.app.jinrirong.fragment.home.view.HomeView;
import com.ralronix.app.jinrirong.model.CommonNews;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoanCateAndLocation;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.NewMessageBean;
import com.ralronix.app.jinrirong.model.UserChannelState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePage1bFragment extends BaseMvpFragment<HomeView, HomePresenter>
        implements HomeView {

    /**
     * Filled by onGetRecommendLoanListSucceed; mHomeZhenggui and momeTopImageView are bound but
     * not read by this class.
     */
    @BindView(R.id.recycle_vew)
    RecyclerView mRvLoanPlatform;
    @BindView(R.id.home_zhenggui)
    LinearLayout mHomeZhenggui;

    @BindView(R.id.home_top_notce_iv)
    ImageView momeTopImageView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Takes no arguments and keeps no pass flag, so the banner looks the same for every user.
        View root = inflater.inflate(R.layout.fragment_home_page1b, container, false);
        ButterKnife.bind(this, root);
        return root;
    }


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {

        // getHomeData has an empty body, so this call sends no request.
        getHomeData();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onGetBannerSucceed(List<HomeBanner> banners) {

    }

    @Override
    public void onGetLoanCategorySucceed(LoanCateAndLocation data) {

    }

    @Override
    public void onGetCommonNewsSucceed(List<CommonNews> commonNewses) {

    }

    @Override
    public void onGetHotLoanListSucceed(List<LoanProduct> loans) {

    }

    @Override
    public void onGetRecommendLoanListSucceed(List<LoanProduct> loans) {
        // Each result replaces the adapter. Vertical scrolling is turned off in the layout
        // manager, so the list does not scroll by itself, the same as in HomePage1aFragment.
        mRvLoanPlatform.setAdapter(new LoanAdapter(getActivity(), loans));
        mRvLoanPlatform.setLayoutManager(new LinearLayoutManager(getActivity()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> newMessageBean) {

    }


    @OnClick(R.id.ll_common_news)
    public void gotoCommonNewsPage() {

    }

    private void getHomeData() {

    }

    @Override
    public void loadFailed() {

    }

    /**
     * Either the label or the arrow switches the host activity to page index 1.
     */
    @OnClick({R.id.tv_more, R.id.iv_check_more})
    public void checkMore() {
        ((MainActivity) getActivity())
                .selectPage(1);
    }

    @OnClick(R.id.home_top_notce_iv)
    public void fillInfo() {
        // The launch does not check review or apply mode, unlike fillInfo in HomePage1aFragment.
        TestCollectInfoActivity.launchActivity(getActivity());
    }

    @Override
    public void onGetChannelSucess(UserChannelState data) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("tag", "onstart");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("tag", "onResume");
        // Calls the same empty getHomeData, so a resume only writes the log line.
        getHomeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
