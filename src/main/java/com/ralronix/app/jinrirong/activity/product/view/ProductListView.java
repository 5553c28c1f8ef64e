/*
 * Declares the one callback a product-list screen receives, with the product list still wrapped in
 * its response object.
 */
package com.ralronix.app.jinrirong.activity.product.view;

import com.ralronix.app.common.base.BaseView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProductBean;

import java.util.List;

public interface ProductListView extends BaseView{

    void showProductList(HttpRespond<List<ProductBean>> productList);

}
