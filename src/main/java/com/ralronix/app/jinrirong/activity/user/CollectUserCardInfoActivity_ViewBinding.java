/*
 * Wires a CollectUserCardInfoActivity to its layout. It fills the three card text fields, the
 * submit button, the card and marker images and the error notice. It routes clicks on submit, the
 * card image and the close icon to submit, faceOnClick and closeVierfy. unbind nulls every field,
 * detaches all three listeners and refuses a second call.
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

public class CollectUserCardInfoActivity_ViewBinding implements Unbinder {
  private CollectUserCardInfoActivity target;

  /**
   * The three view fields hold the clickable views so unbind can detach their listeners.
   */
  private View view2131296915;

  private View view2131296351;

  private View view2131296380;

  @UiThread
  public CollectUserCardInfoActivity_ViewBinding(CollectUserCardInfoActivity target) {
    // Looks views up from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectUserCardInfoActivity_ViewBinding(final CollectUserCardInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCardBankTv = Utils.findRequiredViewAsType(source, R.id.card_bank_tv, "field 'mCardBankTv'", TextView.class);
    target.mCardNumTv = Utils.findRequiredViewAsType(source, R.id.card_num_tv, "field 'mCardNumTv'", TextView.class);
    target.mCardGroupTv = Utils.findRequiredViewAsType(source, R.id.card_group_tv, "field 'mCardGroupTv'", TextView.class);
    // Submit is both a field and a click target, so it is looked up once, cast to Button for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'submit'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The card image is handled the same way, and its listener passes the clicked view on to
    // faceOnClick.
    view = Utils.findRequiredView(source, R.id.card_iv, "field 'imageView' and method 'faceOnClick'");
    target.imageView = Utils.castView(view, R.id.card_iv, "field 'imageView'", ImageView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faceOnClick(p0);
      }
    });
    target.markView = Utils.findRequiredViewAsType(source, R.id.mark_iv, "field 'markView'", ImageView.class);
    target.mErrorNotice = Utils.findRequiredViewAsType(source, R.id.error_notice, "field 'mErrorNotice'", TextView.class);
    // The close icon has no field; its view is kept only for the listener.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeVierfy'");
    view2131296380 = view;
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
    CollectUserCardInfoActivity target = this.target;
    // Guards against a double unbind; target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardBankTv = null;
    target.mCardNumTv = null;
    target.mCardGroupTv = null;
    target.mSubmitBtn = null;
    target.imageView = null;
    target.markView = null;
    target.mErrorNotice = null;

    // Detaching the listeners stops the views from referencing the activity through these
    // callbacks.
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
