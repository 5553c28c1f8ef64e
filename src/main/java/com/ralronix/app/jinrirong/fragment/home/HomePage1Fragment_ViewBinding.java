/*
 * Connects HomePage1Fragment's fields and click handlers to the views of an inflated layout. The
 * constructor looks up each view by id, stores it in the fragment's fields, and gives four views
 * debounced click listeners that call fragment methods. unbind undoes this: it clears the
 * fragment's view fields and detaches the listeners. It may be called only once per binding.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.widget.CustomScrollView;
import com.ralronix.app.jinrirong.widget.LooperTextView;

public class HomePage1Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private HomePage1Fragment target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners; the fragment
   * has no field for them.
   */
  private View llCommonNewsView;

  private View moreVView;

  private View pinguView;

  private View ivMsgView;

  @UiThread
  public HomePage1Fragment_ViewBinding(final HomePage1Fragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.newMsg = Utils.findRequiredView(source, R.id.view_new_msg, "field 'newMsg'");
    target.mRvLoanCategory = Utils.findRequiredViewAsType(source, R.id.rv_loan_category, "field 'mRvLoanCategory'", RecyclerView.class);
    target.mCbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'mCbBanner'", ConvenientBanner.class);
    target.mRvCreditCardCategory = Utils.findRequiredViewAsType(source, R.id.rv_credit_card_category, "field 'mRvCreditCardCategory'", RecyclerView.class);
    target.mRvLoanHot = Utils.findRequiredViewAsType(source, R.id.rv_loan_hot, "field 'mRvLoanHot'", RecyclerView.class);
    target.mRvLoanPlatform = Utils.findRequiredViewAsType(source, R.id.rv_loan_platform, "field 'mRvLoanPlatform'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_custom, "field 'mScrollView'", CustomScrollView.class);
    target.mFlTitleBg = Utils.findRequiredViewAsType(source, R.id.fl_title_bg, "field 'mFlTitleBg'", FrameLayout.class);
    target.mSrRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSrRefresh'", SwipeRefreshLayout.class);
    target.mLooperTextView = Utils.findRequiredViewAsType(source, R.id.ltv_common_news, "field 'mLooperTextView'", LooperTextView.class);
    // This view is only a click target, so findRequiredView gives the plain View and no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.ll_common_news, "method 'gotoCommonNewsPage'");
    llCommonNewsView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one is cleared, so a fast
    // double tap opens the news page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommonNewsPage();
      }
    });
    // moreV, pingu and iv_msg follow the same pattern: look up the view, keep it, and route
    // debounced clicks to the matching fragment method.
    view = Utils.findRequiredView(source, R.id.moreV, "method 'moreV'");
    moreVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreV();
      }
    });
    view = Utils.findRequiredView(source, R.id.pingu, "method 'pingu'");
    pinguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pingu();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'gotoMessage'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage1Fragment target = this.target;
    // A second call fails here instead of clearing fields on a fragment that may already hold new
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step fails.
    this.target = null;

    target.tvCity = null;
    target.newMsg = null;
    target.mRvLoanCategory = null;
    target.mCbBanner = null;
    target.mRvCreditCardCategory = null;
    target.mRvLoanHot = null;
    target.mRvLoanPlatform = null;
    target.mScrollView = null;
    target.mFlTitleBg = null;
    target.mSrRefresh = null;
    target.mLooperTextView = null;

    // Detaching each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it alive.
    llCommonNewsView.setOnClickListener(null);
    llCommonNewsView = null;
    moreVView.setOnClickListener(null);
    moreVView = null;
    pinguView.setOnClickListener(null);
    pinguView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
