/*
 * Loads one recommended product's detail and hands it to a ProductRecommandView. getDetail shows
 * the loading view, then passes the service request and a Consumer to addTask. When a response
 * arrives, the Consumer hides the loading view and passes the response data, cast to
 * ProductRecommandDetail, to onGetDetail.
 */
package com.ralronix.app.jinrirong.activity.product.presenter

import com.ralronix.app.common.base.BasePresenter
import com.ralronix.app.jinrirong.activity.product.view.ProductRecommandView
import com.ralronix.app.jinrirong.config.RetrofitHelper
import com.ralronix.app.jinrirong.model.HttpRespond
import com.ralronix.app.jinrirong.model.ProductRecommandDetail
import io.reactivex.functions.Consumer

class ProductRecommandPresenter : BasePresenter<ProductRecommandView>() {

    fun getDetail(token: String, id: String) {
        view.showLoadingView()
        // The first three arguments are fixed strings; only id changes from call to call.
        addTask(RetrofitHelper.getInstance().service.getDetail("android", "1.0.7", "com.qcdypgdd.app", id), Consumer<HttpRespond<ProductRecommandDetail>> {
            mView.hideLoadingView()
            // A null response, or data that is not a ProductRecommandDetail, throws here instead
            // of reaching the view.
            mView.onGetDetail(it!!.data as ProductRecommandDetail)
        })
    }

}
