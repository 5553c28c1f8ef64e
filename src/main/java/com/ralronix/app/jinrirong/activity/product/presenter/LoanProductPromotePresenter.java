/*
 * Requests the promotion terms of one product and the banner images for the top of that screen,
 * and passes each raw server response to the view. The promotion request is sent as a JSON body,
 * while the banner request uses plain arguments. Neither callback checks the result code, so the
 * view must tell success from failure itself.
 */
package com.ralronix.app.jinrirong.activity.product.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.product.view.LoanProductPromoteView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.RankListBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品推广: the promotion terms of one product.
 */
public class LoanProductPromotePresenter extends BasePresenter<LoanProductPromoteView> {

    public void requestPromoteInfo(String token, int id) {
        // The body carries the token and product id along with the same client, package and
        // version values that the other requests pass as plain arguments.
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.qcdypgdd.app");
            object.put("ver", "1.0.7");
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body's media type is application/json and its content is the object's compact string
        // form.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().requestPromoteInfo(body),
                new Consumer<HttpRespond<RankListBean>>() {
                    @Override
                    public void accept(HttpRespond<RankListBean> httpRespond) throws Exception {
                        // The whole response, including its result code and message, goes to the
                        // view unchecked.
                        mView.showPromoteInfo(httpRespond);
                    }
                });
    }

    public void getTopImg() {
        addTask(RetrofitHelper.getInstance().getService().getHomeBanner("android", "com.qcdypgdd.app", "1.0.7", 5, 6), new Consumer<HttpRespond<List<HomeBanner>>>() {
            @Override
            public void accept(HttpRespond<List<HomeBanner>> s) throws Exception {
                // As with the promotion info, the view receives the banner response whether or not
                // it succeeded.
                mView.showTopImg(s);
            }
        });
    }
}
