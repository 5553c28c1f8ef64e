/*
 * Binds MyNoteActivity's tab indicator and ViewPager by id and sends taps on the back image to
 * back(). Each lookup throws if the id is missing or, for the typed fields, if the view has
 * another class. unbind clears the two activity fields, detaches the back listener and throws if
 * it runs twice.
 */
package com.ralronix.app.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.ralronix.app.indicator.views.TabLayout;

public class MyNoteActivity_ViewBinding implements Unbinder {
  private MyNoteActivity target;

  private View mBackView;

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoteActivity_ViewBinding(final MyNoteActivity target, View source) {
    this.target = target;

    View view;
    target.mViewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'mViewpagerIndicator'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager_note, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    mBackView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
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
    MyNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpagerIndicator = null;
    target.mViewpager = null;

    // Removing the listener drops the back view's reference to the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
