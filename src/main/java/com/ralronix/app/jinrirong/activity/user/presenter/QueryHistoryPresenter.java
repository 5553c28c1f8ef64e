/*
 * Loads one page of past queries for the history view. requestQueryHistory shows the loading view
 * and posts a JSON body holding the token, the fixed client, package and version strings, the page
 * and a rows value of 10. On reply it hides the loading view and hands the full response to
 * showQueryList.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.QueryHistoryView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HistoryBean;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryHistoryPresenter extends BasePresenter<QueryHistoryView> {
    public void requestQueryHistory(String token, int page){
        mView.showLoadingView();
        JSONObject obj = new JSONObject();
        // A JSONException is only printed; the request is still sent with the keys put before the
        // failure.
        try {
            obj.put("token", token);
            obj.put("client", "android");
            obj.put("package", "com.qcdypgdd.app");
            obj.put("ver", "1.0.7");
            // page is sent unchanged with no range check, and rows fixes the page size at 10.
            obj.put("page", page);
            obj.put("rows", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody mbody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        addTask(RetrofitHelper.getInstance().getService().requestQueryHistory(mbody),
                new Consumer<HttpRespond<List<HistoryBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<HistoryBean>> listHttpRespond) throws Exception {
                        mView.hideLoadingView();
                        mView.showQueryList(listHttpRespond);
                    }
                });

    }
}
