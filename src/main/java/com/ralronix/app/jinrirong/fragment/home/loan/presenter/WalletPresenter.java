/*
 * Fetches one page of money records for the given token and passes the server reply to the
 * WalletView unchanged. requestMoneyData builds a JSON body from fixed client fields, the token,
 * the page and a page size of 10, then registers the call through addTask. No result code is
 * checked here, so the view receives every HttpRespond, failures included.
 */
package com.ralronix.app.jinrirong.fragment.home.loan.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.fragment.home.loan.view.WalletView;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletPresenter extends BasePresenter<WalletView> {
    public void requestMoneyData(String token, int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("page", page);
            jsonObject.put("rows", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().requestMoneyData(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> s) throws Exception {
                mView.showMoneyData(s);
            }
        });

    }
}
