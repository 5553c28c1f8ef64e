/*
 * Binds H5Activity's title TextView and WebView by id and routes taps on the back image to back().
 * The back image is kept in mBackView so unbind can detach its listener. unbind clears the
 * activity's fields and throws if it is called a second time.
 */
package com.ralronix.app.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View mBackView;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Throws if the id is missing or the view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    mBackView = view;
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
    H5Activity target = this.target;
    // A null target means unbind has already run for this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWebView = null;

    // Detaching the listener drops the view's reference back to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
