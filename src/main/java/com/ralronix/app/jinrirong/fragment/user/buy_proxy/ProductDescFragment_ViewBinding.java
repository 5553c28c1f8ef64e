/*
 * Binds the product description WebView from the fragment's layout into wvProductDes, and throws
 * if that id is absent or is not a WebView. unbind clears the field again.
 */
package com.ralronix.app.jinrirong.fragment.user.buy_proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class ProductDescFragment_ViewBinding implements Unbinder {
    private ProductDescFragment target;

    @UiThread
    public ProductDescFragment_ViewBinding(ProductDescFragment target, View source) {
        this.target = target;

        target.wvProductDes = Utils.findRequiredViewAsType(source, R.id.wv_product_des, "field 'wvProductDes'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDescFragment target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvProductDes = null;
    }
}
