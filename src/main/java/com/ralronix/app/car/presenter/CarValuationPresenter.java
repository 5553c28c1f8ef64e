/*
 * Feeds a free valuation form by loading the area list, the service agreement, the valuation count
 * and the car status options. postFreeValuation then submits the filled form as a JSON body. Every
 * method shows the loading view, queues one request with addTask, and in the callback hides the
 * view and passes the response data to its own view method. The four loads share no state and can
 * run in any order.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarValuationView;
import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CarValuationPresenter extends BasePresenter<CarValuationView> {
    /**
     * 获取地址列表
     */
    public void getLocationInfo() {
        mView.showLoadingView();
        // Like the other area-list calls in this package, this sends only the client fields and
        // the uid.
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
     * 获取服務協議
     */
    public void getUserAgreement() {
        mView.showLoadingView();
        // The agreement text is fetched with the full session fields and delivered through
        // onGetUserAgreement.
        addTask(RetrofitHelper.getInstance().getService().getUserAgreement(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken()
        ), userAgreementInfos -> {
            mView.hideLoadingView();
            getView().onGetUserAgreement(userAgreementInfos.data);
        });
    }

    /**
     * 获取竞价信息
     */
    public void getValuationNum() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getValuationNum(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken()
        ), carValuationBeatingNum -> {
            mView.hideLoadingView();
            getView().onGetBeatingNum(carValuationBeatingNum.data);
        });
    }

    /**
     * 获取车的状态
     */
    public void getCarStatusInfo() {
        mView.showLoadingView();
        // The status list arrives through onGetCarInfo, separate from the other loads, so the form
        // can fill its status choices independently.
        addTask(RetrofitHelper.getInstance().getService().getCarStatusInfo(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken()
        ), carStatusInfos -> {
            mView.hideLoadingView();
            getView().onGetCarInfo(carStatusInfos.data);
        });
    }


    /**
     * 提交免费估值
     *
     * @param carDetailId   车型id
     * @param carAreaId     区域id
     * @param carMileage    里程
     * @param qczt          车辆状态
     * @param mortgageDate  上牌时间
     * @param mortgageMoney 抵押金额
     */
    public void postFreeValuation(String carDetailId, String carAreaId, String carMileage, String qczt, String mortgageDate, String mortgageMoney, String dyajnx) {
        mView.showLoadingView();
        // The body holds the client fields, uid, rt as the phone, token, and ID repeated as the
        // uid, followed by the seven form values. CarDetailID, CarAreaID, CarMileage, MortgageDate
        // and MortgageMoney are capitalized while qczt and dyajnx are lower case. Because JSON
        // keys are case-sensitive, each spelling must stay as written.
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
            jsonObject.put("CarAreaID", carAreaId);
            jsonObject.put("CarMileage", carMileage);
            jsonObject.put("qczt", qczt);
            jsonObject.put("MortgageDate", mortgageDate);
            jsonObject.put("MortgageMoney", mortgageMoney);
            // dyajnx is the one argument the method's Javadoc leaves undocumented, and it is
            // passed through unchanged.
            jsonObject.put("dyajnx", dyajnx);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every value is sent as a JSON string, because each argument is a String. For example, a
        // mileage typed as 35000 arrives as "35000", not as a number, and an empty field is sent
        // as an empty string rather than omitted.
        RequestBody data = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().postFreeValuation(
                data
        ), carValuationResultHttpRespond -> {
            mView.hideLoadingView();
            // Only the response's data field reaches onPostFreeValuation, so the view sees the
            // result payload but not the wrapper around it.
            getView().onPostFreeValuation(carValuationResultHttpRespond.data);
        });
    }
}
