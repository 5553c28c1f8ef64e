/*
 * Binds ShareActivity's QR-code and poster-background images, five share-target rows and the
 * poster container to its fields. Clicks on the save-poster and copy-link layouts go to savePoster
 * and copyLink. This class attaches no listener to the share rows; they reach the activity as
 * plain fields. unbind nulls all eight fields, removes both listeners and throws on a second call.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View llSavePosterView;

  private View llCopyLinkView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivPosterBg = Utils.findRequiredViewAsType(source, R.id.iv_poster_bg, "field 'ivPosterBg'", ImageView.class);
    // The five share rows must all be RelativeLayouts; if any other view type sits under one of
    // these ids, the type check throws here.
    target.rlShareWx = Utils.findRequiredViewAsType(source, R.id.rl_share_wx, "field 'rlShareWx'", RelativeLayout.class);
    target.rlShareQQ = Utils.findRequiredViewAsType(source, R.id.rl_share_qq, "field 'rlShareQQ'", RelativeLayout.class);
    target.rlSharePyq = Utils.findRequiredViewAsType(source, R.id.rl_share_pyq, "field 'rlSharePyq'", RelativeLayout.class);
    target.rlShareQz = Utils.findRequiredViewAsType(source, R.id.rl_share_qz, "field 'rlShareQz'", RelativeLayout.class);
    target.rlShareWb = Utils.findRequiredViewAsType(source, R.id.rl_share_wb, "field 'rlShareWb'", RelativeLayout.class);
    target.mRlPoster = Utils.findRequiredViewAsType(source, R.id.rl_poster, "field 'mRlPoster'", RelativeLayout.class);
    View view;
    // The save and copy layouts get no activity field; keeping them here is what lets unbind reach
    // them to remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_save_poster, "method 'savePoster'");
    llSavePosterView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.ivPosterBg = null;
    target.rlShareWx = null;
    target.rlShareQQ = null;
    target.rlSharePyq = null;
    target.rlShareQz = null;
    target.rlShareWb = null;
    target.mRlPoster = null;

    // Listeners are removed before the references are dropped, since once nulled the views can no
    // longer be reached from here.
    llSavePosterView.setOnClickListener(null);
    llSavePosterView = null;
    llCopyLinkView.setOnClickListener(null);
    llCopyLinkView = null;
  }
}
