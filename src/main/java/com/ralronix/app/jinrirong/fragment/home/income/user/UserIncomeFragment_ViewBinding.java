/*
 * Binds the tab bar and pager of the user income fragment from its layout, and nulls both fields
 * on unbind to release the view references.
 */
package com.ralronix.app.jinrirong.fragment.home.income.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class UserIncomeFragment_ViewBinding implements Unbinder {
  private UserIncomeFragment target;

  @UiThread
  public UserIncomeFragment_ViewBinding(UserIncomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'mTabLayout'", TabLayout.class);
    // Each lookup throws when its id is absent or the view has another type, failing the bind
    // instead of leaving a null field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIncomeFragment target = this.target;
    // Since target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
