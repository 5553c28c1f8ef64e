/*
 * Connects a CreditCardCenterActivity to the views in its layout and later releases them. The
 * constructor looks up each required view by id and stores it either in one of the activity's
 * fields or in one of two three-item TextView lists. It also sets debounced click listeners that
 * call the activity's handlers, and keeps each clicked view in a field here. unbind then nulls the
 * activity's view fields, removes each listener and drops the kept views. A second call to unbind
 * throws IllegalStateException.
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

public class CreditCardCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeated call.
   */
  private CreditCardCenterActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the five
   * fields below.
   */
  private View view2131297086;

  private View view2131297087;

  private View view2131296643;

  private View view2131296645;

  private View view2131296673;

  private View view2131296644;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set. Otherwise the required lookups below throw.
   */
  @UiThread
  public CreditCardCenterActivity_ViewBinding(CreditCardCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardCenterActivity_ViewBinding(final CreditCardCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into its own field so unbind can reach it.
    View view;
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_card2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    target.mIvPointer = Utils.findRequiredViewAsType(source, R.id.iv_pointer, "field 'mIvPointer'", ImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Both "more" views call the same gotoMorePage handler.
    view = Utils.findRequiredView(source, R.id.tv_more_1, "method 'gotoMorePage'");
    view2131297086 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoMorePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_2, "method 'gotoMorePage'");
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoMorePage();
      }
    });
    // Unlike the two "more" views, card1, card2 and card3 each get a handler of their own.
    view = Utils.findRequiredView(source, R.id.ll_card1, "method 'card1'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.card1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toggle_list, "method 'toggleList'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggleList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card2, "method 'card2'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.card2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card3, "method 'card3'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.card3();
      }
    });
    // The lists are built in id order title1 to title3 and sub1 to sub3, so index i in
    // mTvTitleList and in mTvSubList both come from the ids numbered i + 1.
    target.mTvTitleList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitleList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitleList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitleList'", TextView.class));
    target.mTvSubList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sub1, "field 'mTvSubList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sub2, "field 'mTvSubList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sub3, "field 'mTvSubList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the activity's fields can
    // still be cleared below.
    CreditCardCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before any clearing makes a repeated unbind throw at the check above
    // instead of running twice.
    this.target = null;

    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIvPointer = null;
    target.mIv3 = null;
    target.mRefreshLayout = null;
    target.mTvTitleList = null;
    target.mTvSubList = null;

    // The listeners are removed as well as the references dropped, so these views no longer call
    // back into the activity.
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
