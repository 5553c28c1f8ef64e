/*
 * Lists and deletes the current user's mortgage valuation records. getCarMortgageNote fetches the
 * list, and deleteValuationNote removes one record identified by its cdrid. Each method shows the
 * loading view before its request and hides it in the callback.
 */
package com.ralronix.app.car.presenter;

import com.ralronix.app.car.view.CarMortgageNoteView;
import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;

public class CarMortgageNotePresenter extends BasePresenter<CarMortgageNoteView> {
    /**
     * 获取抵押借款进度信息
     */
    public void getCarMortgageNote() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCarMortgageNote(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken()
        ), carMortgageNoteInfos -> {
            mView.hideLoadingView();
            getView().onGetMortgageNote(carMortgageNoteInfos.data);
        });
    }

    /**
     * 删除抵押估值记录
     */
    public void deleteValuationNote(String cdrid) {
        mView.showLoadingView();
        // The record to delete is named only by cdrid, which is appended after the client and
        // session fields.
        addTask(RetrofitHelper.getInstance().getService().deleteValuationNote(
                "android",
                "com.qcdypgdd.app",
                "1.0.7",
                UserManager.getInstance().getUid(),
                UserManager.getInstance().getPhone(),
                UserManager.getInstance().getToken(),
                cdrid
        ), stringHttpRespond -> {
            mView.hideLoadingView();
            // Unlike the fetch, this passes the whole response object rather than its data field,
            // so the view receives whatever status the response carries along with any payload.
            getView().onDeleteValuationNote(stringHttpRespond);
        });
    }
}
