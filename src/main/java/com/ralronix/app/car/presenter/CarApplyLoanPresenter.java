/*
 * Drives a car loan application screen, with each public method running one request through the
 * shared Retrofit service. Each method shows the view's loading indicator, queues the request with
 * addTask, and in the callback hides the indicator and passes the response's data to the matching
 * view method. The three reads are keyed on the current user from UserManager. postApplyLoan
 * instead builds a JSON body from the same client fields plus the form values. The methods keep no
 * state of their own, so they can be called in any order, and each call shows and hides the
 * indicator on its own.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarApplyLoanView;
import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CarApplyLoanPresenter extends BasePresenter<CarApplyLoanView> {

    /**
     * 获取地址列表
     */
    public void getLocationInfo() {
        mView.showLoadingView();
        // The area list request carries only the client fields and the uid, with no phone or
        // token, unlike every other request in this presenter.
        addTask(RetrofitHelper.getInstance().getService().getLocationInfo(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid()
        ), listHttpRespond -> {
            mView.hideLoadingView();
            getView().onGetLocation(listHttpRespond.data);
        });
    }

    /**
     * 获取借款信息
     */
    public void getApplyLoanInfo() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getLoanInfo(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken()
        ), listHttpRespond -> {
            mView.hideLoadingView();
            getView().onGetApplyLoan(listHttpRespond.data);
        });
    }

    /**
     * 获取利息信息列表
     */
    public void getLoanNoteInfo() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getLoanNoteInfo(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken()
        ), carApplyLoanNoteModel -> {
            mView.hideLoadingView();
            getView().onGetLoanNoteInfo(carApplyLoanNoteModel.data);
        });
    }

    /**
     * 提交信息
     */
    public void postApplyLoan(String idcard_name, String sex, String mobile, String sbgjjqk, String qccqqk, String jkje, String areaid) {
        mView.showLoadingView();
        // The body holds the client fields, then uid, rt (the phone) and token, then ID set again
        // to the uid, then the seven form arguments under their own keys. A null argument leaves
        // its key out of the body, because JSONObject.put with a null value removes the mapping.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("uid", UserManager.getInstance().getUid());
            jsonObject.put("rt", UserManager.getInstance().getPhone());
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("ID", UserManager.getInstance().getUid());
            jsonObject.put("idcard_name", idcard_name);
            jsonObject.put("sex", sex);
            jsonObject.put("mobile", mobile);
            jsonObject.put("sbgjjqk", sbgjjqk);
            jsonObject.put("qccqqk", qccqqk);
            jsonObject.put("jkje", jkje);
            jsonObject.put("areaid", areaid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text goes out as one application/json body instead of form fields, so the
        // service method takes a single RequestBody and no separate parameters.
        RequestBody data = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().onPostApplyLoan(
                data
        ), carApplyLoanRespond -> {
            mView.hideLoadingView();
            getView().onPostApplyLoan(carApplyLoanRespond.data);
        });
    }
}
