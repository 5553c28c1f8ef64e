/*
 * Looks up four views of a SettingActivity and assigns them to its fields: two layouts tied to
 * login and the cache-size and version text views. No click listeners are attached, so unbind only
 * has to null the four fields and the target, and it throws if it is called a second time.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so a layout whose ll_need_login is not a
    // LinearLayout fails here, when the screen is bound, and not later when the field is first
    // used.
    target.mLlNeedLogin = Utils.findRequiredViewAsType(source, R.id.ll_need_login, "field 'mLlNeedLogin'", LinearLayout.class);
    target.mLlNeedLogin2 = Utils.findRequiredViewAsType(source, R.id.ll_need_login2, "field 'mLlNeedLogin2'", LinearLayout.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNeedLogin = null;
    target.mLlNeedLogin2 = null;
    target.mTvCacheSize = null;
    target.mTvVersion = null;
  }
}
