/*
 * Wires an ArticleDetailActivity to its layout. It looks up the WebView and the title TextView
 * into the activity's fields, and attaches click handlers to the two feedback buttons that call
 * good() and bad(). unbind reverses every step, so the activity and its views can be released.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * Kept so unbind can detach the btn_good listener; view2131296313 does the same for btn_bad.
   */
  private View view2131296327;

  private View view2131296313;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Looks views up from the window's decor view, so the lookups only succeed once the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_good, "method 'good'");
    view2131296327 = view;
    // DebouncingOnClickListener drops taps that follow the first one too quickly, so a double tap
    // does not run good() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.good();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bad, "method 'bad'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bad();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A second unbind call fails fast here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
