/*
 * Connects a home fragment to the views in its inflated layout: the constructor looks up each view
 * by id, stores it in the fragment's fields and attaches click listeners that call back into the
 * fragment. The required lookups fail at bind time if an id is absent or the view has the wrong
 * type, so layout and fragment must stay in step. unbind reverses every assignment and listener
 * and may be called only once.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class HomePage1bFragment_ViewBinding implements Unbinder {
  private HomePage1bFragment target;

  /**
   * Views that carry a click listener are kept here so that unbind can detach those listeners
   * after the fragment's fields are cleared.
   */
  private View homeTopNoticeIv;
  private View llCommonNews;
  private View ivCheckMore;
  private View tvMore;

  @UiThread
  public HomePage1bFragment_ViewBinding(final HomePage1bFragment target,
      View source) {
    this.target = target;

    target.mRvLoanPlatform = Utils.findRequiredViewAsType(source, R.id.recycle_vew, "field 'mRvLoanPlatform'", RecyclerView.class);
    target.mHomeZhenggui = Utils.findRequiredViewAsType(source, R.id.home_zhenggui, "field 'mHomeZhenggui'", LinearLayout.class);
    View view;
    // This view backs both a field and a click method, so it is fetched once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.home_top_notce_iv, "field 'momeTopImageView' and method 'fillInfo'");
    target.momeTopImageView = Utils.castView(view, R.id.home_top_notce_iv, "field 'momeTopImageView'", ImageView.class);
    homeTopNoticeIv = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // dispatched, so fillInfo does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fillInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_news, "method 'gotoCommonNewsPage'");
    llCommonNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoCommonNewsPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_more, "method 'checkMore'");
    ivCheckMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMore();
      }
    });
    // Both the icon and the text route to checkMore, so either one opens the same action.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'checkMore'");
    tvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage1bFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLoanPlatform = null;
    target.mHomeZhenggui = null;
    target.momeTopImageView = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    homeTopNoticeIv.setOnClickListener(null);
    homeTopNoticeIv = null;
    llCommonNews.setOnClickListener(null);
    llCommonNews = null;
    ivCheckMore.setOnClickListener(null);
    ivCheckMore = null;
    tvMore.setOnClickListener(null);
    tvMore = null;
  }
}
