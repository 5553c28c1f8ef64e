package com.ralronix.app.jinrirong.activity.product.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.CreditCard;
import com.ralronix.app.jinrirong.model.credit_card.Bank;

import java.util.List;

/**
 * Callbacks of the full card list: a page of cards, a page that failed, and the banks to filter by.
 */
public interface CreditCardListView extends BaseView {

    void onGetCreditCardListSucceed(List<CreditCard> list);

    void onGetCreditCardListFailed(String msg);

    void onGetCreditCardBankListSucceed(List<Bank> list);
}
