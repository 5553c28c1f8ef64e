/*
 * Asks for confirmation before leaving. The positive button has no listener, so it only dismisses.
 * The negative button posts an EventBeanCloseProductRecommand on the default EventBus.
 */
package com.ralronix.app.jinrirong.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.ralronix.app.jinrirong.model.EventBeanCloseProductRecommand;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether the user really leaves a product's apply page; leaving closes the page.
 */
public class ProductRecommandExitDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog closes no page itself. Closing depends on a subscriber being registered on
        // the default bus when the event is posted.
        return new AlertDialog.Builder(getActivity())
                .setMessage("确定放弃这次借款机会吗？")
                .setPositiveButton("继续申请", null)
                .setNegativeButton("残忍离开", (dialog, which) ->
                        EventBus.getDefault().post(new EventBeanCloseProductRecommand()))
                .create();
    }
}
