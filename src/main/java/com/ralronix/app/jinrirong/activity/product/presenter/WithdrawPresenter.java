/*
 * Submits a withdrawal. The token and the caller's dynamic string join the fixed client, package
 * and version fields in a JSON body posted through the shared Retrofit service. The response is
 * handed to the view once loading is hidden.
 */
package com.ralronix.app.jinrirong.activity.product.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.product.view.WithdrawView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    public void submitWithdraw(String token, String dynamic) {
        mView.showLoadingView();
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.qcdypgdd.app");
            object.put("ver", "1.0.7");
            // Putting a null dynamic value removes the key instead of storing null, so the body is
            // then sent without it.
            object.put("dynamic", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().submitWithdraw(body),
                new Consumer<HttpRespond>() {
                    @Override
                    public void accept(HttpRespond httpRespond) throws Exception {
                        mView.hideLoadingView();
                        mView.onWithdrawSubmitted(httpRespond);
                    }
                });

    }
}
