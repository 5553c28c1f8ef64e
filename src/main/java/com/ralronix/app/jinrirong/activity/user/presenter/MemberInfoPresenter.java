/*
 * Two server calls for the member screen, both built with body(). getMemberInfo passes the reply
 * to the view whatever its result code. saveMemberInfo shows the loading view, hides it when the
 * reply arrives, then picks a callback from the result code. Each body carries the caller's fields
 * plus token and the fixed client, package and ver values.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.MemberInfoView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberInfoPresenter extends BasePresenter<MemberInfoView> {

    public void getMemberInfo(String token) {
        addTask(RetrofitHelper.getInstance().getService().requestMemberInfo(body(token, new JSONObject())), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> s) throws Exception {
                mView.showMemberInfo(s);
            }
        });
    }

    /**
     * info holds what the member changed: identity, hasCreditCard, phoneUseTime and headImgUrl.
     */
    public void saveMemberInfo(String token, JSONObject info) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().saveMemberInfo(body(token, info)), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond s) throws Exception {
                mView.hideLoadingView();
                // A result of 1 is success and -1 goes to onTokenInvalidate; any other code, 0
                // included, counts as a failed save with the server's message.
                if (s.result == 1) {
                    mView.onSaveSucceed(s.message);
                } else if (s.result == -1) {
                    mView.onTokenInvalidate();
                } else {
                    mView.onSaveFailed(s.message);
                }
            }
        });
    }

    /**
     * Adds its fields to the object passed in, so the caller's info object changes too, and any
     * key of the same name already in it is overwritten; on a JSONException the stack trace is
     * printed and the body is still built from whatever was put.
     */
    private static RequestBody body(String token, JSONObject jsonObject) {
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }
}
