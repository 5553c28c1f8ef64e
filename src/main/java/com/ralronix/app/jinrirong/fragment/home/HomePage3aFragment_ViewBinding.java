/*
 * Binds HomePage3aFragment's WebView field and routes clicks on the back mark view to webBack,
 * then undoes both on unbind. The clicked view is kept in a field so that unbind can detach its
 * listener later. A second unbind throws because the target has already been cleared.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class HomePage3aFragment_ViewBinding implements Unbinder {
    private HomePage3aFragment target;

    private View backMarkView;

    @UiThread
    public HomePage3aFragment_ViewBinding(final HomePage3aFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_mark_iv, "method 'webBack'");
        backMarkView = view;
        // The debouncing listener ignores rapid repeat taps, so a burst of clicks does not call
        // webBack several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.webBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePage3aFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;

        // Removing the listener drops the anonymous listener's reference to the fragment, so the
        // view no longer holds onto it after unbind.
        backMarkView.setOnClickListener(null);
        backMarkView = null;
    }
}
