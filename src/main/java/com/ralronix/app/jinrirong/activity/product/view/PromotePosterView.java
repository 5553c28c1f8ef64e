/*
 * Declares the one callback a promotion-poster screen receives, with the poster still inside its
 * response wrapper.
 */
package com.ralronix.app.jinrirong.activity.product.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PosterBean;

public interface PromotePosterView extends BaseView{
    void showPromotePoster(HttpRespond<PosterBean> poster);
}
