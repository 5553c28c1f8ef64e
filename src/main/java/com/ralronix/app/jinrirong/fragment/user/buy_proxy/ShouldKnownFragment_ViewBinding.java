/*
 * Binds the "should know" WebView from the fragment's layout into wvShouldKnow, and throws if that
 * id is absent or is not a WebView. unbind clears the field again.
 */
package com.ralronix.app.jinrirong.fragment.user.buy_proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class ShouldKnownFragment_ViewBinding implements Unbinder {
    private ShouldKnownFragment target;

    @UiThread
    public ShouldKnownFragment_ViewBinding(ShouldKnownFragment target, View source) {
        this.target = target;

        target.wvShouldKnow = Utils.findRequiredViewAsType(source, R.id.wv_should_know, "field 'wvShouldKnow'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShouldKnownFragment target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvShouldKnow = null;
    }
}
