/*
 * Callbacks through which the product detail presenter delivers loaded detail or reports a failed
 * load.
 */
package com.ralronix.app.jinrirong.activity.product.view

import com.ralronix.app.common.base.BaseView
import com.ralronix.app.jinrirong.model.ProductRecommandDetail

interface ProductRecommandView : BaseView {
    fun onGetDetail(detail: ProductRecommandDetail)
    fun onLoadFailed()
}
