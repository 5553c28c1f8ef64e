/*
 * Connects MJBWorkInfoActivity to its layout. The constructor finds each view by id and type,
 * throwing if one is missing, and fills the activity's six view fields. It attaches debouncing
 * click listeners to gssb, gslb and tjxx, which call the methods of the same names. Those three
 * views are kept so unbind can detach their listeners after it nulls the fields; a second unbind
 * throws.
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

public class MJBWorkInfoActivity_ViewBinding implements Unbinder {
  private MJBWorkInfoActivity target;

  private View gssbClickView;

  private View gslbClickView;

  private View tjxxClickView;

  @UiThread
  public MJBWorkInfoActivity_ViewBinding(MJBWorkInfoActivity target) {
    // The window's decor view is used as the search root, so the content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MJBWorkInfoActivity_ViewBinding(final MJBWorkInfoActivity target, View source) {
    this.target = target;

    View view;
    // The four EditTexts are only found and cast; they get no listeners.
    target.gsmc = Utils.findRequiredViewAsType(source, R.id.gsmc, "field 'gsmc'", EditText.class);
    target.gsdz = Utils.findRequiredViewAsType(source, R.id.gsdz, "field 'gsdz'", EditText.class);
    target.gsnx = Utils.findRequiredViewAsType(source, R.id.gsnx, "field 'gsnx'", EditText.class);
    target.gshk = Utils.findRequiredViewAsType(source, R.id.gshk, "field 'gshk'", EditText.class);
    // gssb and gslb are both stored as fields and given click handlers, so one view lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.gssb, "field 'gssb' and method 'gssb'");
    target.gssb = Utils.castView(view, R.id.gssb, "field 'gssb'", TextView.class);
    gssbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gssb();
      }
    });
    view = Utils.findRequiredView(source, R.id.gslb, "field 'gslb' and method 'gslb'");
    target.gslb = Utils.castView(view, R.id.gslb, "field 'gslb'", TextView.class);
    gslbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gslb();
      }
    });
    // tjxx has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.tjxx, "method 'tjxx'");
    tjxxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tjxx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MJBWorkInfoActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind reach this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsmc = null;
    target.gsdz = null;
    target.gsnx = null;
    target.gshk = null;
    target.gssb = null;
    target.gslb = null;

    // Each listener is detached before the view reference is dropped, so the views stop calling
    // into the activity.
    gssbClickView.setOnClickListener(null);
    gssbClickView = null;
    gslbClickView.setOnClickListener(null);
    gslbClickView = null;
    tjxxClickView.setOnClickListener(null);
    tjxxClickView = null;
  }
}
