/*
 * Fetches car choices level by level. getCarHotBrandList and getCarBrandList fetch brands,
 * getCarTypeNameList fetches the types for one brand id, and getCarDetailList fetches the details
 * for one type id. Each later step takes as its argument an id from the level above. Unlike the
 * other presenters in this package, every callback here hands the whole response object to mView
 * rather than its data field. So the view is the one that unwraps the payload.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarTypeView;
import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;

public class CarTypePresenter extends BasePresenter<CarTypeView> {

    /**
     * 获取热门品牌
     */
    public void getCarHotBrandList() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCarHotBrandList(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken()
        ), carBrandHOTS -> {
            mView.hideLoadingView();
            // The whole response is forwarded, so onCarHotBrandListRes must read the data out of
            // the wrapper itself.
            mView.onCarHotBrandListRes(carBrandHOTS);
        });
    }

    /**
     * 获取车的品牌
     */
    public void getCarBrandList() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCarBrandList(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken()
        ), carBrands -> {
            mView.hideLoadingView();
            mView.onCarBrandListRes(carBrands);
        });
    }

    /**
     * 获取车的型号
     *
     * @param brandId 品牌id
     */
    public void getCarTypeNameList(String brandId) {
        mView.showLoadingView();
        // The brand id is appended after the session fields and scopes the returned type list to
        // that brand.
        addTask(RetrofitHelper.getInstance().getService().getCarTypeList(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken(),
                brandId
        ), carTypeInfos -> {
            mView.hideLoadingView();
            mView.onCarTypeListRes(carTypeInfos);
        });
    }

    /**
     * 获取车的详情列表
     *
     * @param typeid 车的型号id
     */
    public void getCarDetailList(String typeid) {
        mView.showLoadingView();
        // This one-argument form sends empty strings for the two trailing parameters and reports
        // through onCarDetailListRes.
        addTask(RetrofitHelper.getInstance().getService().getCarDetailList(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken(),
                typeid,
                "",
                ""), carTypeInfos -> {
            mView.hideLoadingView();
            mView.onCarDetailListRes(carTypeInfos);
        });
    }

    /**
     * This overload sends location and sort as given and reports through onCarDetailListRes1, so a
     * view can tell this reload apart from the plain load by which callback fires.
     */
    public void getCarDetailList(String typeid, String location, String sort) {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCarDetailList(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken(),
                typeid,
                location,
                sort), carTypeInfos -> {
            mView.hideLoadingView();
            mView.onCarDetailListRes1(carTypeInfos);
        });
    }
}
