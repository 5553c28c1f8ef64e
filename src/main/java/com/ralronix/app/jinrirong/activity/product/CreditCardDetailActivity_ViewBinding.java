/*
 * Attaches CreditCardDetailActivity's card-detail views to its fields and sends taps on the submit
 * button to its submit method. The two-argument constructor finds each view by id under the given
 * root and stores it on the activity; the one-argument form passes the window's decor view as that
 * root. Only the submit button is kept here, so that unbind() can strip its listener after
 * clearing the activity's fields. unbind() throws if it is called twice.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class CreditCardDetailActivity_ViewBinding implements Unbinder {
  private CreditCardDetailActivity target;

  /**
   * Held only so unbind() can detach its listener; the activity has no field for this button.
   */
  private View submitClickView;

  @UiThread
  public CreditCardDetailActivity_ViewBinding(CreditCardDetailActivity target) {
    // Uses the decor view as root, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardDetailActivity_ViewBinding(final CreditCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view class makes this lookup throw, so the layout must contain
    // all eleven of these views with the expected types.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvYearFee = Utils.findRequiredViewAsType(source, R.id.tv_year_fee, "field 'mTvYearFee'", TextView.class);
    target.mTvYearFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_year_fee_desc, "field 'mTvYearFeeDesc'", TextView.class);
    target.mTvJiFen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJiFen'", TextView.class);
    target.mTvJiFenDesc = Utils.findRequiredViewAsType(source, R.id.tv_jifen_desc, "field 'mTvJiFenDesc'", TextView.class);
    target.mTvMianXi = Utils.findRequiredViewAsType(source, R.id.tv_mianxi, "field 'mTvMianXi'", TextView.class);
    target.mTvMianXiDesc = Utils.findRequiredViewAsType(source, R.id.tv_mianxi_desc, "field 'mTvMianXiDesc'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mIvOrganization = Utils.findRequiredViewAsType(source, R.id.iv_organization, "field 'mIvOrganization'", ImageView.class);
    target.mRvRights = Utils.findRequiredViewAsType(source, R.id.rv_rights, "field 'mRvRights'", RecyclerView.class);
    // Bound by method only: the view is fetched as a plain View because nothing on the activity
    // stores it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardDetailActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCover = null;
    target.mTvYearFee = null;
    target.mTvYearFeeDesc = null;
    target.mTvJiFen = null;
    target.mTvJiFenDesc = null;
    target.mTvMianXi = null;
    target.mTvMianXiDesc = null;
    target.mTvLevel = null;
    target.mIvOrganization = null;
    target.mRvRights = null;

    // Removing the listener breaks the path from the button back to the activity before the button
    // reference is dropped.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
