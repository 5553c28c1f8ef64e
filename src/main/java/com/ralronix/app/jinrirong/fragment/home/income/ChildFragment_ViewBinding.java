/*
 * Binds ChildFragment's mRecyclerView to the required rv_record RecyclerView in the given view.
 * unbind clears the field again and throws if it is called a second time.
 */
package com.ralronix.app.jinrirong.fragment.home.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class ChildFragment_ViewBinding implements Unbinder {
  private ChildFragment target;

  @UiThread
  public ChildFragment_ViewBinding(ChildFragment target, View source) {
    this.target = target;

    // The lookup throws if rv_record is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
