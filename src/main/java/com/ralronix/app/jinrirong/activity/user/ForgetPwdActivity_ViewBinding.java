/*
 * Connects ForgetPwdActivity to its layout through Butter Knife. The constructor looks up the
 * phone and SMS-code inputs and the countdown view, and assigns them into the activity's fields.
 * It also attaches debounced click handlers that call getSmsCode and nextStepToResetPwd. unbind
 * undoes all of this and may run only once.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.ralronix.app.common.widget.CountDownTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View view2131296362;

  private View view2131296330;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The search starts from the window's decor view, so the activity's content layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // The countdown view is both a bound field and a click target. It is fetched once as a plain
    // View, then cast to CountDownTextView, and kept in view2131296362 so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.cdt_countdown, "field 'mCountDownTextView' and method 'getSmsCode'");
    target.mCountDownTextView = Utils.castView(view, R.id.cdt_countdown, "field 'mCountDownTextView'", CountDownTextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'nextStepToResetPwd'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStepToResetPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.mCountDownTextView = null;

    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
