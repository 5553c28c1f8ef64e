/*
 * Connects the registration screen's widgets to its activity. The constructor finds four text
 * inputs, a countdown view, the register button, a checkbox and three protocol links under a root
 * view. It stores them in the activity and gives most of them debounced click handlers that call
 * back into the activity. The login link gets only a handler and no field. Unbind clears every
 * field and listener in the same order they were set, and it throws if called twice.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.ralronix.app.common.widget.CountDownTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0901c6;

  private View view7f090180;

  private View view7f0901cd;

  private View view7f0901ce;

  private View view7f0901d0;

  private View view7f090220;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form uses the window's decor view as root, so it only works once the
    // activity's layout has been inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // The countdown view doubles as the send-code button: its click calls getSmsCode, and the
    // field lets the activity drive the countdown itself.
    view = Utils.findRequiredView(source, R.id.cdt_countdown, "field 'mCountDownTextView' and method 'getSmsCode'");
    target.mCountDownTextView = Utils.castView(view, R.id.cdt_countdown, "field 'mCountDownTextView'", CountDownTextView.class);
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // The checkbox is bound as a field only, with no click handler, so the activity must read its
    // checked state itself when it needs it.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // Each of the three protocol links follows the same pattern: one lookup, a cast for the field,
    // a stored reference, and a handler calling its own read method.
    view = Utils.findRequiredView(source, R.id.tv_reg_protocol, "field 'reg_protocol' and method 'readRegProtocol'");
    target.reg_protocol = Utils.castView(view, R.id.tv_reg_protocol, "field 'reg_protocol'", TextView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readRegProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_protocol2, "field 'reg_protocol2' and method 'readRegProtocol2'");
    target.reg_protocol2 = Utils.castView(view, R.id.tv_reg_protocol2, "field 'reg_protocol2'", TextView.class);
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readRegProtocol2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_protocol3, "field 'reg_protocol3' and method 'readRegProtocol3'");
    target.reg_protocol3 = Utils.castView(view, R.id.tv_reg_protocol3, "field 'reg_protocol3'", TextView.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readRegProtocol3();
      }
    });
    // The login link is wanted only for its click, so it is never cast or assigned to the activity
    // and is reachable only through this class's stored view.
    view = Utils.findRequiredView(source, R.id.tv_login_now, "method 'loginNow'");
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Nulling the target first makes unbind one-shot; a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.etInviteCode = null;
    target.etPsw = null;
    target.mCountDownTextView = null;
    target.btnRegister = null;
    target.checkBox = null;
    target.reg_protocol = null;
    target.reg_protocol2 = null;
    target.reg_protocol3 = null;

    // Every handler captures the activity, so its listener is removed before its stored view is
    // dropped; otherwise the views would keep the activity reachable.
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
  }
}
