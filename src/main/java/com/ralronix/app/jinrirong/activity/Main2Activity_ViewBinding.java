/*
 * Fills Main2Activity's tab group and apply label by id, from the window or from a given view, and
 * requires each to be of its type. unbind() nulls both fields and the target. A second call throws
 * IllegalStateException.
 */
package com.ralronix.app.jinrirong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  @UiThread
  public Main2Activity_ViewBinding(Main2Activity target) {
    // With no view given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Main2Activity_ViewBinding(Main2Activity target, View source) {
    this.target = target;

    target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgTab'", RadioGroup.class);
    target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgTab = null;
    target.mTvApply = null;
  }
}
