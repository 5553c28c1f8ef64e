/*
 * Connects MJB4Fragment to its inflated layout: it fills the nickname TextView and avatar image
 * fields and wires four click views to sqyq, wdzd, gotoLogin and logout. unbind reverses all of
 * it. Every lookup is a required lookup, so the layout must contain all six ids.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.ralronix.app.common.widget.RoundImageView;

public class MJB4Fragment_ViewBinding implements Unbinder {
  private MJB4Fragment target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view2131296900;

  private View view2131297247;

  private View view2131296414;

  private View view2131296694;

  /**
   * findRequiredViewAsType throws if the id is missing or the view is not the expected type, so a
   * layout change fails here at bind time rather than later.
   */
  @UiThread
  public MJB4Fragment_ViewBinding(final MJB4Fragment target, View source) {
    this.target = target;

    View view;
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatars, "field 'ivAvatar'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.sqyq, "method 'sqyq'");
    view2131296900 = view;
    // The debouncing listener ignores a second tap arriving before the first one is handled, so a
    // double tap cannot run sqyq twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sqyq();
      }
    });
    view = Utils.findRequiredView(source, R.id.wdzd, "method 'wdzd'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wdzd();
      }
    });
    view = Utils.findRequiredView(source, R.id.dl, "method 'gotoLogin'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  /**
   * Calling unbind a second time throws. Clearing the fields and listeners drops the references
   * between views and fragment, so a destroyed view no longer holds the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MJB4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.ivAvatar = null;

    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
