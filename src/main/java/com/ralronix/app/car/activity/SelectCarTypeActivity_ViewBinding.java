/*
 * Binds SelectCarTypeActivity's annotated view fields and its back-button click to views found
 * under a source view, and undoes this in unbind. The one-argument constructor uses the window's
 * decor view as the source. findRequiredView throws if an id is not found, so a layout missing any
 * of these views fails at binding. The back view is kept so unbind can detach its listener.
 */
package com.ralronix.app.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class SelectCarTypeActivity_ViewBinding implements Unbinder {
  private SelectCarTypeActivity target;

  /**
   * Back view held only so unbind can remove its click listener.
   */
  private View view2131296526;

  @UiThread
  public SelectCarTypeActivity_ViewBinding(SelectCarTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarTypeActivity_ViewBinding(final SelectCarTypeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerBrand = Utils.findRequiredViewAsType(source, R.id.recycler_brand, "field 'recyclerBrand'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.clTypeName = Utils.findRequiredView(source, R.id.cl_type_name, "field 'clTypeName'");
    target.close1 = Utils.findRequiredView(source, R.id.close_1, "field 'close1'");
    target.recyclerTypeName = Utils.findRequiredViewAsType(source, R.id.recycler_type_name, "field 'recyclerTypeName'", RecyclerView.class);
    target.clTypeDetail = Utils.findRequiredView(source, R.id.cl_type_detail, "field 'clTypeDetail'");
    target.close2 = Utils.findRequiredView(source, R.id.close_2, "field 'close2'");
    target.recyclerTypeDetail = Utils.findRequiredViewAsType(source, R.id.recycler_type_detail, "field 'recyclerTypeDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296526 = view;
    // DebouncingOnClickListener ignores repeated rapid clicks, so back() is not run again by a
    // fast second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarTypeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity's fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerBrand = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.clTypeName = null;
    target.close1 = null;
    target.recyclerTypeName = null;
    target.clTypeDetail = null;
    target.close2 = null;
    target.recyclerTypeDetail = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
