/*
 * Binds the wallet fragment's total and withdrawable amount labels, cash record list and swipe
 * refresh container. It also wires three clickable views: two open the income page and one opens
 * the withdraw page. The constructor finds each view and attaches debounced listeners. unbind
 * clears the bound fields, detaches the three listeners and releases the stored views.
 */
package com.ralronix.app.jinrirong.fragment.home.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * These three fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view7f090049;

  private View view7f0902e5;

  private View view7f0903b0;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cash_record, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // btn_my_income and tv_browse both call gotoMyIncomePage, giving the same action two entry
    // points.
    view = Utils.findRequiredView(source, R.id.btn_my_income, "method 'gotoMyIncomePage'");
    view7f090049 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // opens the income page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyIncomePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_browse, "method 'gotoMyIncomePage'");
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyIncomePage();
      }
    });
    // Only tv_withdraw leads to gotoWithdrawPage, and like the other two click targets it is not
    // stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'gotoWithdrawPage'");
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWithdrawPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvWithdrawMoney = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are detached before the views are released, so none of them keeps the fragment
    // referenced afterwards.
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
  }
}
