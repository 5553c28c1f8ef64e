/*
 * Shows a titled AlertDialog list of exactly two labels and sends a tap to one of two listener
 * callbacks, chosen by position. The title, labels and listener sit in plain fields that
 * newInstance sets, not in an arguments bundle.
 */
package com.ralronix.app.jinrirong.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * A titled choice between two answers; the listener hears which one was tapped.
 */
public class ChooseDialog extends DialogFragment {
    private String title;
    private String first;
    private String second;
    private OnChoiceClickListener listener;

    public interface OnChoiceClickListener {
        void onChooseFirst();

        void onChooseSecond();
    }

    public static ChooseDialog newInstance(String title, String first, String second, OnChoiceClickListener listener) {
        ChooseDialog dialog = new ChooseDialog();
        dialog.title = title;
        dialog.first = first;
        dialog.second = second;
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(new String[]{first, second}, (d, which) -> {
                    // With no listener, a tap only closes the list.
                    if (listener == null) {
                        return;
                    }
                    // Position 0 is the first label. Any other position goes to the second, since
                    // the list holds only these two.
                    if (which == 0) {
                        listener.onChooseFirst();
                    } else {
                        listener.onChooseSecond();
                    }
                })
                .create();
    }
}
