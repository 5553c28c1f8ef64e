/*
 * Binds CollectUserCommonInfoActivity's fields and click handlers to views in its layout and
 * undoes it in unbind. The constructor finds each required view by id, sets the back icon, list
 * and submit button fields, and attaches debouncing listeners that call close, submit and
 * closeVierfy. unbind nulls those fields and listeners; a second call throws.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class CollectUserCommonInfoActivity_ViewBinding implements Unbinder {
  private CollectUserCommonInfoActivity target;

  private View view2131296302;

  private View view2131296915;

  private View view2131296380;

  @UiThread
  public CollectUserCommonInfoActivity_ViewBinding(CollectUserCommonInfoActivity target) {
    // Searches from the window's decor view, covering the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectUserCommonInfoActivity_ViewBinding(final CollectUserCommonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_mark_iv, "field 'mBackMark' and method 'close'");
    target.mBackMark = Utils.castView(view, R.id.back_mark_iv, "field 'mBackMark'", ImageView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_vew, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'submit'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // close_iv is bound only for its click; the view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeVierfy'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeVierfy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectUserCommonInfoActivity target = this.target;
    // A null target means unbind already ran, so repeating it fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackMark = null;
    target.mRecycleView = null;
    target.submitBtn = null;

    // Detaching listeners stops the views from calling into the closed activity.
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
