/*
 * Binds TestCollectInfoActivity's back icon, question list and submit button to its fields, and
 * sends clicks on the back icon, submit button and close icon to close, submit and closeVierfy.
 * The back icon and submit button are both a field and a click target, so each is looked up once
 * and then type-checked. The close icon only gets a listener. unbind nulls the three fields,
 * removes the three listeners and throws if run twice.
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

public class TestCollectInfoActivity_ViewBinding implements Unbinder {
  private TestCollectInfoActivity target;

  private View backMarkView;

  private View submitBtnView;

  private View closeIvView;

  @UiThread
  public TestCollectInfoActivity_ViewBinding(TestCollectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCollectInfoActivity_ViewBinding(final TestCollectInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_mark_iv, "field 'mBackMark' and method 'close'");
    target.mBackMark = Utils.castView(view, R.id.back_mark_iv, "field 'mBackMark'", ImageView.class);
    backMarkView = view;
    // A click that arrives before the previous click has been handled is dropped, so a very fast
    // double tap on back runs close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_vew, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'submit'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submit is the only handler here that receives the clicked view; the listener passes it
        // straight through.
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeVierfy'");
    closeIvView = view;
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
    TestCollectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackMark = null;
    target.mRecycleView = null;
    target.submitBtn = null;

    backMarkView.setOnClickListener(null);
    backMarkView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
