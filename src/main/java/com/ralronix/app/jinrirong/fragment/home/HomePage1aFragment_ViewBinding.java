/*
 * Connects HomePage1aFragment's fields and click handlers to its inflated layout. The constructor
 * finds each view by id and stores it in the fragment. When a view is both a field and a click
 * target, it is looked up once, cast to its type and given a debounced listener. unbind clears the
 * fields and detaches the listeners, and may run only once.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class HomePage1aFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind call checks this and fails.
   */
  private HomePage1aFragment target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View fillInfoView;

  private View tvMoreView;

  private View imCheckMoreView;

  private View llCommonNewsView;

  @UiThread
  public HomePage1aFragment_ViewBinding(final HomePage1aFragment target, View source) {
    this.target = target;

    View view;
    target.mRvLoanPlatform = Utils.findRequiredViewAsType(source, R.id.recycle_vew, "field 'mRvLoanPlatform'", RecyclerView.class);
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.list_ll, "field 'mListContainer'", LinearLayout.class);
    target.mHomeZhenggui = Utils.findRequiredViewAsType(source, R.id.home_zhenggui, "field 'mHomeZhenggui'", LinearLayout.class);
    // The banner image is both a field and a click target; one lookup serves both, and castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.home_top_notce_iv, "field 'momeTopImageView' and method 'fillInfo'");
    target.momeTopImageView = Utils.castView(view, R.id.home_top_notce_iv, "field 'momeTopImageView'", ImageView.class);
    fillInfoView = view;
    // Banner clicks run fillInfo, whose target depends on the fragment's pass flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fillInfo();
      }
    });
    target.mSrRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSrRefresh'", SwipeRefreshLayout.class);
    // The label and the arrow both call checkMore, so either one opens the same page.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'checkMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_more, "field 'imCheckMore' and method 'checkMore'");
    target.imCheckMore = Utils.castView(view, R.id.iv_check_more, "field 'imCheckMore'", ImageView.class);
    imCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMore();
      }
    });
    // Plain field binding with no listener; refreshBanner writes the count text and size into it.
    target.mTextViewCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTextViewCount'", TextView.class);
    // The news row has no field in the fragment; it only forwards debounced clicks to
    // gotoCommonNewsPage.
    view = Utils.findRequiredView(source, R.id.ll_common_news, "method 'gotoCommonNewsPage'");
    llCommonNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommonNewsPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage1aFragment target = this.target;
    // Stops a double release before it touches the fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a destroyed layout; its
    // callbacks must not touch them after this.
    target.mRvLoanPlatform = null;
    target.mListContainer = null;
    target.mHomeZhenggui = null;
    target.momeTopImageView = null;
    target.mSrRefresh = null;
    target.tvMore = null;
    target.imCheckMore = null;
    target.mTextViewCount = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    fillInfoView.setOnClickListener(null);
    fillInfoView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    imCheckMoreView.setOnClickListener(null);
    imCheckMoreView = null;
    llCommonNewsView.setOnClickListener(null);
    llCommonNewsView = null;
  }
}
