/*
 * Binds HomePage1ContainerFragment's container field to the FrameLayout with id container inside
 * source, and fails at construction if that view is absent. unbind clears both that field and the
 * stored target.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class HomePage1ContainerFragment_ViewBinding implements Unbinder {
  private HomePage1ContainerFragment target;

  @UiThread
  public HomePage1ContainerFragment_ViewBinding(HomePage1ContainerFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage1ContainerFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
