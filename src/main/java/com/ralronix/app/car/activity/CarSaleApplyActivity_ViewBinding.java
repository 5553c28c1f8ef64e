/*
 * Binds CarSaleApplyActivity's WebView and its back arrow. The constructor assigns the field and
 * puts a debounced click listener on iv_back that calls back. unbind nulls the field, removes the
 * listener and drops the target, so a second call throws IllegalStateException.
 */
package com.ralronix.app.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class CarSaleApplyActivity_ViewBinding implements Unbinder {
  private CarSaleApplyActivity target;

  private View mBackView;

  @UiThread
  public CarSaleApplyActivity_ViewBinding(CarSaleApplyActivity target) {
    // When no root is given, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSaleApplyActivity_ViewBinding(final CarSaleApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    mBackView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one burst of taps
    // calls back once.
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
    CarSaleApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // The listener is removed here because it holds a reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
