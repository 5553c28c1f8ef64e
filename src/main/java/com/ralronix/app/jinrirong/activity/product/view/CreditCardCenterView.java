/*
 * Declares the callbacks a credit-card center screen receives once its recommended cards,
 * quick-open cards and bank list have each loaded.
 */
package com.ralronix.app.jinrirong.activity.product.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.CreditCard;
import com.ralronix.app.jinrirong.model.credit_card.Bank;

import java.util.List;

public interface CreditCardCenterView extends BaseView{

    void OnGetCreditCardRecommendListSucceed(List<CreditCard> list);
    void OnGetQuickOpenCardListSucceed(List<CreditCard> list);
    void onGetCreditCardBankListSucceed(List<Bank> list);

}
