/*
 * Asks the server for one page of promotion incomes. It builds a JSON body from the client fields,
 * the type, the status and the page, and posts it through the app's Retrofit service with addTask.
 * The reply's data is JSON text. On result 1 it is parsed with IncomeListFragment.parse and passed
 * to showPromoteList; otherwise the message goes to onGetPromoteListFailed.
 */
package com.ralronix.app.jinrirong.fragment.home.income.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.fragment.home.income.IncomeListFragment;
import com.ralronix.app.jinrirong.fragment.home.income.ChildView;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildPresenter extends BasePresenter<ChildView> {

    /**
     * One page (10 rows) of the promotion incomes of a type with a settlement status; the list is
     * the JSON text in data.
     */
    public void requestPromoteList(String token, int type, int status, int page) {
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("client", "android");
            params.put("package", "com.qcdypgdd.app");
            params.put("ver", "1.0.7");
            params.put("type", type);
            params.put("status", status);
            params.put("page", page);
            // rows is fixed at 10, the page size IncomeListFragment passes to its adapter; change
            // both together.
            params.put("rows", 10);
        } catch (JSONException e) {
            // Any JSONException from put is only logged, and the body is still sent with whatever
            // keys were already put.
            e.printStackTrace();
        }
        // The whole body is sent as a JSON text.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        addTask(RetrofitHelper.getInstance().getService().requestPromoteIncome(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> httpRespond) throws Exception {
                if (httpRespond.result == 1) {
                    mView.showPromoteList(IncomeListFragment.parse(httpRespond.data));
                } else {
                    mView.onGetPromoteListFailed(httpRespond.message);
                }
            }
        });
    }
}
