/*
 * Backs the sell-a-car form. getLocationInfo loads the area list, and postSaleCar sends the car
 * detail id, first date, area id and contact mobile as a JSON body. Both methods show the loading
 * view, run their request through addTask, and hide the loading view before handing the data to
 * the view.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarSaleView;
import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSalePresenter extends BasePresenter<CarSaleView> {

    /**
     * 获取地址列表
     */
    public void getLocationInfo() {
        mView.showLoadingView();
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
     * 上传领卖车事宜
     *
     * @param carDetailId  车的详情id
     * @param firstDate    注册时间
     * @param areaId       地區的id
     * @param contactMobile 手机
     */
    public void postSaleCar(String carDetailId, String firstDate, String areaId,String contactMobile) {
        mView.showLoadingView();
        // The form keys here are capitalized (CarDetailID, FirstDate, AreaID, ContactMobile) while
        // the client and session keys are lower case. JSON keys are case-sensitive, so any edit
        // must keep these exact spellings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("uid", UserManager.getInstance().getUid());
            jsonObject.put("rt", UserManager.getInstance().getPhone());
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("ID", UserManager.getInstance().getUid());
            // ContactMobile comes from the argument here, whereas
            // CarValuationResultPresenter.postSaleCar fills it from the logged-in phone.
            jsonObject.put("CarDetailID", carDetailId);
            jsonObject.put("FirstDate", firstDate);
            jsonObject.put("AreaID", areaId);
            jsonObject.put("ContactMobile", contactMobile);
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
