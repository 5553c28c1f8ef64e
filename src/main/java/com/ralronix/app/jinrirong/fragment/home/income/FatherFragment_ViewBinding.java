/*
 * Binds FatherFragment's mTabLayout and mViewPager to the required tb_bar TabLayout and
 * vp_fragment ViewPager in the given view; unbind sets both fields back to null.
 */
package com.ralronix.app.jinrirong.fragment.home.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class FatherFragment_ViewBinding implements Unbinder {
  private FatherFragment target;

  @UiThread
  public FatherFragment_ViewBinding(FatherFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of the wrong type throws while binding.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatherFragment target = this.target;
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
