/*
 * Shows a fixed server page in a WebView; the fragment has no presenter and makes no other
 * request.
 */
package com.ralronix.app.jinrirong.fragment.user.buy_proxy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.config.RetrofitHelper;

/**
 * 产品介绍: the server's page.
 */
public class ProductDescFragment extends Fragment {
    @BindView(R.id.wv_product_des)
    WebView wvProductDes;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_desc, container, false);
        ButterKnife.bind(this, view);
        // The address is the Retrofit base URL plus a relative path, and it is loaded on every
        // onCreateView, so a recreated view fetches the page again.
        wvProductDes.loadUrl(RetrofitHelper.getBaseUrl() + "pages/proxy-desc.html");
        return view;
    }
}
