/*
 * Shows a web page whose URL is given at launch. start puts it under the "url" extra, and initView
 * reads it back, turns on JavaScript and DOM storage, and loads it. The back arrow is wired
 * through ButterKnife's @OnClick to finish.
 */
package com.ralronix.app.car.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.car.presenter.CarSaleApplyPresenter;
import com.ralronix.app.car.view.CarSaleApplyView;
import com.ralronix.app.common.base.BaseMvpActivity;

/**
 * 卖车申请: the web page the server returns for a submitted sale.
 */
public class CarSaleApplyActivity extends BaseMvpActivity<CarSaleApplyView, CarSaleApplyPresenter> implements CarSaleApplyView {
    @BindView(R.id.webView)
    WebView mWebView;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, CarSaleApplyActivity.class);
        // The key must match the one initView reads.
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_car_sale_apply;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        String url = getIntent().getStringExtra("url");
        // Without a URL the WebView is left blank and unconfigured.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected CarSaleApplyPresenter createPresenter() {
        return new CarSaleApplyPresenter();
    }

    /**
     * Loading and failure callbacks are left empty; the page handles its own loading.
     */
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
}
