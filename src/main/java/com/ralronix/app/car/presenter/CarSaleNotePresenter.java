/*
 * Lists and deletes the current user's car sale records. getCarSaleNote fetches the list, and
 * deleteSaleNote removes one record by its sdid. Each method shows the loading view, queues the
 * request with addTask, and hides the view in the callback.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarSaleNoteView;
import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;

public class CarSaleNotePresenter extends BasePresenter<CarSaleNoteView> {
    /**
     * 获取卖车信息进度
     */
    public void getCarSaleNote() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCarSaleNote(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken()
        ), carSaleNoteInfos -> {
            mView.hideLoadingView();
            getView().onGetSaleNote(carSaleNoteInfos.data);
        });
    }

    /**
     * 删除卖车记录
     */
    public void deleteSaleNote(String sdid) {
        mView.showLoadingView();
        // The record to delete is identified solely by sdid, which is sent after the uid, phone
        // and token.
        addTask(RetrofitHelper.getInstance().getService().deleteSaleNote(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken(),
                sdid
        ), respond -> {
            mView.hideLoadingView();
            // The full response, not its data field, reaches the view, so the view can inspect the
            // outcome of the delete itself.
            getView().onDeleteSaleNote(respond);
        });
    }
}
