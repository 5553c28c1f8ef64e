/*
 * Binds the views of the HomePage4Fragment layout to fields on the fragment, connects click
 * handlers, and undoes all of it in unbind. The constructor looks up each required view in the
 * source view by id, casts it when the field's type is narrower than View, and assigns it straight
 * onto the target. Each clickable view gets a DebouncingOnClickListener that forwards to a method
 * on the target, and the view is also kept in a field here so its listener can be removed later.
 * The constructor must run first; unbind then releases everything, and a second unbind call
 * throws.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.ralronix.app.common.widget.RoundImageView;
import com.ralronix.app.jinrirong.widget.MyWaveView2;

public class HomePage4Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private HomePage4Fragment target;

  /**
   * Each view field like this one holds a clickable view only so that unbind can detach its
   * listener. Several of these views, such as the wallet and help rows, have no field on the
   * target at all.
   */
  private View view2131296809;

  private View view2131296811;

  private View view2131296808;

  private View view2131296810;

  private View view2131296476;

  private View view2131296676;

  private View view2131296677;

  private View view2131296674;

  private View view2131296657;

  private View view2131296662;

  private View view2131296565;

  private View view2131296655;

  private View view2131296678;

  private View view2131296679;

  private View view2131296647;

  private View view2131296669;

  /**
   * Must run on the main thread because it touches views and installs listeners. The source is the
   * root view that every id below is searched under.
   */
  @UiThread
  public HomePage4Fragment_ViewBinding(final HomePage4Fragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view, so one lookup can serve the target
    // field, the field kept here and the listener.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. A layout missing any of these ids therefore fails at bind time rather
    // than later with a null field.
    target.newMsg = Utils.findRequiredView(source, R.id.view_new_msg, "field 'newMsg'");
    // Besides the lookup, the view is cast to the given class, and a view of the wrong type raises
    // an error naming the field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSettled = Utils.findRequiredViewAsType(source, R.id.tv_settled, "field 'tvSettled'", TextView.class);
    target.tvBillable = Utils.findRequiredViewAsType(source, R.id.tv_billable, "field 'tvBillable'", TextView.class);
    target.tvRkdName = Utils.findRequiredViewAsType(source, R.id.tv_rkd_name, "field 'tvRkdName'", TextView.class);
    target.tvRkdDes = Utils.findRequiredViewAsType(source, R.id.tv_rkd_des, "field 'tvRkdDes'", TextView.class);
    target.tvProxyName = Utils.findRequiredViewAsType(source, R.id.tv_proxy_name, "field 'tvProxyName'", TextView.class);
    target.tvProxyDes = Utils.findRequiredViewAsType(source, R.id.tv_proxy_des, "field 'tvProxyDes'", TextView.class);
    target.tvRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tvRecommendName'", TextView.class);
    target.tvRecommendDes = Utils.findRequiredViewAsType(source, R.id.tv_recommend_des, "field 'tvRecommendDes'", TextView.class);
    target.tvCreditName = Utils.findRequiredViewAsType(source, R.id.tv_credit_name, "field 'tvCreditName'", TextView.class);
    target.tvCreditDes = Utils.findRequiredViewAsType(source, R.id.tv_credit_des, "field 'tvCreditDes'", TextView.class);
    // This row is needed both as a field and as a click target, so it is looked up once as a plain
    // View and castView narrows it for the field. The uncast view is what gets stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_query_credit, "field 'rlQueryCredit' and method 'onRlClick'");
    target.rlQueryCredit = Utils.castView(view, R.id.rl_query_credit, "field 'rlQueryCredit'", RelativeLayout.class);
    view2131296809 = view;
    // A debouncing listener ignores a click that arrives before the previous debounced click has
    // been released on the main thread. A fast double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onRlClick serves four rows (query credit, rkd, proxy, recommend). The clicked
        // view passed through is the only thing that tells the handler which row fired.
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rkd, "field 'rlRkd' and method 'onRlClick'");
    target.rlRkd = Utils.castView(view, R.id.rl_rkd, "field 'rlRkd'", RelativeLayout.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_proxy, "field 'rlProxy' and method 'onRlClick'");
    target.rlProxy = Utils.castView(view, R.id.rl_proxy, "field 'rlProxy'", RelativeLayout.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'onRlClick'");
    target.rlRecommend = Utils.castView(view, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    // These containers and the wave view are bound as plain fields with no click handling.
    target.llFirstTwo = Utils.findRequiredViewAsType(source, R.id.ll_first_two_level, "field 'llFirstTwo'", LinearLayout.class);
    target.llSecondTwo = Utils.findRequiredViewAsType(source, R.id.ll_second_two_level, "field 'llSecondTwo'", LinearLayout.class);
    target.mMyWaveView2 = Utils.findRequiredViewAsType(source, R.id.wv_wave, "field 'mMyWaveView2'", MyWaveView2.class);
    // This view is bound only for its click: nothing is stored on the target, so the fragment
    // reaches it only through gotoLogin.
    view = Utils.findRequiredView(source, R.id.fl_user_info, "method 'gotoLogin'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'gotoMoney'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoMoney();
      }
    });
    // This wallet entry has its own handler, gotoMoney2, separate from gotoMoney above, even
    // though both are wallet rows.
    view = Utils.findRequiredView(source, R.id.ll_wallet2, "method 'gotoMoney2'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoMoney2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_income, "method 'gotoIncome'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_info, "method 'gotoMemberInfo'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoMemberInfo();
      }
    });
    // The handler name PriceTable is used exactly as the target declares it.
    view = Utils.findRequiredView(source, R.id.ll_price_table, "method 'PriceTable'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.PriceTable();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'gotoMsg'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'gotoHelp'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_kefu, "method 'gotoWechatKeFu'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoWechatKeFu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_qr, "method 'gotoWechatQR'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoWechatQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'gotoContactUs'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'gotoSetting'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoSetting();
      }
    });
  }

  /**
   * Releases the bindings. Callers that override this must call super, as the CallSuper annotation
   * marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePage4Fragment target = this.target;
    // A second call finds the target already null and throws, so unbind can succeed only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this object no longer
    // points at the fragment.
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views of a layout it no longer
    // shows. Any use of these fields after unbind will hit null.
    target.newMsg = null;
    target.ivAvatar = null;
    target.mRefreshLayout = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvTotal = null;
    target.tvSettled = null;
    target.tvBillable = null;
    target.tvRkdName = null;
    target.tvRkdDes = null;
    target.tvProxyName = null;
    target.tvProxyDes = null;
    target.tvRecommendName = null;
    target.tvRecommendDes = null;
    target.tvCreditName = null;
    target.tvCreditDes = null;
    target.rlQueryCredit = null;
    target.rlRkd = null;
    target.rlProxy = null;
    target.rlRecommend = null;
    target.llFirstTwo = null;
    target.llSecondTwo = null;
    target.mMyWaveView2 = null;

    // Each listener is an anonymous class that captured the target. Removing it means a view that
    // outlives the binding no longer keeps the fragment reachable or calls into it.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
