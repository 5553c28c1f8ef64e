/*
 * Shows a web page under a title bar. start packs a title and a URL into the launching Intent.
 * initView reads both back, sets the title and hands the URL to loadWebView. The back image just
 * finishes the activity.
 */
package com.ralronix.app.car.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseActivity;

public class H5Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * The extra keys "title" and "url" must match the keys read in initView.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        mTvTitle.setText(title);
        loadWebView(url);


    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebView(String url) {
        // A null or empty URL leaves the WebView blank while the title is still shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        // DOM storage lets loaded pages use localStorage and sessionStorage.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.loadUrl(url);
    }
}
