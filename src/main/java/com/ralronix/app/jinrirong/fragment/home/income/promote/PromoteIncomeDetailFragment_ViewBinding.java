/*
 * Attaches the detail fragment's record RecyclerView from its inflated layout and detaches it
 * again on unbind.
 */
package com.ralronix.app.jinrirong.fragment.home.income.promote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class PromoteIncomeDetailFragment_ViewBinding implements Unbinder {
  private PromoteIncomeDetailFragment target;

  @UiThread
  public PromoteIncomeDetailFragment_ViewBinding(PromoteIncomeDetailFragment target, View source) {
    this.target = target;

    // This throws if rv_record is missing from source or is not a RecyclerView, so a layout change
    // fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteIncomeDetailFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
