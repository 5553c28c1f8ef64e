/*
 * Shows the home page content: a top banner whose text and image depend on whether the user has
 * passed review, and a loan list that depends on the user's channel state. The pass flag comes
 * from the "pass" argument set by getInstance, or later from setPassed when the parent container
 * gets a new result. Swipe refresh, lazyLoadData and onResume each call getHomeData, which asks
 * the presenter for the channel state. onGetChannelSucess then either shows the list and requests
 * the loans, whose result lands in onGetRecommendLoanListSucceed, or shows the other layout. The
 * visibility of the "more" link follows UserManager and is refreshed when EventBeanShowMoreChange
 * arrives.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.activity.user.CollectUserCommonAllInfoActivity;
import com.ralronix.app.jinrirong.activity.user.CollectUserInfoActivity;
import com.ralronix.app.jinrirong.activity.user.CommonNewsActivity;
import com.ralronix.app.jinrirong.adpter.LoanAdapter;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.presenter.HomePresenter;
import com.ralronix.app.jinrirong.fragment.home.view.HomeView;
import com.ralronix.app.jinrirong.model.CommonNews;
import com.ralronix.app.jinrirong.model.EventBeanShowMoreChange;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoanCateAndLocation;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.NewMessageBean;
import com.ralronix.app.jinrirong.model.UserChannelState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomePage1aFragment extends BaseMvpFragment<HomeView, HomePresenter>
        implements HomeView {
    @BindView(R.id.recycle_vew)
    RecyclerView mRvLoanPlatform;
    @BindView(R.id.list_ll)
    LinearLayout mListContainer;
    @BindView(R.id.home_zhenggui)
    LinearLayout mHomeZhenggui;
    @BindView(R.id.home_top_notce_iv)
    ImageView momeTopImageView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSrRefresh;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_check_more)
    ImageView imCheckMore;
    @BindView(R.id.tv_count)
    TextView mTextViewCount;


    /**
     * Mirrors the "pass" argument; false until the arguments or setPassed say otherwise, and it
     * decides both the banner look and what a banner click opens.
     */
    boolean mPassed = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_page1a, container, false);
        ButterKnife.bind(this, root);
        // Read before refreshBanner below, so a new view draws the banner for the flag it was
        // created with.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPassed = bundle.getBoolean("pass", false);
        }
        // A pull to refresh goes through the same channel-state request as resume; the spinner
        // stops in onGetRecommendLoanListSucceed, loadFailed or the non-list branch of
        // onGetChannelSucess.
        mSrRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
            }
        });
        // Receives EventBeanShowMoreChange until onDestroy unregisters it; a recreated view keeps it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The views are fresh after inflation, so both the show-more state and the banner are
        // applied here from the current values.
        refreshShowmore();
        refreshBanner();
        return root;
    }

    /**
     * The "pass" key written here is the one onCreateView and setPassed read and write.
     */
    public static HomePage1aFragment getInstance(boolean pass) {
        HomePage1aFragment fragment = new HomePage1aFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("pass", pass);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The banner is redrawn only when the flag actually changes. Repeated results with the same
     * flag leave the views untouched. The argument follows, so a re-created view reads the new flag.
     */
    public void setPassed(boolean pass) {
        if (mPassed != pass) {
            mPassed = pass;
            getArguments().putBoolean("pass", pass);
            refreshBanner();
        }
    }


    /**
     * Passed users get the passed text at size 25 with the re image; otherwise the figure 200,000
     * at size 38 with the get-money-now image.
     */
    private void refreshBanner() {
        if (mPassed) {
            mTextViewCount.setText("您的额度已用完");
            mTextViewCount.setTextSize(25);
            momeTopImageView.setImageResource(R.drawable.home_get_money_re);
        } else {
            mTextViewCount.setText("200,000");
            mTextViewCount.setTextSize(38);
            momeTopImageView.setImageResource(R.drawable.home_get_money_now);
        }
    }

    private void refreshShowmore() {
        // The text label and the arrow share one visibility, so the link is shown or hidden as a
        // whole.
        if (UserManager.getInstance().isShowMore()) {
            tvMore.setVisibility(View.VISIBLE);
            imCheckMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
            imCheckMore.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void showMore(EventBeanShowMoreChange event) {
        refreshShowmore();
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

        // The first load when the fragment becomes visible; the request starts with the channel
        // state.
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
        // The spinner stops before the list is rebuilt, so a refresh that ends here always clears
        // it.
        mSrRefresh.setRefreshing(false);
        // A new adapter is set on each result, replacing the whole list. The layout manager turns
        // off vertical scrolling, so the list does not scroll by itself.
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
        // Records the "message" point through the presenter before the news page opens.
        getPresenter().addPoint("message");
        Intent i = new Intent(getActivity(), CommonNewsActivity.class);
        startActivity(i);
    }

    /**
     * Only the channel state is requested here; the loan list is requested after it arrives, in
     * onGetChannelSucess.
     */
    private void getHomeData() {
        getPresenter().getChannelState();

    }

    @Override
    public void loadFailed() {
        // Stops the pull-to-refresh spinner; the views keep their previous content.
        mSrRefresh.setRefreshing(false);

    }

    @OnClick({R.id.tv_more, R.id.iv_check_more})
    public void checkMore() {
        ((MainActivity) getActivity()).selectPage(1);
    }

    @OnClick(R.id.home_top_notce_iv)
    public void fillInfo() {
        // A user who has not passed goes to an info form: applyMode 2 opens
        // CollectUserInfoActivity and any other mode opens CollectUserCommonAllInfoActivity. A
        // passed user is sent to page 3 of the host activity.
        if (!mPassed) {
            if (((MyApplication) getActivity().getApplication()).applyMode == 2) {
                CollectUserInfoActivity.launchActivity(getActivity());
            } else {
                CollectUserCommonAllInfoActivity.launchActivity(getActivity());
            }

        } else {
            ((MainActivity) getActivity()).selectPage(3);
        }

    }

    @Override
    public void onGetChannelSucess(UserChannelState data) {
        // Only the exact string "1" shows the loan list. In that branch the spinner keeps running
        // until the list result or loadFailed stops it; the other branch stops it at once.
        if ("1".equals(data.getBgn())) {
            mListContainer.setVisibility(View.VISIBLE);
            mHomeZhenggui.setVisibility(View.GONE);
            getPresenter().getLoanListNew(0, 5, 0, 0, 1);
        } else {
            mHomeZhenggui.setVisibility(View.VISIBLE);
            mListContainer.setVisibility(View.GONE);
            mSrRefresh.setRefreshing(false);
        }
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
        // Each return to the foreground repeats the channel-state request, so the list follows the
        // latest state.
        getHomeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreateView; after this, show-more changes no longer
        // reach this fragment.
        EventBus.getDefault().unregister(this);
    }
}
