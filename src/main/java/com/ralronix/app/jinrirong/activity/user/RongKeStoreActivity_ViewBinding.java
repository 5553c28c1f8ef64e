/*
 * Binds a RongKeStoreActivity's poster image and four clickable layouts, forwarding their clicks
 * to savePoster, copyLink, sharePoster and shareLink on the activity. Each layout is kept in a
 * field here only so unbind can remove its listener. unbind nulls the image field, removes all
 * four listeners and throws if it is called again.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class RongKeStoreActivity_ViewBinding implements Unbinder {
  private RongKeStoreActivity target;

  private View llSavePosterView;

  private View llCopyLinkView;

  private View llSharePosterView;

  private View llShareLinkView;

  @UiThread
  public RongKeStoreActivity_ViewBinding(RongKeStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RongKeStoreActivity_ViewBinding(final RongKeStoreActivity target, View source) {
    this.target = target;

    target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mIvPoster'", ImageView.class);
    View view;
    // The four layouts have no activity field, so only a listener is attached to each; every
    // lookup throws if the id is absent from source, and the description string names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_save_poster, "method 'savePoster'");
    llSavePosterView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a very fast double tap calls savePoster once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePoster();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_link, "method 'copyLink'");
    llCopyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_poster, "method 'sharePoster'");
    llSharePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePoster();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_link, "method 'shareLink'");
    llShareLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RongKeStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mIvPoster = null;

    llSavePosterView.setOnClickListener(null);
    llSavePosterView = null;
    llCopyLinkView.setOnClickListener(null);
    llCopyLinkView = null;
    llSharePosterView.setOnClickListener(null);
    llSharePosterView = null;
    llShareLinkView.setOnClickListener(null);
    llShareLinkView = null;
  }
}
