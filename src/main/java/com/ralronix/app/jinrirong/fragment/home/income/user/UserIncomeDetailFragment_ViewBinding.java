/*
 * Looks up the user income detail fragment's record RecyclerView at bind time and releases it on
 * unbind.
 */
package com.ralronix.app.jinrirong.fragment.home.income.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class UserIncomeDetailFragment_ViewBinding implements Unbinder {
  private UserIncomeDetailFragment target;

  @UiThread
  public UserIncomeDetailFragment_ViewBinding(UserIncomeDetailFragment target, View source) {
    this.target = target;

    // This throws if rv_record is absent or not a RecyclerView, so layout mismatches surface
    // immediately.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIncomeDetailFragment target = this.target;
    // Clearing target before the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
