/*
 * Connects MJBaseInfoActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's field and attaches click listeners that call the activity's handler
 * methods; unbind undoes all of it. The one-argument constructor binds against the activity
 * window's decor view. The four clicked views are also kept here so unbind can detach their
 * listeners, and unbind can succeed only once.
 */
package com.ralronix.app.jinrirong.activity.zk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class MJBaseInfoActivity_ViewBinding implements Unbinder {
  private MJBaseInfoActivity target;

  private View xbView;
  private View hyzkView;
  private View zgxlView;
  private View xybView;

  @UiThread
  public MJBaseInfoActivity_ViewBinding(MJBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MJBaseInfoActivity_ViewBinding(final MJBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports if the view cannot be bound as the
    // required type.
    target.xm = Utils.findRequiredViewAsType(source, R.id.xm, "field 'xm'", EditText.class);
    target.sfzhm = Utils.findRequiredViewAsType(source, R.id.sfzhm, "field 'sfzhm'", EditText.class);
    target.szdq = Utils.findRequiredViewAsType(source, R.id.szdq, "field 'szdq'", EditText.class);
    // xb is both a field and a click target, so the view is fetched once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.xb, "field 'xb' and method 'xb'");
    target.xb = Utils.castView(view, R.id.xb, "field 'xb'", TextView.class);
    xbView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xb();
      }
    });
    view = Utils.findRequiredView(source, R.id.hyzk, "field 'hyzk' and method 'hyzk'");
    target.hyzk = Utils.castView(view, R.id.hyzk, "field 'hyzk'", TextView.class);
    hyzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hyzk();
      }
    });
    view = Utils.findRequiredView(source, R.id.zgxl, "field 'zgxl' and method 'zgxl'");
    target.zgxl = Utils.castView(view, R.id.zgxl, "field 'zgxl'", TextView.class);
    zgxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zgxl();
      }
    });
    // xyb is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.xyb, "method 'xyb'");
    xybView = view;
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
    MJBaseInfoActivity target = this.target;
    // target is cleared first, so a second call fails here instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xm = null;
    target.sfzhm = null;
    target.szdq = null;
    target.xb = null;
    target.hyzk = null;
    target.zgxl = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    xbView.setOnClickListener(null);
    xbView = null;
    hyzkView.setOnClickListener(null);
    hyzkView = null;
    zgxlView.setOnClickListener(null);
    zgxlView = null;
    xybView.setOnClickListener(null);
    xybView = null;
  }
}
