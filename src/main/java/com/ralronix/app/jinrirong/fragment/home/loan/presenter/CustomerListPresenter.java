/*
 * Requests one page of a client list for a date filter and hands the parsed result to the view.
 * getClientList builds a JSON body from fixed client fields, the signed-in user's token, the date,
 * the page and a fixed page size of 40. It sends the body through the shared Retrofit service and
 * registers the response handler with addTask. The handler parses the raw reply string itself and
 * splits on the result code.
 */
package com.ralronix.app.jinrirong.fragment.home.loan.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.loan.view.CustomerListView;
import com.ralronix.app.jinrirong.model.ClientListBean;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListPresenter extends BasePresenter<CustomerListView> {
    public void getClientList(String dates, int pages) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("dates", dates);
            jsonObject.put("page", pages);
            jsonObject.put("rows", 40);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().getClientList(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject object = new JSONObject(s);
                // optInt gives 0 when "result" is missing or not numeric, so a malformed reply
                // takes the failure branch instead of throwing; a reply that is not JSON at all
                // makes the constructor above throw out of accept.
                if (object.optInt("result") == 1) {
                    // The wrapper is filled by hand because the service hands back a plain string
                    // here, not a typed HttpRespond.
                    HttpRespond<ClientListBean> httpRespond = new HttpRespond<>();
                    httpRespond.result = 1;
                    httpRespond.message = object.optString("message");
                    httpRespond.data = new Gson().fromJson(object.optString("data"), ClientListBean.class);
                    getView().showClientList(httpRespond);
                } else {
                    getView().onRequestFailed(object.optString("message"));
                }
            }
        });
    }
}
