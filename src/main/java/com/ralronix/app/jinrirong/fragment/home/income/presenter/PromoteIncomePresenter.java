/*
 * Builds a JSON request for one page of promotion income records filtered by a type id, and sends
 * it through the shared Retrofit service. The raw response goes to the bound view. The view's
 * loading indicator is shown before the body is built and hidden in the consumer just before the
 * list is delivered.
 */
package com.ralronix.app.jinrirong.fragment.home.income.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.fragment.home.income.view.PromoteIncomeView;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoteIncomePresenter extends BasePresenter<PromoteIncomeView> {

    public void requestPromoteIncomeList(String token, int tagId, int page) {
        mView.showLoadingView();
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("client", "android");
            params.put("package", "com.qcdypgdd.app");
            params.put("ver", "1.0.7");
            // tagId is sent under the key "type", which is what separates this request from the
            // user income one.
            params.put("type", tagId);
            params.put("page", page);
            // Page size is fixed at 10, so callers move through results only by changing page.
            params.put("rows", 10);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request below is still sent with whatever
            // keys were added before the failure.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        addTask(RetrofitHelper.getInstance().getService().requestPromoteIncome(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> httpRespond) throws Exception {
                mView.hideLoadingView();
                mView.showPromoteList(httpRespond);
            }
        });
    }
}
