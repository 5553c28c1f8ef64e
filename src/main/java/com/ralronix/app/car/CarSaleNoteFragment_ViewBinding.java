/*
 * Assigns CarSaleNoteFragment's refresh layout and recycler fields from an inflated layout and
 * clears them on unbind. Neither view gets a listener here; the fragment wires its own refresh and
 * adapter callbacks. unbind works once and throws if called again.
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

public class CarSaleNoteFragment_ViewBinding implements Unbinder {
  private CarSaleNoteFragment target;

  @UiThread
  public CarSaleNoteFragment_ViewBinding(CarSaleNoteFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the requested type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerNote = Utils.findRequiredViewAsType(source, R.id.recycler_note, "field 'mRecyclerNote'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSaleNoteFragment target = this.target;
    // The target is nulled below, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerNote = null;
  }
}
