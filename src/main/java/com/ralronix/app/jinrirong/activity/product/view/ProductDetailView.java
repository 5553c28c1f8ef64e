/*
 * Declares the single callback a loan-product detail screen receives with the loaded product.
 */
package com.ralronix.app.jinrirong.activity.product.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.LoanProduct;

public interface ProductDetailView extends BaseView{

    void onGetProductDetailSucceed(LoanProduct loanProduct);

}
