/*
 * Connects GenerateProductPromotePosterActivity's poster image and poster list to its fields, and
 * routes four action rows to its share, save and copy methods. The constructor finds each view
 * under the supplied root and assigns the two typed fields. It gives each action row a debouncing
 * click listener and keeps the row in a private field. unbind() nulls the two fields, clears all
 * four listeners, and throws if it has already run.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class GenerateProductPromotePosterActivity_ViewBinding implements Unbinder {
  private GenerateProductPromotePosterActivity target;

  /**
   * This and the three row views below are kept only for unbind(); the activity holds no fields
   * for them.
   */
  private View sharePosterClickView;

  private View shareLinkClickView;

  private View savePosterClickView;

  private View copyLinkClickView;

  @UiThread
  public GenerateProductPromotePosterActivity_ViewBinding(GenerateProductPromotePosterActivity target) {
    // Searches from the decor view, so every id must exist somewhere in the activity's current
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenerateProductPromotePosterActivity_ViewBinding(
      final GenerateProductPromotePosterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.mRvPoster = Utils.findRequiredViewAsType(source, R.id.rv_poster, "field 'mRvPoster'", RecyclerView.class);
    // Each row tap calls exactly one activity method. A repeated tap arriving before the first is
    // handled is dropped by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.ll_share_poster, "method 'sharePoster'");
    sharePosterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePoster();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_link, "method 'shareLink'");
    shareLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_poster, "method 'savePosterToLocal'");
    savePosterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePosterToLocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_link, "method 'copyLink'");
    copyLinkClickView = view;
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
    GenerateProductPromotePosterActivity target = this.target;
    // Single-use guard: a second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.mRvPoster = null;

    // Each listener is cleared before its row reference is released, so no row keeps a path to the
    // activity.
    sharePosterClickView.setOnClickListener(null);
    sharePosterClickView = null;
    shareLinkClickView.setOnClickListener(null);
    shareLinkClickView = null;
    savePosterClickView.setOnClickListener(null);
    savePosterClickView = null;
    copyLinkClickView.setOnClickListener(null);
    copyLinkClickView = null;
  }
}
