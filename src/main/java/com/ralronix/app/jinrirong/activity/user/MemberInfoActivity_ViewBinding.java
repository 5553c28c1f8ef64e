/*
 * Connects MemberInfoActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's fields and attaches debounced click listeners, and unbind
 * later undoes this. Three frame rows send taps to the single showPickView handler and pass along
 * the tapped view. The save button and the avatar row call their own no-argument handlers. Views
 * with listeners are also kept in this object's own fields so unbind can detach those listeners.
 * Bind after the layout is set, and unbind only once.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.ralronix.app.common.widget.RoundImageView;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear it; null after unbind, which marks the binding as spent.
   */
  private MemberInfoActivity target;

  /**
   * Kept apart from target.flIdentity because unbind needs the view itself to remove its listener;
   * the other view fields below do the same for their rows.
   */
  private View view2131296471;

  private View view2131296470;

  private View view2131296472;

  private View view2131296339;

  private View view2131296461;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method in its message, if no view with this id exists under
    // source; castView then throws if the view is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_identity, "field 'flIdentity' and method 'showPickView'");
    target.flIdentity = Utils.castView(view, R.id.fl_identity, "field 'flIdentity'", FrameLayout.class);
    view2131296471 = view;
    // Debounced listener that captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one handler serve all three rows and tell them apart.
        target.showPickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_has_credit_card, "field 'flHasCreditCard' and method 'showPickView'");
    target.flHasCreditCard = Utils.castView(view, R.id.fl_has_credit_card, "field 'flHasCreditCard'", FrameLayout.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_phone_use_time, "field 'flPhoneUseTime' and method 'showPickView'");
    target.flPhoneUseTime = Utils.castView(view, R.id.fl_phone_use_time, "field 'flPhoneUseTime'", FrameLayout.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickView(p0);
      }
    });
    // Views without a click handler need only a typed lookup and are not kept in this object.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RoundImageView.class);
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", TextView.class);
    target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'etIdCardNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'tvRecommendCode'", TextView.class);
    target.tvRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tvRecommendName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvHasCreditCard = Utils.findRequiredViewAsType(source, R.id.tv_has_credit_card, "field 'tvHasCreditCard'", TextView.class);
    target.tvPhoneUseTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_use_time, "field 'tvPhoneUseTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // This row has a handler but no activity field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.fl_change_avatar, "method 'changeAvatar'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the views be released even while the activity object
    // lives on.
    target.flIdentity = null;
    target.flHasCreditCard = null;
    target.flPhoneUseTime = null;
    target.ivHeadImg = null;
    target.etTrueName = null;
    target.etIdCardNum = null;
    target.tvPhoneNum = null;
    target.tvRecommendCode = null;
    target.tvRecommendName = null;
    target.tvIdentity = null;
    target.tvHasCreditCard = null;
    target.tvPhoneUseTime = null;
    target.btnSave = null;

    // Each listener still holds target, so removing them stops the views from pointing back at the
    // activity.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
