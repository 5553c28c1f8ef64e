/*
 * Fills ExamineFailFragment's fields from the fragment's inflated view, wires the show-more icon
 * to checkMore and the apply-again view to applyAgain, and clears both in unbind. Unlike the
 * activity bindings it has no one-argument constructor, so the caller must pass the root view, as
 * onCreateView does through ButterKnife.bind. topLine is stored as a plain View, and the
 * apply-again view is bound only for its tap.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class ExamineFailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call can be detected.
   */
  private ExamineFailFragment target;

  private View view2131296540;

  /**
   * The only reference to the apply-again view, which has no field in the fragment. unbind needs
   * it to remove the listener.
   */
  private View view2131296523;

  @UiThread
  public ExamineFailFragment_ViewBinding(final ExamineFailFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRecyclerView'", RecyclerView.class);
    target.mllCutDown = Utils.findRequiredViewAsType(source, R.id.ll_cut_down, "field 'mllCutDown'", LinearLayout.class);
    target.mClReApply = Utils.findRequiredViewAsType(source, R.id.cl_re_apply, "field 'mClReApply'", ConstraintLayout.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDays'", TextView.class);
    target.mTvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'mTvHours'", TextView.class);
    target.mTvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_miniutes, "field 'mTvMinutes'", TextView.class);
    // No cast is needed here, because topLine is declared as a plain View in the fragment.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    // One lookup serves both the ivMore field and the listener for checkMore.
    view = Utils.findRequiredView(source, R.id.iv_check_more, "field 'ivMore' and method 'checkMore'");
    target.ivMore = Utils.castView(view, R.id.iv_check_more, "field 'ivMore'", ImageView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMore();
      }
    });
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_apply_again, "method 'applyAgain'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineFailFragment target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mllCutDown = null;
    target.mClReApply = null;
    target.mTvDays = null;
    target.mTvHours = null;
    target.mTvMinutes = null;
    target.topLine = null;
    target.ivMore = null;
    target.llList = null;

    // Removing the listeners drops their reference to the fragment. The views themselves stay in
    // the layout.
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
