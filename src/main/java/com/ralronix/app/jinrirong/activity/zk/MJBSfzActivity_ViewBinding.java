/*
 * Connects MJBSfzActivity to its layout. The constructor finds each view by id, throwing if one is
 * missing or has the wrong type, and stores the two ImageViews in the activity's fields. It
 * attaches debouncing click listeners that call changeAvatar, changeAvatar1 and xyb, and keeps
 * each clicked view so unbind can detach its listener. unbind can run once; a second call throws.
 */
package com.ralronix.app.jinrirong.activity.zk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class MJBSfzActivity_ViewBinding implements Unbinder {
  private MJBSfzActivity target;

  private View changeAvatarClickView;

  private View changeAvatar1ClickView;

  private View xybClickView;

  @UiThread
  public MJBSfzActivity_ViewBinding(MJBSfzActivity target) {
    // The window's decor view is used as the search root, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MJBSfzActivity_ViewBinding(final MJBSfzActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_change_avatar, "field 'fl_change_avatar' and method 'changeAvatar'");
    target.fl_change_avatar = Utils.castView(view, R.id.fl_change_avatar, "field 'fl_change_avatar'", ImageView.class);
    changeAvatarClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap opens one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_change_avatar1, "field 'fl_change_avatar1' and method 'changeAvatar1'");
    target.fl_change_avatar1 = Utils.castView(view, R.id.fl_change_avatar1, "field 'fl_change_avatar1'", ImageView.class);
    changeAvatar1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar1();
      }
    });
    // xyb has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.xyb, "method 'xyb'");
    xybClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xyb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MJBSfzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind reach the exception above.
    this.target = null;

    target.fl_change_avatar = null;
    target.fl_change_avatar1 = null;

    // Each listener is detached before the view reference is dropped, so the views stop calling
    // into the activity.
    changeAvatarClickView.setOnClickListener(null);
    changeAvatarClickView = null;
    changeAvatar1ClickView.setOnClickListener(null);
    changeAvatar1ClickView = null;
    xybClickView.setOnClickListener(null);
    xybClickView = null;
  }
}
