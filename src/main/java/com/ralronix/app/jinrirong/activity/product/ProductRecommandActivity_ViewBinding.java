/*
 * Binds the activity's annotated fields and click handlers to views in its layout. The constructor
 * looks up each required view by ID, casts it, stores it in the activity field, and attaches a
 * debouncing click listener that calls the matching handler. Views that have click handlers are
 * also kept in this object so that unbind can detach their listeners. unbind clears every field it
 * set and can run only once.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class ProductRecommandActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ProductRecommandActivity target;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View tvTimeSelectView;
  private View tvXy1View;
  private View tvXy2View;
  private View btnGetMoneyView;
  private View ivBackView;
  private View tvFeedbackView;
  private View tvCountUnitView;
  private View tvTimeUnitView;
  private View ivShowTimeView;

  /**
   * Uses the window's decor view as the root, so IDs are searched across the whole window.
   */
  @UiThread
  public ProductRecommandActivity_ViewBinding(ProductRecommandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductRecommandActivity_ViewBinding(final ProductRecommandActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws, with a message that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_vew, "field 'recyclerView'", RecyclerView.class);
    target.tvTItle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTItle'", TextView.class);
    target.tvEd = Utils.findRequiredViewAsType(source, R.id.tv_ed, "field 'tvEd'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.tvEverMonth = Utils.findRequiredViewAsType(source, R.id.tv_ever_month, "field 'tvEverMonth'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvPer'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", EditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // tv_time_select is both a field and a click target. It is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_time_select, "field 'mTvTimeSelect' and method 'showTime'");
    target.mTvTimeSelect = Utils.castView(view, R.id.tv_time_select, "field 'mTvTimeSelect'", TextView.class);
    tvTimeSelectView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap calls showTime only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy1, "field 'mTvXy1' and method 'readRegProtocol'");
    target.mTvXy1 = Utils.castView(view, R.id.tv_xy1, "field 'mTvXy1'", TextView.class);
    tvXy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readRegProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy2, "field 'mTvXy2' and method 'readRegProtocol2'");
    target.mTvXy2 = Utils.castView(view, R.id.tv_xy2, "field 'mTvXy2'", TextView.class);
    tvXy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readRegProtocol2();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'checkBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_get_money, "field 'btnGetMoney' and method 'getMoney'");
    target.btnGetMoney = Utils.castView(view, R.id.btn_get_money, "field 'btnGetMoney'", Button.class);
    btnGetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMoney();
      }
    });
    // iv_back and the views after it have click handlers only, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'feedback'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_unit, "method 'countEnable'");
    tvCountUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countEnable();
      }
    });
    // tv_time_unit, iv_show_time and tv_time_select all route to showTime.
    view = Utils.findRequiredView(source, R.id.tv_time_unit, "method 'showTime'");
    tvTimeUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_time, "method 'showTime'");
    ivShowTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTime();
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is nulled on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductRecommandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so the activity no longer holds the views.
    target.recyclerView = null;
    target.tvTItle = null;
    target.tvEd = null;
    target.tvGetTime = null;
    target.tvEverMonth = null;
    target.tvRate = null;
    target.tvPer = null;
    target.progressBar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCount = null;
    target.mTvTime = null;
    target.mTvTimeSelect = null;
    target.mTvXy1 = null;
    target.mTvXy2 = null;
    target.checkBox = null;
    target.btnGetMoney = null;

    // Removes each listener so the views stop calling the activity's handlers.
    tvTimeSelectView.setOnClickListener(null);
    tvTimeSelectView = null;
    tvXy1View.setOnClickListener(null);
    tvXy1View = null;
    tvXy2View.setOnClickListener(null);
    tvXy2View = null;
    btnGetMoneyView.setOnClickListener(null);
    btnGetMoneyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvCountUnitView.setOnClickListener(null);
    tvCountUnitView = null;
    tvTimeUnitView.setOnClickListener(null);
    tvTimeUnitView = null;
    ivShowTimeView.setOnClickListener(null);
    ivShowTimeView = null;
  }
}
