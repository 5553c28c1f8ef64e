/*
 * Sends the two agent requests for BecomeProxyView. getProxyLevel passes the token as a plain
 * argument and hands the whole reply to showProxyInfo. buyProxy builds a JSON order body and shows
 * the loading view before sending. hideLoadingView runs only when a reply reaches the consumer.
 */
package com.ralronix.app.jinrirong.fragment.user.buy_proxy.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.fragment.user.buy_proxy.view.BecomeProxyView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PayOrder;
import com.ralronix.app.jinrirong.model.ProxyInfo;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成为代理: the member type and the levels; buying a level orders it at the cashier.
 */
public class BecomeProxyPresenter extends BasePresenter<BecomeProxyView> {

    public void getProxyLevel(String token) {
        addTask(RetrofitHelper.getInstance().getService().getProxyLevel(token), new Consumer<HttpRespond<ProxyInfo>>() {
            @Override
            public void accept(HttpRespond<ProxyInfo> httpRespond) throws Exception {
                mView.showProxyInfo(httpRespond);
            }
        });
    }

    public void buyProxy(String token, int levelId) {
        mView.showLoadingView();
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("type", "proxy");
            // The level id goes as a string beside type "proxy"; levelId 3 is sent as "3".
            object.put("item", String.valueOf(levelId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().payOrder(body), new Consumer<HttpRespond<PayOrder>>() {
            @Override
            public void accept(HttpRespond<PayOrder> httpRespond) throws Exception {
                // The dialog is closed before onProxyOrder, which may toast and reload the levels.
                mView.hideLoadingView();
                mView.onProxyOrder(httpRespond);
            }
        });
    }
}
