/*
 * Shows a web page inside a home tab through a WebView bound from the fragment's layout.
 * onCreateView inflates the layout and binds the WebView field and the back mark's click handler.
 * The page itself is configured and loaded only in lazyLoadData, which reads its URL from the
 * application object. The loading, error and data callbacks overridden from LoanView are all left
 * empty here. The back mark steps back through the WebView's own history.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.fragment.home.presenter.LoanPresenter;
import com.ralronix.app.jinrirong.fragment.home.view.LoanView;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.Repayment;

import java.util.List;

public class HomePage3aFragment extends BaseMvpFragment<LoanView,LoanPresenter> implements LoanView {


    @BindView(R.id.webView)
    WebView mWebView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page3a, container, false);
        // Binding must happen here, before lazyLoadData runs, because lazyLoadData dereferences
        // mWebView and would hit a null field otherwise.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected LoanPresenter createPresenter() {
        return new LoanPresenter();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void lazyLoadData() {
        // JavaScript and DOM storage are switched on before loadUrl so that scripts on the loaded
        // page can run and use local storage.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setDomStorageEnabled(true);
        // The URL comes from a field on the application context, so that field has to be filled
        // before this tab first loads its data.
        String url=MyApplication.getContext().vipurl;
        mWebView.loadUrl(url);


    }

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

    @Override
    public void loadFailed() {

    }

    @Override
    public void showTopImg(HttpRespond<List<HomeBanner>> respond) {


    }




    @OnClick(R.id.back_mark_iv)
    public void webBack(){
        // With no earlier page in the WebView's history, the tap does nothing.
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }
    }

    @Override
    public void onGetInfosucess(ApplyInfo info) {

    }

    @Override
    public void getPaymentSucess(Repayment payment) {

    }
}
