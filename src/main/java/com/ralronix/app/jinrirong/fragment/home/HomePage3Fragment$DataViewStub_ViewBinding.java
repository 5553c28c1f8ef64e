/*
 * Connects a HomePage3Fragment.DataViewStub holder to the layout inflated from the data stub. The
 * constructor stores six required views in the holder's fields and attaches click listeners to
 * tv_tiqian and tv_nomal that call clickTq and normal on the holder. The holder has no fields for
 * those two clickable views, so they are kept here, where unbind can take their listeners off
 * again. unbind nulls its target first, so a second call throws IllegalStateException; it then
 * clears the holder's fields and both listeners.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class HomePage3Fragment$DataViewStub_ViewBinding implements Unbinder {
  private HomePage3Fragment.DataViewStub target;

  /**
   * Kept only so unbind can reach this view; the listener attached to it calls the holder through
   * the final target parameter.
   */
  private View tvTiqianView;

  private View tvNomalView;

  @UiThread
  public HomePage3Fragment$DataViewStub_ViewBinding(final HomePage3Fragment.DataViewStub target,
      View source) {
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'mNameTv'", TextView.class);
    target.mPayway = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'mPayway'", TextView.class);
    target.loanOrigin = Utils.findRequiredViewAsType(source, R.id.tv_loan_origin, "field 'loanOrigin'", TextView.class);
    target.ordertv = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'ordertv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'recyclerView'", RecyclerView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'noticeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tiqian, "method 'clickTq'");
    tvTiqianView = view;
    // Butter Knife's debouncing listener, so quick repeated taps do not each call clickTq.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTq();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nomal, "method 'normal'");
    tvNomalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.normal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage3Fragment.DataViewStub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mPayway = null;
    target.loanOrigin = null;
    target.ordertv = null;
    target.recyclerView = null;
    target.noticeView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which call
    // methods on the holder.
    tvTiqianView.setOnClickListener(null);
    tvTiqianView = null;
    tvNomalView.setOnClickListener(null);
    tvNomalView = null;
  }
}
