/*
 * Binds CommonNewsActivity's news ListView by id at construction and clears that field on unbind,
 * which throws if called a second time.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class CommonNewsActivity_ViewBinding implements Unbinder {
  private CommonNewsActivity target;

  @UiThread
  public CommonNewsActivity_ViewBinding(CommonNewsActivity target) {
    // The window's decor view is the lookup root, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonNewsActivity_ViewBinding(CommonNewsActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
