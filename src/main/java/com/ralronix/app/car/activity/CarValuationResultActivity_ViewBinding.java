/*
 * Wires a CarValuationResultActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It attaches click listeners that forward to the
 * activity's handler methods. Views that carry a listener are also kept in this object's own
 * fields, so unbind can detach those listeners later, including the back image, which has no
 * activity field. The constructor must run on the UI thread after the layout is inflated, and
 * unbind may run only once per instance.
 */
package com.ralronix.app.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class CarValuationResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private CarValuationResultActivity target;

  /**
   * Views with click listeners, held so unbind can clear them. Each is the same object as the
   * matching activity field, except mBackView.
   */
  private View mConditionGeneralView;

  private View mConditionMediumView;

  private View mConditionGood2View;

  private View mConditionMedium2View;

  private View mConditionGeneral3View;

  private View mConditionGood3View;

  private View mApplyLoanView;

  private View mTestDriveView;

  private View mSaleCarView;

  private View mBackView;

  @UiThread
  public CarValuationResultActivity_ViewBinding(CarValuationResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarValuationResultActivity_ViewBinding(final CarValuationResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // layout. The typed lookup also throws if the view has another class, so a layout change fails
    // at bind time rather than at first use.
    target.mIvCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_brand_logo, "field 'mIvCarBrandLogo'", ImageView.class);
    target.mTvCarDetail = Utils.findRequiredViewAsType(source, R.id.tv_car_detail, "field 'mTvCarDetail'", TextView.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", TextView.class);
    target.mTvCarDrivenDistance = Utils.findRequiredViewAsType(source, R.id.tv_car_driven_distance, "field 'mTvCarDrivenDistance'", TextView.class);
    target.mTvCarCardTime = Utils.findRequiredViewAsType(source, R.id.tv_car_card_time, "field 'mTvCarCardTime'", TextView.class);
    target.mTvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'mTvCarStatus'", TextView.class);
    target.mTvCarValuation = Utils.findRequiredViewAsType(source, R.id.tv_car_valuation, "field 'mTvCarValuation'", TextView.class);
    target.mTvCarCredits = Utils.findRequiredViewAsType(source, R.id.tv_car_credits, "field 'mTvCarCredits'", TextView.class);
    // The three status rows are bound as plain View, with no type check.
    target.mLlCarStatus1 = Utils.findRequiredView(source, R.id.ll_car_status, "field 'mLlCarStatus1'");
    // One view serves as both field and click target. It is found once, cast for the field, and
    // kept in mConditionGeneralView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_Car_condition_general, "field 'mTvCarConditionGeneral' and method 'selectCarConditionGeneral'");
    target.mTvCarConditionGeneral = Utils.castView(view, R.id.tv_Car_condition_general, "field 'mTvCarConditionGeneral'", TextView.class);
    mConditionGeneralView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCarConditionGeneral();
      }
    });
    // This label has no listener. Each of the three rows has one display-only label: good in row
    // 1, general in row 2 and medium in row 3.
    target.mTvCarConditionGood = Utils.findRequiredViewAsType(source, R.id.tv_Car_condition_good, "field 'mTvCarConditionGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Car_condition_medium, "field 'mTvCarConditionMedium' and method 'selectCarConditionMedium'");
    target.mTvCarConditionMedium = Utils.castView(view, R.id.tv_Car_condition_medium, "field 'mTvCarConditionMedium'", TextView.class);
    mConditionMediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCarConditionMedium();
      }
    });
    target.mLlCarStatus2 = Utils.findRequiredView(source, R.id.ll_car_status_2, "field 'mLlCarStatus2'");
    target.mTvCarConditionGeneral2 = Utils.findRequiredViewAsType(source, R.id.tv_Car_condition_general2, "field 'mTvCarConditionGeneral2'", TextView.class);
    // Both good2 and good3 call selectCarConditionGood, so the handler cannot tell which row was
    // tapped. The same holds for the two medium and the two general listeners.
    view = Utils.findRequiredView(source, R.id.tv_Car_condition_good2, "field 'mTvCarConditionGood2' and method 'selectCarConditionGood'");
    target.mTvCarConditionGood2 = Utils.castView(view, R.id.tv_Car_condition_good2, "field 'mTvCarConditionGood2'", TextView.class);
    mConditionGood2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCarConditionGood();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Car_condition_medium2, "field 'mTvCarConditionMedium2' and method 'selectCarConditionMedium'");
    target.mTvCarConditionMedium2 = Utils.castView(view, R.id.tv_Car_condition_medium2, "field 'mTvCarConditionMedium2'", TextView.class);
    mConditionMedium2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCarConditionMedium();
      }
    });
    target.mLlCarStatus3 = Utils.findRequiredView(source, R.id.ll_car_status_3, "field 'mLlCarStatus3'");
    view = Utils.findRequiredView(source, R.id.tv_Car_condition_general3, "field 'mTvCarConditionGeneral3' and method 'selectCarConditionGeneral'");
    target.mTvCarConditionGeneral3 = Utils.castView(view, R.id.tv_Car_condition_general3, "field 'mTvCarConditionGeneral3'", TextView.class);
    mConditionGeneral3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCarConditionGeneral();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Car_condition_good3, "field 'mTvCarConditionGood3' and method 'selectCarConditionGood'");
    target.mTvCarConditionGood3 = Utils.castView(view, R.id.tv_Car_condition_good3, "field 'mTvCarConditionGood3'", TextView.class);
    mConditionGood3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCarConditionGood();
      }
    });
    target.mTvCarConditionMedium3 = Utils.findRequiredViewAsType(source, R.id.tv_Car_condition_medium3, "field 'mTvCarConditionMedium3'", TextView.class);
    // Only the first loan status image is clickable. The second is bound for display only.
    view = Utils.findRequiredView(source, R.id.iv_car_apply_loan_status_1, "field 'mIvCarApplyLoanStatus1' and method 'car_apply_loan'");
    target.mIvCarApplyLoanStatus1 = Utils.castView(view, R.id.iv_car_apply_loan_status_1, "field 'mIvCarApplyLoanStatus1'", ImageView.class);
    mApplyLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.car_apply_loan();
      }
    });
    target.mIvCarApplyLoanStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_car_apply_loan_status_2, "field 'mIvCarApplyLoanStatus2'", ImageView.class);
    target.mTvApplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_title, "field 'mTvApplyTitle'", TextView.class);
    // Hour, minute and second are separate TextViews, each followed by its own colon view, so each
    // part can be set independently.
    target.mTvApplyHour = Utils.findRequiredViewAsType(source, R.id.tv_apply_hour, "field 'mTvApplyHour'", TextView.class);
    target.mTvApplyColon1 = Utils.findRequiredViewAsType(source, R.id.tv_apply_colon_1, "field 'mTvApplyColon1'", TextView.class);
    target.mTvApplyMinute = Utils.findRequiredViewAsType(source, R.id.tv_apply_minute, "field 'mTvApplyMinute'", TextView.class);
    target.mTvApplyColon2 = Utils.findRequiredViewAsType(source, R.id.tv_apply_colon_2, "field 'mTvApplyColon2'", TextView.class);
    target.mTvApplySecond = Utils.findRequiredViewAsType(source, R.id.tv_apply_second, "field 'mTvApplySecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_test_drive, "field 'mBtnTestDrive' and method 'testDrive'");
    // Test drive and sale are bound as TextView, so the layout may place any TextView subclass
    // under these ids.
    target.mBtnTestDrive = Utils.castView(view, R.id.btn_test_drive, "field 'mBtnTestDrive'", TextView.class);
    mTestDriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testDrive();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sale_car, "field 'mBtnSaleCar' and method 'saleCar'");
    target.mBtnSaleCar = Utils.castView(view, R.id.btn_sale_car, "field 'mBtnSaleCar'", TextView.class);
    mSaleCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleCar();
      }
    });
    target.mTvApplyNo = Utils.findRequiredViewAsType(source, R.id.tv_apply_no, "field 'mTvApplyNo'", TextView.class);
    // The back image has no activity field. Only its listener is attached, and the view is kept in
    // mBackView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    mBackView = view;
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
    // Reads the target and clears this.target before touching any field, so a repeated call throws
    // instead of nulling the fields twice.
    CarValuationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views. Any later use of
    // them then fails with a NullPointerException.
    target.mIvCarBrandLogo = null;
    target.mTvCarDetail = null;
    target.mTvCarPrice = null;
    target.mTvCarDrivenDistance = null;
    target.mTvCarCardTime = null;
    target.mTvCarStatus = null;
    target.mTvCarValuation = null;
    target.mTvCarCredits = null;
    target.mLlCarStatus1 = null;
    target.mTvCarConditionGeneral = null;
    target.mTvCarConditionGood = null;
    target.mTvCarConditionMedium = null;
    target.mLlCarStatus2 = null;
    target.mTvCarConditionGeneral2 = null;
    target.mTvCarConditionGood2 = null;
    target.mTvCarConditionMedium2 = null;
    target.mLlCarStatus3 = null;
    target.mTvCarConditionGeneral3 = null;
    target.mTvCarConditionGood3 = null;
    target.mTvCarConditionMedium3 = null;
    target.mIvCarApplyLoanStatus1 = null;
    target.mIvCarApplyLoanStatus2 = null;
    target.mTvApplyTitle = null;
    target.mTvApplyHour = null;
    target.mTvApplyColon1 = null;
    target.mTvApplyMinute = null;
    target.mTvApplyColon2 = null;
    target.mTvApplySecond = null;
    target.mBtnTestDrive = null;
    target.mBtnSaleCar = null;
    target.mTvApplyNo = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and through
    // it to the activity. Nulling the field then drops this object's own hold on the view.
    mConditionGeneralView.setOnClickListener(null);
    mConditionGeneralView = null;
    mConditionMediumView.setOnClickListener(null);
    mConditionMediumView = null;
    mConditionGood2View.setOnClickListener(null);
    mConditionGood2View = null;
    mConditionMedium2View.setOnClickListener(null);
    mConditionMedium2View = null;
    mConditionGeneral3View.setOnClickListener(null);
    mConditionGeneral3View = null;
    mConditionGood3View.setOnClickListener(null);
    mConditionGood3View = null;
    mApplyLoanView.setOnClickListener(null);
    mApplyLoanView = null;
    mTestDriveView.setOnClickListener(null);
    mTestDriveView = null;
    mSaleCarView.setOnClickListener(null);
    mSaleCarView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
