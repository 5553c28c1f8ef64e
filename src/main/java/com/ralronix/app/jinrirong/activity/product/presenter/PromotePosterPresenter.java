/*
 * Requests the promotion poster for one id. The token, the id and the same fixed client, package
 * and version fields go into a JSON body sent through the shared Retrofit service. The single
 * PosterBean response is passed to the view after its loading view is hidden.
 */
package com.ralronix.app.jinrirong.activity.product.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.product.view.PromotePosterView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PosterBean;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推广海报
 */
public class PromotePosterPresenter extends BasePresenter<PromotePosterView> {

    public void requestPromotePoster(String token, int id) {
        mView.showLoadingView();
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.qcdypgdd.app");
            object.put("ver", "1.0.7");
            // The int overload of put is used, so the id is sent as a JSON number rather than a
            // string.
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().requestPromotePoster(body),
                new Consumer<HttpRespond<PosterBean>>() {
                    @Override
                    public void accept(HttpRespond<PosterBean> httpRespond) throws Exception {
                        // The view receives the whole HttpRespond wrapper, so it must read the
                        // status and the poster data from it itself.
                        mView.hideLoadingView();
                        mView.showPromotePoster(httpRespond);
                    }
                });

    }
}
