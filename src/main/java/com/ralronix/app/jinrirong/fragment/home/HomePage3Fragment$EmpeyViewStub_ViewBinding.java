/*
 * Connects a HomePage3Fragment.EmpeyViewStub holder to the empty-state layout; its only binding is
 * a debounced click on loan_more_iv that calls loanmore. unbind clears its target, throwing
 * IllegalStateException if that was already done, and then removes the listener from the stored
 * view.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class HomePage3Fragment$EmpeyViewStub_ViewBinding implements Unbinder {
  private HomePage3Fragment.EmpeyViewStub target;

  private View loanMoreIvView;

  @UiThread
  public HomePage3Fragment$EmpeyViewStub_ViewBinding(final HomePage3Fragment.EmpeyViewStub target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loan_more_iv, "method 'loanmore'");
    loanMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loanmore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loanMoreIvView.setOnClickListener(null);
    loanMoreIvView = null;
  }
}
