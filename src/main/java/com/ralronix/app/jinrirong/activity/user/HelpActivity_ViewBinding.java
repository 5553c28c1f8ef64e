/*
 * Binds HelpActivity's keyword input and help list, and sends clicks on four category text views
 * to the single handler onHelpTypeClick. Each handler passes the clicked view as its argument.
 * Each clicked view is kept in its own field so that unbind can detach its listener and drop the
 * reference.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131297151;

  private View view2131297149;

  private View view2131297099;

  private View view2131297140;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // The decor view is the search root, so setContentView must already have run when this
    // constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is missing from
    // the layout or the view has another type, so a broken layout fails at bind time.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'etKeyword'", EditText.class);
    target.rvHelpList = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelpList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rkd, "method 'onHelpTypeClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this handler, and only the View argument p0 tells them apart.
        target.onHelpTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'onHelpTypeClick'");
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offer, "method 'onHelpTypeClick'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onHelpTypeClick'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpTypeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // Guards against unbinding twice, since target doubles as the flag for whether the bindings
    // are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.rvHelpList = null;

    // Each anonymous listener captures the activity. Clearing the listeners before dropping the
    // view references stops the detached views from calling back into it.
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
