package com.ralronix.app.car.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralronix.app.R;
import com.ralronix.app.car.presenter.CarSaleApplyPresenter;
import com.ralronix.app.car.view.CarSaleApplyView;
import com.ralronix.app.common.base.BaseMvpActivity;

/**
 * The page of a submitted car sale: the web page at the url the sale returned.
 */
public class CarSaleApplyActivity extends BaseMvpActivity<CarSaleApplyView, CarSaleApplyPresenter>
        implements CarSaleApplyView {

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, CarSaleApplyActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_h5;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("卖车");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected CarSaleApplyPresenter createPresenter() {
        return new CarSaleApplyPresenter();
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
