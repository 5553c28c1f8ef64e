/*
 * Fills EvaluationResultActivity's content, button, list and radio-group fields from the layout,
 * and wires three tap targets to reEvaluation, zan and zandis. unbind reverses all of it. The two
 * rows behind zan and zandis are looked up only to attach listeners and have no field in the
 * activity, so the references kept here are the only way unbind can reach them. Every lookup is
 * required, so the layout must contain every id when the binding is built.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class EvaluationResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind. A null target means the binding was already cleared.
   */
  private EvaluationResultActivity target;

  private View view2131296321;

  private View view2131296680;

  private View view2131296681;

  @UiThread
  public EvaluationResultActivity_ViewBinding(EvaluationResultActivity target) {
    // Searches from the window's decor view, so this must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationResultActivity_ViewBinding(final EvaluationResultActivity target, View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'reEvaluation'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reEvaluation();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_vew, "field 'mRecyclerView'", RecyclerView.class);
    target.rbZan = Utils.findRequiredViewAsType(source, R.id.rb_zan, "field 'rbZan'", RadioGroup.class);
    // Only a method is bound to this id, so the view is kept in view2131296680 and in no activity
    // field.
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'zan'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zandis, "method 'zandis'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zandis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationResultActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mBtnContinue = null;
    target.mRecyclerView = null;
    target.rbZan = null;

    // Removes all three listeners so the views no longer reference the activity.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
