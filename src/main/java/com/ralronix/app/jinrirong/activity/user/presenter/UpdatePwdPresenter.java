/*
 * Sends a password change for the caller's token and a dynamic value as a JSON body, then reports
 * success or failure to UpdatePwdView, passing the server's message in both cases; no loading view
 * is shown or hidden.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.UpdatePwdView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView> {

    /**
     * Both token and dynamic come from the caller and go into the body as given.
     */
    public void changePwd(String token,String dynamic) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("dynamic", dynamic);
        } catch (JSONException e) {
            // Only printed; the request goes out even if a put failed.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addTask(RetrofitHelper.getInstance().getService().modifyPwd(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                // Only 1 counts as success; 0 or any other code, unlike the three-way split in
                // RongKeStorePresenter, goes to onChangePwdFailed.
                if(httpRespond.result==1){
                    mView.onChangePwdSucceed(httpRespond.message);
                }else {
                    mView.onChangePwdFailed(httpRespond.message);
                }
            }
        });
    }
}
