/*
 * Sends the user's feedback text to the server and tells the view whether it was accepted. The
 * JSON body carries the login token, the fixed client, package and version strings and the text.
 * The reply's result decides between the success and failure callbacks, and each receives the
 * server message.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.FeedBackView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackPresneter extends BasePresenter<FeedBackView> {

    /**
     * The parameter is sent under the key feed_content. A null text is left out of the body
     * because put drops null values.
     */
    public void suggest(String feb_content){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("feed_content", feb_content);
        } catch (JSONException e) {
            // A JSONException is only printed, so the request is still posted with the fields put
            // so far.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().sendSuggest(body), new Consumer<HttpRespond<Object>>() {
            @Override
            public void accept(HttpRespond<Object> objectHttpRespond) {
                if (objectHttpRespond.result==1){
                    getView().onSuggestSucess(objectHttpRespond.message);
                }else {
                    getView().onSuggestFailed(objectHttpRespond.message);
                }
            }
        });
    }
}
