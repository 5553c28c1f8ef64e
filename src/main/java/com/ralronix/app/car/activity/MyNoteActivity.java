/*
 * Hosts two pages in a ViewPager with a tab indicator: the mortgage note list first and the sale
 * note list second. initView builds the pager, and createPresenter supplies a CarMyNotePresenter.
 * The callbacks for network failure, loading and token invalidation are empty, so none of these
 * events changes this screen.
 */
package com.ralronix.app.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.car.CarMortgageNoteFragment;
import com.ralronix.app.car.CarSaleNoteFragment;
import com.ralronix.app.car.presenter.CarMyNotePresenter;
import com.ralronix.app.car.view.CarMyNoteView;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.indicator.base.BaseFragmentAdapter;
import com.ralronix.app.indicator.views.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的抵押单/售卖单
 */

public class MyNoteActivity extends BaseMvpActivity<CarMyNoteView, CarMyNotePresenter> implements CarMyNoteView {
    @BindView(R.id.viewPager_note)
    ViewPager mViewpager;
    @BindView(R.id.viewpager_indicator)
    TabLayout mViewpagerIndicator;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyNoteActivity.class));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_note;
    }

    @Override
    protected void initView() {
        // Called before the pager is built, on every creation of the activity.
        requestTranslucentStatusBar(0, true);
        initViewPager();

    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CarMortgageNoteFragment());
        fragmentList.add(new CarSaleNoteFragment());
        // Page order in fragmentList sets the tab order: index 0 is the mortgage note list and
        // index 1 is the sale note list. Both fragments are created here, each time initView runs.
        mViewpager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // The indicator is attached only after the pager has its adapter.
        mViewpagerIndicator.setViewPager(mViewpager);
        //设置页面缓存
        mViewpager.setOffscreenPageLimit(3);
    }


    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected CarMyNotePresenter createPresenter() {
        return new CarMyNotePresenter();
    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onTokenInvalidate() {

    }
}
