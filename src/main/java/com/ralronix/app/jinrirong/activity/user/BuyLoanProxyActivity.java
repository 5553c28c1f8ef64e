/*
 * Shows three tabbed pages (becoming an agent, the product description and agent notes) in a view
 * pager tied to a tab bar, with a button that opens the common questions screen.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.UniFragmentPagerAdapter;
import com.ralronix.app.common.base.BaseActivity;
import com.ralronix.app.jinrirong.fragment.user.buy_proxy.BecomeProxyFragment;
import com.ralronix.app.jinrirong.fragment.user.buy_proxy.ProductDescFragment;
import com.ralronix.app.jinrirong.fragment.user.buy_proxy.ShouldKnownFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 成为代理: buying an agent membership, the product description and what an agent should know.
 */
public class BuyLoanProxyActivity extends BaseActivity {
    @BindView(R.id.tb_bar)
    TabLayout mTabLayout;
    @BindView(R.id.vp_fragment)
    ViewPager mViewPager;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_buy_loan_proxy;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        // Fragments and tab titles are matched by position, so a page added to one list must be
        // added to the other at the same index.
        List<Fragment> fragments = Arrays.<Fragment>asList(new BecomeProxyFragment(), new ProductDescFragment(), new ShouldKnownFragment());
        mViewPager.setAdapter(new UniFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("成为代理", "产品介绍", "代理须知")));
        // With three pages the limit is 2, which keeps every page alive from any tab, so switching
        // tabs never rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The tabs take their titles from the adapter's page titles, which are the three strings
        // given above.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.iv_common_question)
    void gotoCommonQuestion() {
        // The question list opens on top of this screen, so back returns here.
        startActivity(new Intent(this, CommonProblemActivity.class));
    }
}
