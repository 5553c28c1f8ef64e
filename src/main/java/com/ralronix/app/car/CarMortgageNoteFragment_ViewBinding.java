/*
 * Binds the two views of CarMortgageNoteFragment from the inflated root and clears them again. The
 * constructor assigns the fragment's package-private fields directly; unbind nulls them and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.ralronix.app.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class CarMortgageNoteFragment_ViewBinding implements Unbinder {
  private CarMortgageNoteFragment target;

  @UiThread
  public CarMortgageNoteFragment_ViewBinding(CarMortgageNoteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerNote = Utils.findRequiredViewAsType(source, R.id.recycler_note, "field 'mRecyclerNote'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarMortgageNoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerNote = null;
  }
}
