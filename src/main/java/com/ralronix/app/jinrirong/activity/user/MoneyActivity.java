/*
 * Shows five fragments as tabs in a ViewPager bound to a TabLayout. Callers open it through
 * launchActivity with a tab index. initView reads that index back from the "page" extra and
 * selects it only after the adapter and tabs are in place.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.UniFragmentPagerAdapter;
import com.ralronix.app.common.base.BaseActivity;
import com.ralronix.app.jinrirong.fragment.home.income.promote.PromoteIncomeFragment;
import com.ralronix.app.jinrirong.fragment.home.income.user.UserIncomeFragment;
import com.ralronix.app.jinrirong.fragment.home.loan.CustomerListFragment;
import com.ralronix.app.jinrirong.fragment.home.loan.ProductFragment;
import com.ralronix.app.jinrirong.fragment.home.loan.WalletFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 我的钱包: wallet, promotion income, member income, products and customers as tabs.
 */
public class MoneyActivity extends BaseActivity {
    /**
     * Index of the promotion-income tab in the fragment order built in initView. Pass it to
     * launchActivity or selectPage.
     */
    public static final int PAGE_INCOME = 1;
    @BindView(R.id.tb_money)
    TabLayout mTabLayout;
    @BindView(R.id.vp_money)
    ViewPager mViewPager;

    public static void launchActivity(Context context, int page) {
        context.startActivity(new Intent(context, MoneyActivity.class).putExtra("page", page));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_money;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        // The fragments and titles lists are matched by position, so a new tab must be added to
        // both in the same order.
        List<Fragment> fragments = Arrays.<Fragment>asList(new WalletFragment(), new PromoteIncomeFragment(),
                new UserIncomeFragment(), new ProductFragment(), new CustomerListFragment());
        List<String> titles = Arrays.asList("钱包", "推广收益", "会员收益", "推广产品", "我的客户");
        mViewPager.setAdapter(new UniFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With five pages the limit is four, so every fragment stays alive once created and
        // swiping back never rebuilds one.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mTabLayout.setupWithViewPager(mViewPager);
        // When the extra is missing this falls back to 0, the wallet tab.
        selectPage(getIntent().getIntExtra("page", 0));
    }

    public void selectPage(int page) {
        mViewPager.setCurrentItem(page);
    }
}
