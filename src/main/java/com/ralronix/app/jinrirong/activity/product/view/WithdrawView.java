/*
 * Declares the callback fired after a withdrawal submission, passing the untyped response.
 */
package com.ralronix.app.jinrirong.activity.product.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;

public interface WithdrawView extends BaseView{

    void onWithdrawSubmitted(HttpRespond httpRespond);

}
