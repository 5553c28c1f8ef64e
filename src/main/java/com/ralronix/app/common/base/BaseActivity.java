/*
 * Common base for screens. onCreate registers the screen in a static list, inflates the layout the
 * subclass names, binds its views with ButterKnife, and then calls initView and initData in that
 * order. onDestroy undoes this by dismissing the loading dialog, unbinding and dropping the screen
 * from the list, so closeAllActivities reaches only screens not yet destroyed.
 */
package com.ralronix.app.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the layout, binds its views, then runs initView and initData. Keeps every open screen so
 * that all of them can be closed at once.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so it outlives each screen; entries leave only in onDestroy.
     */
    private static final List<Activity> sActivities = new ArrayList<>();
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivities.add(this);
        setContentView(setContentLayoutRes());
        mUnbinder = ButterKnife.bind(this);
        // Views are bound before initView, so subclasses may use bound fields there and in
        // initData.
        initView();
        initData();
    }

    protected abstract int setContentLayoutRes();

    protected abstract void initView();

    protected void initData() {
    }

    /**
     * Colours the status bar; with darkText the icons are drawn dark for a light bar.
     */
    protected void requestTranslucentStatusBar(int color, boolean darkText) {
        // setStatusBarColor exists from Lollipop; older systems keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        // The light status bar flag exists from M; below that, darkText has no effect.
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void showLoadingDialog() {
        // Created lazily on the first call and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        // Not shown while the screen is finishing.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public static void closeAllActivities() {
        // Loops over a copy, so removals made by onDestroy cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        mUnbinder.unbind();
        sActivities.remove(this);
        super.onDestroy();
    }
}
