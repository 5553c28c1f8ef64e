/*
 * Attaches a presenter in onCreate and detaches it in onDestroy, so the presenter outlives any one
 * view of the fragment. onViewCreated runs initView and initData, marks the view as created and
 * tries the lazy load. setUserVisibleHint and onHiddenChanged retry that load, so it fires whether
 * a pager or show/hide makes the page visible. A ProgressDialog is built on first use and reused.
 */
package com.ralronix.app.jinrirong.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.common.base.BaseView;

/**
 * A page with a presenter. Subclasses inflate and bind their own views; once the view exists this
 * base runs initView and initData, and lazyLoadData when the page first becomes visible.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {
    private P mPresenter;
    protected boolean mIsDataLoaded;
    private boolean mViewCreated;
    private ProgressDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsDataLoaded = false;
        mPresenter = createPresenter();
        // The unchecked cast is checked only against BaseView, so a subclass must implement V
        // itself for the presenter's calls to reach it.
        mPresenter.attachView((V) this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        // Set only after initView and initData, so visibility callbacks that arrive earlier skip
        // the load and leave it to loadIfVisible on the next line.
        mViewCreated = true;
        loadIfVisible();
    }

    protected abstract P createPresenter();

    protected void initView() {
    }

    protected abstract void initData();

    protected abstract void lazyLoadData();

    protected void onVisibilityChanged(boolean visible) {
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mViewCreated) {
            onVisibilityChanged(isVisibleToUser);
            loadIfVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mViewCreated) {
            onVisibilityChanged(!hidden);
            loadIfVisible();
        }
    }

    private void loadIfVisible() {
        // Requires the visible hint and not hidden. mIsDataLoaded then limits lazyLoadData to once
        // per instance, because onDestroyView leaves the flag set and only onCreate clears it.
        if (!mIsDataLoaded && getUserVisibleHint() && !isHidden()) {
            lazyLoadData();
            mIsDataLoaded = true;
        }
    }

    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that visibility changes after the view is gone no longer call
        // loadIfVisible.
        mViewCreated = false;
        hideLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
