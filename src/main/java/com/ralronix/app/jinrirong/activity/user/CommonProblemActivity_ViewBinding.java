/*
 * Binds CommonProblemActivity's help RecyclerView by id at construction and clears that field on
 * unbind, which throws if called a second time.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    // The window's decor view is the lookup root, so the content layout must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    this.target = target;

    target.mRvHelpList = Utils.findRequiredViewAsType(source, R.id.rv_help_list, "field 'mRvHelpList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHelpList = null;
  }
}
