/*
 * Connects CreditInfoActivity's view fields to the views in its layout, sends taps on the pay and
 * query-again buttons to onPayClick and queryCreditAgain, and undoes all of it in unbind. The
 * constructor finds each view by id and casts it to the field's type. It keeps the two tapped
 * views so that unbind can remove their listeners later. Every lookup is required, so the layout
 * must contain every id when the binding is built, and unbind may run only once.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class CreditInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which also marks the binding
   * as cleared.
   */
  private CreditInfoActivity target;

  /**
   * Kept so that unbind can remove the pay button's listener after the activity's field has been
   * nulled.
   */
  private View view2131296333;

  private View view2131296335;

  @UiThread
  public CreditInfoActivity_ViewBinding(CreditInfoActivity target) {
    // Searches from the window's decor view, so the whole view tree of the activity is searched
    // and its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditInfoActivity_ViewBinding(final CreditInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The view is looked up once as a plain View, then cast for the field and reused for the
    // listener. If the id is missing, the error text names both uses.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onPayClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131296333 = view;
    // The debouncing listener drops a tap that follows another too closely, so a quick double tap
    // runs onPayClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_again, "field 'btnQuery' and method 'queryCreditAgain'");
    target.btnQuery = Utils.castView(view, R.id.btn_query_again, "field 'btnQuery'", Button.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryCreditAgain();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", WebView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'mTvCardNo'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditInfoActivity target = this.target;
    // A second call throws instead of doing nothing. target is cleared before the fields so that
    // this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.btnPay = null;
    target.btnQuery = null;
    target.mWebView = null;
    target.mTvName = null;
    target.mTvCardNo = null;
    target.mTvPhone = null;
    target.mLlContainer = null;

    // Removing the listeners from the kept views stops them from holding a reference to the
    // activity.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
