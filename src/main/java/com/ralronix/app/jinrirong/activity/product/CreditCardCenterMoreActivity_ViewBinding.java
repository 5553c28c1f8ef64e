/*
 * Wires CreditCardCenterMoreActivity's views to its fields and sends taps on four filter frames to
 * its methods, using Butter Knife helpers. The constructor looks up each view under the given root
 * and stores it on the activity. For each filter frame it also keeps the view in a private field
 * and attaches a debouncing click listener that calls the matching choose method. unbind()
 * reverses this: it nulls the activity's fields, detaches the listeners and drops the held views,
 * and it can run only once per binding.
 */
package com.ralronix.app.jinrirong.activity.product;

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

public class CreditCardCenterMoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a second unbind() is detected.
   */
  private CreditCardCenterMoreActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view; the other three view
   * fields below serve the same purpose.
   */
  private View chooseBankClickView;

  private View chooseCardTypeClickView;

  private View chooseCoinTypeClickView;

  private View chooseYearFeeClickView;

  @UiThread
  public CreditCardCenterMoreActivity_ViewBinding(CreditCardCenterMoreActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout. The content view must already be set, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardCenterMoreActivity_ViewBinding(final CreditCardCenterMoreActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable frame, so one lookup feeds both the typed field and the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error message.
    target.mRvCreditCard = Utils.findRequiredViewAsType(source, R.id.rv_credit_card, "field 'mRvCreditCard'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Two refresh containers are bound under separate ids: a SmartRefreshLayout and a
    // SwipeRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up once as a plain View so the same instance can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.fl_choose_bank, "field 'mFlChooseBank' and method 'chooseBank'");
    target.mFlChooseBank = Utils.castView(view, R.id.fl_choose_bank, "field 'mFlChooseBank'", FrameLayout.class);
    chooseBankClickView = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap calls chooseBank() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_card_type, "field 'mFlChooseCard' and method 'chooseCardType'");
    target.mFlChooseCard = Utils.castView(view, R.id.fl_choose_card_type, "field 'mFlChooseCard'", FrameLayout.class);
    chooseCardTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCardType();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_coin_type, "field 'mFlChooseMoney' and method 'chooseCoinType'");
    target.mFlChooseMoney = Utils.castView(view, R.id.fl_choose_coin_type, "field 'mFlChooseMoney'", FrameLayout.class);
    chooseCoinTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCoinType();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_year_fee, "field 'mFlChooseYearFee' and method 'chooseYearFee'");
    target.mFlChooseYearFee = Utils.castView(view, R.id.fl_choose_year_fee, "field 'mFlChooseYearFee'", FrameLayout.class);
    chooseYearFeeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseYearFee();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardCenterMoreActivity target = this.target;
    // Makes unbind single-use: a second call finds target already null and throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referencing the activity even if a later
    // step throws.
    this.target = null;

    target.mRvCreditCard = null;
    target.refreshLayout = null;
    target.mRefreshLayout = null;
    target.mFlChooseBank = null;
    target.mFlChooseCard = null;
    target.mFlChooseMoney = null;
    target.mFlChooseYearFee = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // its anonymous listener, which holds the activity.
    chooseBankClickView.setOnClickListener(null);
    chooseBankClickView = null;
    chooseCardTypeClickView.setOnClickListener(null);
    chooseCardTypeClickView = null;
    chooseCoinTypeClickView.setOnClickListener(null);
    chooseCoinTypeClickView = null;
    chooseYearFeeClickView.setOnClickListener(null);
    chooseYearFeeClickView = null;
  }
}
