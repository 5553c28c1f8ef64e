/*
 * Shows a web page whose address arrives as the "url" intent extra, mirrors the page's own title
 * into a header, and offers two feedback buttons. launchActivity packs the extra, and initView
 * reads it, configures the WebView with JavaScript and DOM storage, and then loads the page. Both
 * buttons show the same confirmation toast and close the screen.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.ArticleDetailPresenter;
import com.ralronix.app.jinrirong.activity.user.view.ArticleDetailView;

/**
 * @Description 文章详情
 */
public class ArticleDetailActivity extends BaseMvpActivity<ArticleDetailView, ArticleDetailPresenter> implements ArticleDetailView {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Page address read from the "url" extra in initView and loaded once.
     */
    private String url;

    @Override
    protected ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter();
    }


    /**
     * The "url" key written here must match the key initView reads back.
     */
    public static void launchActivity(Context context,String url){
        Intent intent =new Intent(context,ArticleDetailActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }


    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        url=getIntent().getStringExtra("url");
        requestTranslucentStatusBar(0,false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Copies each title the page reports into the header, and falls back to the app name when
        // the title is null or empty.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                tvTitle.setText(TextUtils.isEmpty(title)?getResources().getString(R.string.app_name):title);
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setDomStorageEnabled(true);
        // Loading comes last, so JavaScript, DOM storage and both clients are already set for the
        // first page.
        mWebView.loadUrl(url);
    }

    /**
     * The four view callbacks below do nothing, so loading and failure states show no UI on this
     * screen.
     */
    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    /**
     * Both buttons act alike: a success toast, then the same exit path as the system back key.
     */
    @OnClick(R.id.btn_good)
    public void good() {
        ToastUtils.showShort(this,"操作成功");
        onBackPressed();
    }

    @OnClick(R.id.btn_bad)
    public void  bad(){
        ToastUtils.showShort(this,"操作成功");
        onBackPressed();
    }

}
