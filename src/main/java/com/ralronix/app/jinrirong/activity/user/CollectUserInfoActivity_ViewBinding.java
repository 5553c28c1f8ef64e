/*
 * Wires CollectUserInfoActivity to its layout. The constructor looks up each required view by id,
 * fills the activity's annotated fields, and attaches click listeners for submit, the two card
 * images and the close icon. unbind may run only once; it nulls the activity's view fields and
 * detaches every listener so the views no longer call into the activity.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class CollectUserInfoActivity_ViewBinding implements Unbinder {
  private CollectUserInfoActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners; the close icon has no
   * activity field, so this is its only reference.
   */
  private View submitBtnView;
  private View faceIdView;
  private View backIdView;
  private View closeIvView;

  @UiThread
  public CollectUserInfoActivity_ViewBinding(CollectUserInfoActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectUserInfoActivity_ViewBinding(final CollectUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.mCardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'mCardNameTv'", TextView.class);
    target.mCardNumTv = Utils.findRequiredViewAsType(source, R.id.card_num_tv, "field 'mCardNumTv'", TextView.class);
    target.mCardGroupTv = Utils.findRequiredViewAsType(source, R.id.card_group_tv, "field 'mCardGroupTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'submit'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    submitBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap cannot submit
    // twice or open the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mErrorNotice = Utils.findRequiredViewAsType(source, R.id.error_notice, "field 'mErrorNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.face_id_iv, "field 'mFountIv' and method 'faceOnClick'");
    target.mFountIv = Utils.castView(view, R.id.face_id_iv, "field 'mFountIv'", ImageView.class);
    faceIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faceOnClick(p0);
      }
    });
    target.mFaceMark = Utils.findRequiredViewAsType(source, R.id.face_mark_iv, "field 'mFaceMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.face_id_back_iv, "field 'mBackIv' and method 'backOnClick'");
    target.mBackIv = Utils.castView(view, R.id.face_id_back_iv, "field 'mBackIv'", ImageView.class);
    backIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    target.mBackMark = Utils.findRequiredViewAsType(source, R.id.back_mark_iv, "field 'mBackMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeVierfy'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeVierfy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectUserInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardNameTv = null;
    target.mCardNumTv = null;
    target.mCardGroupTv = null;
    target.mSubmitBtn = null;
    target.mErrorNotice = null;
    target.mFountIv = null;
    target.mFaceMark = null;
    target.mBackIv = null;
    target.mBackMark = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    faceIdView.setOnClickListener(null);
    faceIdView = null;
    backIdView.setOnClickListener(null);
    backIdView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
