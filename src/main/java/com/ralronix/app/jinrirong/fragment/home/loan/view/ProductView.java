/*
 * Callback contract for a product screen with two methods, showProductLists and
 * showRecProductLists, each receiving a whole HttpRespond that wraps a list of ProductBean.
 */
package com.ralronix.app.jinrirong.fragment.home.loan.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProductBean;

import java.util.List;

public interface ProductView extends BaseView {
    void showProductLists(HttpRespond<List<ProductBean>> data);
    void showRecProductLists(HttpRespond<List<ProductBean>> data);
}
