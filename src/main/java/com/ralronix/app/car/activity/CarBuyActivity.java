/*
 * Shows one advertisement. initData asks the presenter for it, and onGetBuyCarAd fills in the
 * title and image and makes the ad open its page in H5Activity. Nothing is shown when the model or
 * its menu ad is null.
 */
package com.ralronix.app.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralronix.app.R;
import com.ralronix.app.car.model.CarBuyAdModel;
import com.ralronix.app.car.model.CarUserServiceAgreementModel;
import com.ralronix.app.car.presenter.CarBuyPresenter;
import com.ralronix.app.car.view.CarBuyView;
import com.ralronix.app.common.base.BaseMvpActivity;

/**
 * 我要买车: the buy-car ad; a tap opens its page.
 */
public class CarBuyActivity extends BaseMvpActivity<CarBuyView, CarBuyPresenter> implements CarBuyView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CarBuyActivity.class));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_car_buy;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        mPresenter.getBuyCarAD();
    }

    @Override
    public void onGetBuyCarAd(CarBuyAdModel model) {
        // A missing model or missing ad leaves the layout as inflated, with no click listener on
        // the ad.
        if (model == null || model.getMenuAd() == null) {
            return;
        }
        CarUserServiceAgreementModel ad = model.getMenuAd();
        ((TextView) findViewById(R.id.tv_ad_title)).setText(ad.getTitle());
        ImageView image = findViewById(R.id.iv_ad);
        Glide.with(this).load(ad.getPic()).into(image);
        // The ad's own title is passed on as the title of the web page.
        findViewById(R.id.ll_ad).setOnClickListener(v -> H5Activity.start(this, ad.getTitle(), ad.getUrl()));
    }

    @Override
    protected CarBuyPresenter createPresenter() {
        return new CarBuyPresenter();
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    /**
     * No reaction to network or session failures on this screen.
     */
    @Override
    public void onNetworkConnectFailed() {
    }

    @Override
    public void onTokenInvalidate() {
    }
}
