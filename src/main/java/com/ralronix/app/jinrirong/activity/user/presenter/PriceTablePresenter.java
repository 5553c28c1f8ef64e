/*
 * Fetches the price list for the price table view. getPriceTable shows the loading view and sends
 * a request carrying only the client, package and version strings. On reply it hides the loading
 * view and passes the whole response to showPriceTable.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.PriceTableView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PriceBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PriceTablePresenter extends BasePresenter<PriceTableView> {

    public void getPriceTable() {
        getView().showLoadingView();
        addTask(
                RetrofitHelper.getInstance().getService().getPriceList("android",
                        "com.qcdypgdd.app", "1.0.7"),

                new Consumer<HttpRespond<List<PriceBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<PriceBean>> listHttpRespond) throws Exception {
                        // No result check is made here; the view gets the response exactly as it
                        // arrived.
                        getView().hideLoadingView();
                        getView().showPriceTable(listHttpRespond);
                    }
                });
    }
}
