/*
 * Requests one page of the user's income records as a JSON body through the shared Retrofit
 * service and hands the raw response to the bound view. The loading indicator is shown first and
 * hidden inside the consumer right before the list is passed on. Unlike the promotion request, no
 * type filter is sent.
 */
package com.ralronix.app.jinrirong.fragment.home.income.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.fragment.home.income.view.UserIncomeView;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIncomePresenter extends BasePresenter<UserIncomeView> {

    public void requestUserIncomeList(String token, int page) {
        mView.showLoadingView();
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("client", "android");
            params.put("package", "com.qcdypgdd.app");
            params.put("ver", "1.0.7");
            params.put("page", page);
            // Page size is fixed at 10, so only page varies between calls.
            params.put("rows", 10);
        } catch (JSONException e) {
            // A failed put is only printed, and the request still goes out with the keys added so
            // far.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        addTask(RetrofitHelper.getInstance().getService().requestUserIncome(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> httpRespond) throws Exception {
                mView.hideLoadingView();
                mView.showUserIncomeList(httpRespond);
            }
        });
    }
}
