/*
 * Binds the fragment's two ViewStub fields to views found in the inflated layout, and clears them
 * again on unbind. The constructor fills both fields straight away. Unbind may run only once,
 * because it nulls the stored target.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class HomePage3Fragment_ViewBinding implements Unbinder {
    private HomePage3Fragment target;

    @UiThread
    public HomePage3Fragment_ViewBinding(HomePage3Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing or is not a ViewStub, so
        // a layout mismatch shows up here and not later.
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'mEmpty'", ViewStub.class);
        target.mData = Utils.findRequiredViewAsType(source, R.id.vs_data, "field 'mData'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePage3Fragment target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmpty = null;
        target.mData = null;
    }
}
