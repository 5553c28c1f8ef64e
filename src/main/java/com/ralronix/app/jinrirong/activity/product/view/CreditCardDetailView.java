/*
 * Declares the single callback a credit-card detail screen receives once the detail has loaded.
 */
package com.ralronix.app.jinrirong.activity.product.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.CreditCardDetail;

public interface CreditCardDetailView extends BaseView{

    void onGetCreditCardDetailSucceed(CreditCardDetail creditCardDetail);

}
