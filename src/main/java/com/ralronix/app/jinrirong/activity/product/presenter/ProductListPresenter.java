/*
 * Builds a JSON body from the token and fixed client, package and version fields, then posts it
 * through the shared Retrofit service to fetch the loan product list. The typed response goes to
 * the view. The loading view is shown before the request and hidden only inside the response
 * consumer, so the loading state clears only when that callback runs.
 */
package com.ralronix.app.jinrirong.activity.product.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.product.view.ProductListView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProductBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贷款商品
 */
public class ProductListPresenter extends BasePresenter<ProductListView> {

    public void requestProductList(String token) {
        mView.showLoadingView();
        JSONObject object = new JSONObject();
        try {
            // If put throws, the catch only prints the trace, and the body is still sent with
            // whatever fields were already added.
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.qcdypgdd.app");
            object.put("ver", "1.0.7");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        addTask(RetrofitHelper.getInstance().getService().requestProductList(body),
                new Consumer<HttpRespond<List<ProductBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<ProductBean>> httpRespond) throws Exception {
                        mView.hideLoadingView();
                        mView.showProductList(httpRespond);
                    }
                });

    }

}
