/*
 * Supports the valuation result screen. getValuationInfo fetches one valuation by its cdrid, and
 * postSaleCar puts the same car up for sale from there. The sale request posts the same JSON shape
 * to the same service call as CarSalePresenter.postSaleCar, except that the contact mobile is
 * filled from the logged-in phone instead of being passed in. Both methods show and hide the
 * loading view around a single addTask request.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarValuationResultView;
import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CarValuationResultPresenter extends BasePresenter<CarValuationResultView> {

    /**
     * 一键估值
     *
     * @param cdrid cdrid
     */
    public void getValuationInfo(String cdrid) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getValuationInfo(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken(),
                cdrid
        ), carValuationResultInfoHttpRespond -> {
            mView.hideLoadingView();
            // The view method shares this presenter method's name but is the view's receiver for
            // the fetched data, not a further request.
            getView().getValuationInfo(carValuationResultInfoHttpRespond.data);
        });
    }

    /**
     * 一键卖认券车
     *
     * @param carDetailId 车型id
     * @param firstDate   注册时间
     * @param areaId      區域id
     */
    public void postSaleCar(String carDetailId, String firstDate, String areaId) {
        mView.showLoadingView();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("uid", UserManager.getInstance().getUid());
            jsonObject.put("rt", UserManager.getInstance().getPhone());
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("ID", UserManager.getInstance().getUid());
            jsonObject.put("CarDetailID", carDetailId);
            jsonObject.put("FirstDate", firstDate);
            jsonObject.put("AreaID", areaId);
            // Because ContactMobile is read from UserManager, the rt and ContactMobile fields
            // carry the same phone value in this body.
            jsonObject.put("ContactMobile", UserManager.getInstance().getPhone());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody data = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().postSaleCar(
                data
        ), carSaleResultHttpRespond -> {
            mView.hideLoadingView();
            getView().onPostSaleCar(carSaleResultHttpRespond.data);
        });
    }
}
