/*
 * Binds the tab bar and pager of the promotion income fragment from its layout, and nulls both
 * fields on unbind so the fragment stops holding the views.
 */
package com.ralronix.app.jinrirong.fragment.home.income.promote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class PromoteIncomeFragment_ViewBinding implements Unbinder {
  private PromoteIncomeFragment target;

  @UiThread
  public PromoteIncomeFragment_ViewBinding(PromoteIncomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'mTabLayout'", TabLayout.class);
    // Both lookups throw if the id is missing or has the wrong type, so the fragment never
    // receives a partly bound pair.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteIncomeFragment target = this.target;
    // A repeated unbind fails here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
