package com.ralronix.app.common.base;

/**
 * What every presenter may tell its screen besides the screen's own callbacks.
 */
public interface BaseView {
    void showLoadingView();

    void hideLoadingView();

    void onNetworkConnectFailed();

    void onTokenInvalidate();
}
