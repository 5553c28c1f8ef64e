/*
 * Asks for both product lists through the same endpoint, and the calls differ only in the
 * recommend flag. The two calls are started one after the other without waiting, so their replies
 * can arrive in either order. Each reply is passed as is to its own view method, and the view
 * checks the result.
 */
package com.ralronix.app.jinrirong.fragment.home.loan.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.fragment.home.loan.view.ProductView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProductBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推广产品: the recommended products and all products.
 */
public class ProductPresenter extends BasePresenter<ProductView> {

    public void requestProductLists(String token) {
        // A recommend flag of 1 gives the recommended products, and the reply goes to
        // showRecProductLists.
        addTask(RetrofitHelper.getInstance().getService().requestProductList(body(token, 1)),
                new Consumer<HttpRespond<List<ProductBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<ProductBean>> httpRespond) throws Exception {
                        mView.showRecProductLists(httpRespond);
                    }
                });
        // A recommend flag of 0 gives the full list, and the reply goes to showProductLists.
        addTask(RetrofitHelper.getInstance().getService().requestProductList(body(token, 0)),
                new Consumer<HttpRespond<List<ProductBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<ProductBean>> httpRespond) throws Exception {
                        mView.showProductLists(httpRespond);
                    }
                });
    }

    /**
     * Builds the JSON body from the fixed client fields, the token and the recommend flag.
     */
    private static RequestBody body(String token, int recommend) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.qcdypgdd.app");
            object.put("ver", "1.0.7");
            object.put("recommend", recommend);
        } catch (JSONException e) {
            // A failed put is only logged, and the body is still built from whatever was put.
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
}
