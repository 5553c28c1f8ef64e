/*
 * Binds LoginActivity's twelve view fields and nine click handlers through Butter Knife. A view
 * that is both a field and a click target is fetched once, cast to the field's type, and kept in a
 * numbered field. The three click-only views are kept the same way. Every kept view gets a
 * debounced listener that calls the matching activity method. unbind clears the fields and these
 * listeners in one pass, which may run only once.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.ralronix.app.common.widget.CountDownTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect that the bindings were
   * already cleared.
   */
  private LoginActivity target;

  private View view2131296328;

  private View view2131296362;

  private View view2131296690;

  private View view2131297056;

  private View view2131297146;

  private View view2131297147;

  private View view2131296788;

  private View view2131296404;

  private View view2131296691;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With the decor view as the root, the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing, so a layout that drops a bound view fails at bind time, not on first use.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The description names both the field and the method because this one view serves both
    // bindings; castView then checks that it really is a Button.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296328 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previously accepted
    // click has been posted through, and otherwise forwards the click to login().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.cdt_countdown, "field 'sendCode' and method 'sendCode'");
    target.sendCode = Utils.castView(view, R.id.cdt_countdown, "field 'sendCode'", CountDownTextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTypeTx, "field 'loginTypeTx' and method 'loginTypeTx'");
    target.loginTypeTx = Utils.castView(view, R.id.loginTypeTx, "field 'loginTypeTx'", TextView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginTypeTx();
      }
    });
    // codeLy, mLoginDivider and, further down, checkBox get no listener, so no numbered field
    // keeps them.
    target.codeLy = Utils.findRequiredViewAsType(source, R.id.codeLy, "field 'codeLy'", LinearLayout.class);
    target.mLoginDivider = Utils.findRequiredViewAsType(source, R.id.logindivider, "field 'mLoginDivider'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPsd' and method 'gotoForgetPwd'");
    target.mTvForgetPsd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPsd'", TextView.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_protocol, "field 'mRegProtocol' and method 'readRegProtocol'");
    target.mRegProtocol = Utils.castView(view, R.id.tv_reg_protocol, "field 'mRegProtocol'", TextView.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readRegProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_protocol2, "field 'mRegProtoco2' and method 'readRegProtocol2'");
    target.mRegProtoco2 = Utils.castView(view, R.id.tv_reg_protocol2, "field 'mRegProtoco2'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readRegProtocol2();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // From here on the views are click-only: the activity gets no field for them, and only the
    // numbered fields hold them.
    view = Utils.findRequiredView(source, R.id.regist, "method 'regist'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_phone, "method 'clearPhone'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back, "method 'back'");
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the views it was bound to.
    target.etPhone = null;
    target.etPsw = null;
    target.et_code = null;
    target.btnLogin = null;
    target.sendCode = null;
    target.loginTypeTx = null;
    target.codeLy = null;
    target.mLoginDivider = null;
    target.mTvForgetPsd = null;
    target.mRegProtocol = null;
    target.mRegProtoco2 = null;
    target.checkBox = null;

    // Each anonymous listener captures the activity, so removing it from the view breaks the
    // view's path back to the activity.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
