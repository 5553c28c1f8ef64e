/*
 * Binds the product-list fragment's layout views to its fields: a recycler view, two separate
 * refresh containers and three filter panels. Each of the three panels is also wired to a click
 * handler in the fragment. The constructor must run on the UI thread with the inflated root as
 * source. unbind clears the fragment's fields and the listeners and can be called only once per
 * binding.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePage2Fragment_ViewBinding implements Unbinder {
  private HomePage2Fragment target;

  /**
   * Each filter panel is also kept here so that unbind can detach its listener after the
   * fragment's own field has been cleared.
   */
  private View flChooseSort;
  private View flChooseMoney;
  private View flChooseType;

  @UiThread
  public HomePage2Fragment_ViewBinding(final HomePage2Fragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRecyclerView'", RecyclerView.class);
    // Two refresh containers are bound from different ids, one from the SmartRefreshLayout library
    // and one from the support SwipeRefreshLayout, so the layout must contain both.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The sort panel is assigned to the field mFlChooseTerm, not a field named for sorting, and
    // its clicks call chooseSort.
    view = Utils.findRequiredView(source, R.id.fl_choose_sort, "field 'mFlChooseTerm' and method 'chooseSort'");
    target.mFlChooseTerm = Utils.castView(view, R.id.fl_choose_sort, "field 'mFlChooseTerm'", FrameLayout.class);
    flChooseSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_money, "field 'mFlChooseMoney' and method 'chooseMoney'");
    target.mFlChooseMoney = Utils.castView(view, R.id.fl_choose_money, "field 'mFlChooseMoney'", FrameLayout.class);
    flChooseMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_type, "field 'mFlChooseType' and method 'chooseType'");
    target.mFlChooseType = Utils.castView(view, R.id.fl_choose_type, "field 'mFlChooseType'", FrameLayout.class);
    flChooseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage2Fragment target = this.target;
    // Throws when the binding was already cleared, so a second unbind fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mRefreshLayout = null;
    target.mFlChooseTerm = null;
    target.mFlChooseMoney = null;
    target.mFlChooseType = null;

    // Removing the listeners drops the last references from these views to the fragment, so live
    // views do not keep the fragment reachable.
    flChooseSort.setOnClickListener(null);
    flChooseSort = null;
    flChooseMoney.setOnClickListener(null);
    flChooseMoney = null;
    flChooseType.setOnClickListener(null);
    flChooseType = null;
  }
}
