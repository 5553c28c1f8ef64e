/*
 * Connects the credit query screen's widgets to its activity. The constructor finds three text
 * inputs and the history link under a root view and stores them in the activity's fields. It also
 * attaches debounced click handlers that call the activity's history and query methods. Unbind
 * reverses all of this: it clears the activity fields and removes both listeners. It must follow
 * construction and may run only once.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class QueryCreditActivity_ViewBinding implements Unbinder {
  private QueryCreditActivity target;

  private View view7f0900d4;

  private View view7f0901ff;

  @UiThread
  public QueryCreditActivity_ViewBinding(QueryCreditActivity target) {
    // Binding against the window's decor view means the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryCreditActivity_ViewBinding(final QueryCreditActivity target, View source) {
    this.target = target;

    View view;
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'etIdCardNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The history link is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and kept here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_query_history, "field 'tvQueryHistory' and method 'onQueryHistoryClick'");
    target.tvQueryHistory = Utils.castView(view, R.id.tv_query_history, "field 'tvQueryHistory'", TextView.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryHistoryClick();
      }
    });
    // The query button has no activity field; only its click is bound, so this class holds the
    // sole reference it needs for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onQueryClick'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryCreditActivity target = this.target;
    // Clearing the target before anything else makes a second unbind throw instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTrueName = null;
    target.etIdCardNum = null;
    target.etPhone = null;
    target.tvQueryHistory = null;

    // Each anonymous listener captures the activity, so removing them keeps the views from holding
    // the activity after unbinding.
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
