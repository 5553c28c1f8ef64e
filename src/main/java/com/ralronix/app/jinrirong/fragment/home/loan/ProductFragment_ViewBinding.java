/*
 * Binds the product fragment's recommendation list and product list, a SwipeRefreshLayout and a
 * SmartRefreshLayout. It also wires two separate views to the same show-more handler. unbind
 * clears the fragment's fields, detaches both listeners and drops the stored views.
 */
package com.ralronix.app.jinrirong.fragment.home.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * This field and the next hold the two show-more views so their listeners can be removed in
   * unbind.
   */
  private View view7f090389;

  private View view7f09038a;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
    // Two refresh containers of different library types are bound, each to its own field and id.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Both this view and tv_show_more_product_re call onShowMoreClick, so that handler must cope
    // with either view triggering it.
    view = Utils.findRequiredView(source, R.id.tv_show_more_product, "method 'onShowMoreClick'");
    view7f090389 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onShowMoreClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_more_product_re, "method 'onShowMoreClick'");
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // Repeated unbind is rejected here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecommend = null;
    target.mRvProduct = null;
    target.mSwipeRefreshLayout = null;
    target.refreshLayout = null;

    // Each listener is detached before its view reference is dropped, since the view cannot be
    // reached afterwards.
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
