/*
 * Connects the customer list fragment's date and total labels, refresh layout and list to their
 * views. It also wires three clickable views to the fragment's year, month and query handlers. The
 * constructor does all the lookups and listener setup in one pass. unbind reverses it by clearing
 * the fragment's fields, detaching each listener and dropping the stored views, and a second
 * unbind throws.
 */
package com.ralronix.app.jinrirong.fragment.home.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerListFragment_ViewBinding implements Unbinder {
  private CustomerListFragment target;

  /**
   * This field and the next two keep the clickable views so unbind can detach their listeners
   * later. Without them the listeners would still point at the fragment.
   */
  private View view7f090302;

  private View view7f090301;

  private View view7f090370;

  @UiThread
  public CustomerListFragment_ViewBinding(final CustomerListFragment target, View source) {
    this.target = target;

    View view;
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvApplyTotal = Utils.findRequiredViewAsType(source, R.id.tv_apply_total, "field 'mTvApplyTotal'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'mRecyclerView'", RecyclerView.class);
    // The year selector is looked up once and used both as a field and as a click target, so a
    // missing id fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.tv_choose_year, "field 'mTvChooseYear' and method 'chooseYear'");
    target.mTvChooseYear = Utils.castView(view, R.id.tv_choose_year, "field 'mTvChooseYear'", TextView.class);
    view7f090302 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // runs chooseYear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_month, "field 'mTvChooseMonth' and method 'chooseMonth'");
    target.mTvChooseMonth = Utils.castView(view, R.id.tv_choose_month, "field 'mTvChooseMonth'", TextView.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMonth();
      }
    });
    // The query view has a click handler but no field, so only its listener is kept through the
    // stored view.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'queryData'");
    view7f090370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListFragment target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvApplyTotal = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvChooseYear = null;
    target.mTvChooseMonth = null;

    // Listeners are removed before the stored views are dropped, because afterwards no reference
    // would remain to detach them.
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
  }
}
