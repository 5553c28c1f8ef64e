/*
 * Binds LoanProductPromoteActivity's promotion screen to its fields. This covers two images,
 * product text, a rank section with a date, several lists, a three-row table of label, base and
 * total text views, two salary labels and a QR-code button. Rows two and three of the table also
 * have extra views. The constructor resolves each id under the given root and stores the typed
 * view on the activity. It then attaches a debouncing listener to the button that calls
 * generateQrCode(). unbind() nulls every one of those fields, detaches the button listener and can
 * be called only once.
 */
package com.ralronix.app.jinrirong.activity.product;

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

public class LoanProductPromoteActivity_ViewBinding implements Unbinder {
  private LoanProductPromoteActivity target;

  /**
   * Held so unbind() can remove the button's listener; no activity field stores the button.
   */
  private View generateQrCodeClickView;

  @UiThread
  public LoanProductPromoteActivity_ViewBinding(LoanProductPromoteActivity target) {
    // Uses the decor view as root, so the content view must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanProductPromoteActivity_ViewBinding(final LoanProductPromoteActivity target,
      View source) {
    this.target = target;

    // Used only for the single click-bound view below.
    View view;
    // Every lookup here is required: a missing id or a wrong view class throws, and the message
    // names the field.
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The field name and the id differ here. Lookup depends only on the id, while assignment
    // depends only on the field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvJieSuan = Utils.findRequiredViewAsType(source, R.id.rv_jiesuan, "field 'mRvJieSuan'", RecyclerView.class);
    target.mRvCanYuFangShi = Utils.findRequiredViewAsType(source, R.id.rv_canyufangshi, "field 'mRvCanYuFangShi'", RecyclerView.class);
    target.mRvGongZiJieShao = Utils.findRequiredViewAsType(source, R.id.rv_gongzijieshao, "field 'mRvGongZiJieShao'", RecyclerView.class);
    // Row one has label, base and total views but no extra view, unlike rows two and three.
    target.mTvOneLabel = Utils.findRequiredViewAsType(source, R.id.tv_one_label, "field 'mTvOneLabel'", TextView.class);
    target.mTvOneBase = Utils.findRequiredViewAsType(source, R.id.tv_one_base, "field 'mTvOneBase'", TextView.class);
    target.mTvOneTotal = Utils.findRequiredViewAsType(source, R.id.tv_one_total, "field 'mTvOneTotal'", TextView.class);
    target.mTvTwoLabel = Utils.findRequiredViewAsType(source, R.id.tv_two_label, "field 'mTvTwoLabel'", TextView.class);
    target.mTvTwoBase = Utils.findRequiredViewAsType(source, R.id.tv_two_base, "field 'mTvTwoBase'", TextView.class);
    target.mTvTwoExtra = Utils.findRequiredViewAsType(source, R.id.tv_two_extra, "field 'mTvTwoExtra'", TextView.class);
    target.mTvTwoTotal = Utils.findRequiredViewAsType(source, R.id.tv_two_total, "field 'mTvTwoTotal'", TextView.class);
    target.mTvThreeLabel = Utils.findRequiredViewAsType(source, R.id.tv_three_label, "field 'mTvThreeLabel'", TextView.class);
    target.mTvThreeBase = Utils.findRequiredViewAsType(source, R.id.tv_three_base, "field 'mTvThreeBase'", TextView.class);
    target.mTvThreeExtra = Utils.findRequiredViewAsType(source, R.id.tv_three_extra, "field 'mTvThreeExtra'", TextView.class);
    target.mTvThreeTotal = Utils.findRequiredViewAsType(source, R.id.tv_three_total, "field 'mTvThreeTotal'", TextView.class);
    target.mTvBaseSalary = Utils.findRequiredViewAsType(source, R.id.tv_base_salary, "field 'mTvBaseSalary'", TextView.class);
    target.mTvUpSalary = Utils.findRequiredViewAsType(source, R.id.tv_up_salary, "field 'mTvUpSalary'", TextView.class);
    // Fetched as a plain View because only the click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.btn_generate_qr_code, "method 'generateQrCode'");
    generateQrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generateQrCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanProductPromoteActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here, so the views can be released while
    // the activity object still exists.
    target.ivTopImg = null;
    target.ivProduct = null;
    target.tvProduct = null;
    target.llRank = null;
    target.tvDate = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRvJieSuan = null;
    target.mRvCanYuFangShi = null;
    target.mRvGongZiJieShao = null;
    target.mTvOneLabel = null;
    target.mTvOneBase = null;
    target.mTvOneTotal = null;
    target.mTvTwoLabel = null;
    target.mTvTwoBase = null;
    target.mTvTwoExtra = null;
    target.mTvTwoTotal = null;
    target.mTvThreeLabel = null;
    target.mTvThreeBase = null;
    target.mTvThreeExtra = null;
    target.mTvThreeTotal = null;
    target.mTvBaseSalary = null;
    target.mTvUpSalary = null;

    // The listener goes before the reference, so the button no longer holds the activity.
    generateQrCodeClickView.setOnClickListener(null);
    generateQrCodeClickView = null;
  }
}
