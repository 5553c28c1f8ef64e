/*
 * Connects a HomePage2bFragment to its inflated layout. The constructor looks up the recycler view
 * and the two refresh layouts by id, requires each to exist with the given type, and stores them
 * in the fragment's fields. unbind clears its own target before nulling those fields, so a second
 * unbind finds nothing and throws IllegalStateException.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePage2bFragment_ViewBinding implements Unbinder {
  private HomePage2bFragment target;

  @UiThread
  public HomePage2bFragment_ViewBinding(HomePage2bFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage2bFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mRefreshLayout = null;
  }
}
