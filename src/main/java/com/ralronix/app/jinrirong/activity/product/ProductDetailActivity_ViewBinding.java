/*
 * Hooks ProductDetailActivity's detail views to its fields and sends apply-button taps to
 * applyNow(). The bound views are three lists, title, days, applicant count, fee, money, icon,
 * pass rate, description and a swipe refresh container. The constructor finds every view under the
 * supplied root and assigns it. Only the button is kept privately, so that its listener can be
 * removed later. unbind() clears all twelve fields and the listener, and throws if called again.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Kept only so unbind() can detach the click listener; the activity stores no field for the
   * apply button.
   */
  private View applyNowClickView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Searches the whole window through its decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or an unexpected view class throws here, naming the field in the error.
    target.mRvCondition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'mRvCondition'", RecyclerView.class);
    target.mRvStrategy = Utils.findRequiredViewAsType(source, R.id.rv_strategy, "field 'mRvStrategy'", RecyclerView.class);
    target.mRvRequire = Utils.findRequiredViewAsType(source, R.id.rv_require, "field 'mRvRequire'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'mTvApplyNum'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The icon field is bound to the id iv_img; lookup depends on the id alone.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvIcon'", ImageView.class);
    target.mTvPassRate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'mTvPassRate'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Bound only as a click target, so it is fetched as a plain View.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'applyNow'");
    applyNowClickView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // fast double tap calls applyNow() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCondition = null;
    target.mRvStrategy = null;
    target.mRvRequire = null;
    target.mTvTitle = null;
    target.mTvDays = null;
    target.mTvApplyNum = null;
    target.mTvFee = null;
    target.mTvMoney = null;
    target.mIvIcon = null;
    target.mTvPassRate = null;
    target.mTvDesc = null;
    target.mRefreshLayout = null;

    // Detaching the listener first means the button keeps no reference to the activity once
    // dropped.
    applyNowClickView.setOnClickListener(null);
    applyNowClickView = null;
  }
}
