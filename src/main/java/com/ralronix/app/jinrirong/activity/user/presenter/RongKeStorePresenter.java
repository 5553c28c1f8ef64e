/*
 * Fetches RongKe info with a JSON body carrying the token held by UserManager, then routes the
 * response by its result code to one of three view callbacks and hides the loading view
 * afterwards.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.RongKeStoreView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.RongKeBean;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RongKeStorePresenter extends BasePresenter<RongKeStoreView> {
    /**
     * 获取融客信息
     */
    public void getRongKeInfo(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            // The token is read from UserManager at call time rather than passed in by the caller.
            jsonObject.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            // A failed put is only printed; the body is still sent.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getRongKeInfo(body), new Consumer<HttpRespond<RongKeBean>>() {
            @Override
            public void accept(HttpRespond<RongKeBean> rongKeBeanHttpRespond) throws Exception {
                // Three-way split: 1 passes the data, 0 passes the message, and any other code,
                // for example 2 or -1, is treated as an invalid token.
                if(rongKeBeanHttpRespond.result==1){
                    getView().onGetRongKeInfoSucceed(rongKeBeanHttpRespond.data);
                }else if(rongKeBeanHttpRespond.result==0){
                    getView().onGetRongKeInfoFailed(rongKeBeanHttpRespond.message);
                }else {
                    getView().onTokenInvalidate();
                }
                // Runs after the callback in every branch, so loading is always cleared once a
                // response arrives.
                getView().hideLoadingView();
            }
        });
    }
}
