/*
 * Sends credit-query, payment and report requests for the credit query view. submitQuery and
 * payReport build a JSON object by hand from the token, the fixed client, package and version
 * strings and their own fields, post it as an application/json body, and forward the reply.
 * getReport sends its values as separate arguments instead. Both submitQuery and getReport answer
 * through onQuerySubmitted, so the view handles a fresh query and a reread report the same way.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.QueryCreditView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PayOrder;
import com.ralronix.app.jinrirong.model.QueryResultBean;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryCreditPresenter extends BasePresenter<QueryCreditView> {
    public void submitQuery(String token, String dynamic) {
        mView.showLoadingView();
        JSONObject obj = new JSONObject();
        // If a put fails, the stack trace is printed and the request still goes out with only the
        // keys added before the failure.
        try {
            obj.put("token", token);
            obj.put("client", "android");
            obj.put("package", "com.qcdypgdd.app");
            obj.put("ver", "1.0.7");
            obj.put("dynamic", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text becomes the raw request body; payReport builds its body the same way.
        RequestBody mbody = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        addTask(RetrofitHelper.getInstance().getService().queryCredit(mbody),
                new Consumer<HttpRespond<QueryResultBean>>() {
                    @Override
                    public void accept(HttpRespond<QueryResultBean> queryResultBeanHttpRespond) throws Exception {
                        mView.hideLoadingView();
                        mView.onQuerySubmitted(queryResultBeanHttpRespond);
                    }
                }
        );
    }

    /**
     * Asks the cashier for the report of query id: its order, paid or not.
     */
    public void payReport(String token, String id) {
        mView.showLoadingView();
        JSONObject obj = new JSONObject();
        try {
            obj.put("token", token);
            obj.put("client", "android");
            obj.put("package", "com.qcdypgdd.app");
            obj.put("ver", "1.0.7");
            // type is fixed to credit and item carries the query id, which ties the order to one
            // credit query.
            obj.put("type", "credit");
            obj.put("item", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody mbody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        addTask(RetrofitHelper.getInstance().getService().payOrder(mbody),
                new Consumer<HttpRespond<PayOrder>>() {
                    @Override
                    public void accept(HttpRespond<PayOrder> payOrderHttpRespond) throws Exception {
                        mView.hideLoadingView();
                        mView.onPayResult(payOrderHttpRespond);
                    }
                }
        );
    }

    /**
     * Reads the query id again; its reply comes as a submitted query does.
     */
    public void getReport(String token, String id) {
        // Unlike the other two methods, this one neither shows nor hides a loading view, and it
        // sends token and id as plain arguments rather than in a JSON body.
        addTask(RetrofitHelper.getInstance().getService().getCreditReport("android", "com.qcdypgdd.app", "1.0.7", token, id),
                new Consumer<HttpRespond<QueryResultBean>>() {
                    @Override
                    public void accept(HttpRespond<QueryResultBean> queryResultBeanHttpRespond) throws Exception {
                        mView.onQuerySubmitted(queryResultBeanHttpRespond);
                    }
                }
        );
    }
}
