/*
 * Shows the given items as a titled AlertDialog list and passes the tapped position to the
 * listener that newInstance set.
 */
package com.ralronix.app.jinrirong.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * A titled list of answers; the listener hears the index of the tapped one.
 */
public class ChooseDialog2 extends DialogFragment {
    private String title;
    private String[] items;
    private OnChoiceClickListener listener;

    public interface OnChoiceClickListener {
        void onChoose(int index);
    }

    public static ChooseDialog2 newInstance(String title, String[] items, OnChoiceClickListener listener) {
        ChooseDialog2 dialog = new ChooseDialog2();
        dialog.title = title;
        // The array is kept as given and not copied. Its order sets the indices the listener
        // receives.
        dialog.items = items;
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(items, (d, which) -> {
                    // With no listener, a tap only closes the list.
                    if (listener != null) {
                        listener.onChoose(which);
                    }
                })
                .create();
    }
}
