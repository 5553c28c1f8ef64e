/*
 * Opens a URL in a WebView under a title bar. Callers build the Intent with the static getIntent,
 * and initView reads both extras back. JavaScript and DOM storage are enabled, a plain
 * WebViewClient keeps link loads inside the view, and a WebChromeClient drives the progress bar.
 * Back steps through the page history before leaving the screen.
 */
package com.ralronix.app.jinrirong.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseActivity;

/**
 * A web page inside the app, with its title and a loading progress bar.
 */
public class MyWebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.pb_web)
    ProgressBar mProgressBar;
    @BindView(R.id.wv_web)
    WebView mWebView;

    /**
     * The name overloads Activity.getIntent(); the no-argument calls in initView still return the
     * Intent that started this screen.
     */
    public static Intent getIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar is hidden once progress reports 100 and shown again when a later load
                // reports less.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
