/*
 * Requests share content for a given token as a JSON body and passes the full response to
 * ShareView once it arrives, hiding the loading view first.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.ShareView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ShareBean;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePresenter extends BasePresenter<ShareView> {
    /**
     * The token comes from the caller rather than UserManager, and loading is shown before the
     * body is even built.
     */
    public void requestShareContent(String token) {
        mView.showLoadingView();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
        } catch (JSONException e) {
            // A failed put is only printed; the request is still sent with the fields added so
            // far.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().requestShareContent(body), new Consumer<HttpRespond<ShareBean>>() {
            @Override
            public void accept(HttpRespond<ShareBean> shareBeanHttpRespond) throws Exception {
                mView.hideLoadingView();
                // No check on result here; ShareView receives the response whether it succeeded or
                // not.
                mView.showShareContent(shareBeanHttpRespond);
            }
        });
    }
}
