/*
 * Wires a BuyLoanProxyActivity to its layout. It fills the tab bar and view pager fields and makes
 * the common-question icon call gotoCommonQuestion. unbind clears both fields and the click
 * listener, and throws if it is called twice.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class BuyLoanProxyActivity_ViewBinding implements Unbinder {
  private BuyLoanProxyActivity target;

  /**
   * Held only so unbind can remove the icon's click listener.
   */
  private View view2131296544;

  @UiThread
  public BuyLoanProxyActivity_ViewBinding(BuyLoanProxyActivity target) {
    // Looks views up from the decor view, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyLoanProxyActivity_ViewBinding(final BuyLoanProxyActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_common_question, "method 'gotoCommonQuestion'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommonQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyLoanProxyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a repeat call hits the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
