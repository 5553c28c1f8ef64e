/*
 * Runs the home tab through HomePresenter. getHomeData sends the section requests, from
 * lazyLoadData and from pull-to-refresh. Each answer arrives on its own HomeView callback, which
 * rebuilds that section's adapter or widget. The refresh spinner stops only when the platform list
 * arrives, on loadFailed, or on a network failure. A scroll listener ties the title bar's opacity
 * to the banner's height.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.product.CreditCardCenterActivity;
import com.ralronix.app.jinrirong.activity.product.ProductDetailActivity;
import com.ralronix.app.jinrirong.activity.user.CommonNewsActivity;
import com.ralronix.app.jinrirong.activity.user.TestCollectInfoActivity;
import com.ralronix.app.jinrirong.activity.zk.ListActivity;
import com.ralronix.app.jinrirong.adpter.ProductDetailLoanAdapter;
import com.ralronix.app.jinrirong.adpter.TextListAdapter;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.presenter.HomePresenter;
import com.ralronix.app.jinrirong.fragment.home.view.HomeView;
import com.ralronix.app.jinrirong.model.CommonNews;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoanCateAndLocation;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.NewMessageBean;
import com.ralronix.app.jinrirong.model.UserChannelState;
import com.ralronix.app.jinrirong.widget.CustomScrollView;
import com.ralronix.app.jinrirong.widget.LooperTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab of the second main screen: city, banner, loan and credit-card categories, hot and
 * platform loans, the news ticker and the message dot. The title bar's background fades in as the
 * page scrolls.
 */
public class HomePage1Fragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.view_new_msg)
    View newMsg;
    @BindView(R.id.rv_loan_category)
    RecyclerView mRvLoanCategory;
    @BindView(R.id.cb_banner)
    ConvenientBanner mCbBanner;
    @BindView(R.id.rv_credit_card_category)
    RecyclerView mRvCreditCardCategory;
    @BindView(R.id.rv_loan_hot)
    RecyclerView mRvLoanHot;
    @BindView(R.id.rv_loan_platform)
    RecyclerView mRvLoanPlatform;
    @BindView(R.id.sv_custom)
    CustomScrollView mScrollView;
    @BindView(R.id.fl_title_bg)
    FrameLayout mFlTitleBg;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSrRefresh;
    @BindView(R.id.ltv_common_news)
    LooperTextView mLooperTextView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_page1, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initView() {
        // mutate gives this view its own drawable state, so the alpha changes below do not carry
        // over to other users of the same drawable resource. The bar starts fully transparent.
        mFlTitleBg.getBackground().mutate().setAlpha(0);
        mScrollView.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Fully shown once the banner has scrolled away.
                int height = Math.max(mCbBanner.getHeight(), 1);
                // Alpha grows linearly with scroll. With a 600 px banner, scrollY 300 gives
                // 300*255/600 = 127, and 600 or more is capped at 255. The max with 1 avoids
                // dividing by zero before the banner has been laid out.
                mFlTitleBg.getBackground().setAlpha(Math.min(255, scrollY * 255 / height));
            }
        });
        mSrRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling reloads every section, not just the lists.
                getHomeData();
            }
        });
        // Loan categories use four columns and card categories two. The hot and platform lists are
        // vertical.
        mRvLoanCategory.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvCreditCardCategory.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvLoanHot.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvLoanPlatform.setLayoutManager(new LinearLayoutManager(getActivity()));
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
        getHomeData();
    }

    private void getHomeData() {
        getPresenter().getHomeBanner();
        getPresenter().getLoanCategory();
        getPresenter().getCommonNews();
        getPresenter().getHotLoanList(3);
        // This result arrives at onGetRecommendLoanListSucceed, the only success callback that
        // stops the spinner.
        getPresenter().getLoanListNew(0, 10, 0, 0, 0);
        // The message dot is queried only when a token is stored. While signed out, the dot keeps
        // whatever visibility it had.
        if (UserManager.getInstance().isLogin()) {
            getPresenter().getMessageFlag(UserManager.getInstance().getToken());
        }
    }

    @Override
    public void onGetBannerSucceed(final List<HomeBanner> banners) {
        // Each result replaces the pages with a new holder creator over the new list, and the
        // pages turn every 3000 ms. Each holder owns one ImageView, made in createView and filled
        // in UpdateUI.
        mCbBanner.setPages(new CBViewHolderCreator<Holder<HomeBanner>>() {
            @Override
            public Holder<HomeBanner> createHolder() {
                return new Holder<HomeBanner>() {
                    private ImageView mImageView;

                    @Override
                    public View createView(android.content.Context context) {
                        mImageView = new ImageView(context);
                        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return mImageView;
                    }

                    @Override
                    public void UpdateUI(android.content.Context context, int position, HomeBanner data) {
                        // The placeholder shows until Glide has loaded the image.
                        Glide.with(context).load(data.getImg()).apply(new RequestOptions().placeholder(R.drawable.item_recommand_bg)).into(mImageView);
                    }
                };
            }
        }, banners).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same banners list that was passed to setPages, which this
                // listener captures.
                ProductDetailActivity.launchActivity(getActivity(), banners.get(position).getProductId());
            }
        }).startTurning(3000);
    }

    @Override
    public void onGetLoanCategorySucceed(LoanCateAndLocation data) {
        // The city comes in the same response as both category lists.
        tvCity.setText(data.getLocation());
        List<String> loanCates = new ArrayList<>();
        for (LoanCateAndLocation.Cate cate : data.getLoanCate()) {
            loanCates.add(cate.getName());
        }
        // Loan category items get no click listener.
        mRvLoanCategory.setAdapter(new TextListAdapter(loanCates, null));
        List<String> cardCates = new ArrayList<>();
        for (LoanCateAndLocation.Cate cate : data.getCardCate()) {
            // Card items show the name and the description on two lines.
            cardCates.add(cate.getName() + "\n" + cate.getDesc());
        }
        // Every card category opens the same screen, and the tapped position is not passed on.
        mRvCreditCardCategory.setAdapter(new TextListAdapter(cardCates, new TextListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(getActivity(), CreditCardCenterActivity.class));
            }
        }));
    }

    @Override
    public void onGetCommonNewsSucceed(List<CommonNews> commonNewses) {
        List<String> titles = new ArrayList<>();
        for (CommonNews news : commonNewses) {
            titles.add(news.getTitle());
        }
        // The ticker gets only the titles, in the order they arrived.
        mLooperTextView.setTipList(titles);
    }

    @Override
    public void onGetHotLoanListSucceed(List<LoanProduct> loans) {
        mRvLoanHot.setAdapter(new ProductDetailLoanAdapter(getActivity(), loans));
    }

    @Override
    public void onGetRecommendLoanListSucceed(List<LoanProduct> loans) {
        // Stopping here means the spinner can end while other sections are still loading.
        mSrRefresh.setRefreshing(false);
        mRvLoanPlatform.setAdapter(new ProductDetailLoanAdapter(getActivity(), loans));
    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> newMessageBean) {
        // Only result 1 updates the dot. Any other result leaves it as it was.
        if (newMessageBean.result == 1) {
            // The dot shows if either notice or system messages are new.
            boolean unread = newMessageBean.data.isNewNoticeMsg() || newMessageBean.data.isNewSystemMsg();
            newMsg.setVisibility(unread ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadFailed() {
        // A failure stops the spinner and leaves the sections already shown in place.
        mSrRefresh.setRefreshing(false);
    }

    @Override
    public void onGetChannelSucess(UserChannelState data) {
    }

    @OnClick(R.id.ll_common_news)
    public void gotoCommonNewsPage() {
        // Reports the "message" point through the presenter before opening the news list. The
        // message icon also comes through here, so it is reported too.
        getPresenter().addPoint("message");
        startActivity(new Intent(getActivity(), CommonNewsActivity.class));
    }

    /**
     * The messages are the news: reading them clears the dot.
     */
    @OnClick(R.id.iv_msg)
    public void gotoMessage() {
        // Hidden locally straight away. The next getMessageFlag answer may show the dot again.
        newMsg.setVisibility(View.GONE);
        gotoCommonNewsPage();
    }

    @OnClick(R.id.moreV)
    public void moreV() {
        // The list screen gets its title from the "title" extra.
        startActivity(new Intent(getActivity(), ListActivity.class).putExtra("title", "贷款平台"));
    }

    @OnClick(R.id.pingu)
    public void pingu() {
        TestCollectInfoActivity.launchActivity(getActivity());
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        // Same as loadFailed: the spinner must stop, or a failed pull would leave it spinning.
        mSrRefresh.setRefreshing(false);
    }

    @Override
    public void onTokenInvalidate() {
    }
}
