/*
 * Binds the query history screen's list into its activity: the constructor finds the RecyclerView
 * under the given root and assigns it to the activity, and unbind sets it back to null.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class QueryHistoryActivity_ViewBinding implements Unbinder {
  private QueryHistoryActivity target;

  @UiThread
  public QueryHistoryActivity_ViewBinding(QueryHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryHistoryActivity_ViewBinding(QueryHistoryActivity target, View source) {
    this.target = target;

    target.rvQuery = Utils.findRequiredViewAsType(source, R.id.rv_query, "field 'rvQuery'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryHistoryActivity target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuery = null;
  }
}
