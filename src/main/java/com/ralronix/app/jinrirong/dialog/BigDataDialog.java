package com.ralronix.app.jinrirong.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralronix.app.R;

/**
 * Shown while the self-test answers are being assessed; it cannot be cancelled by the user.
 */
public class BigDataDialog extends DialogFragment {

    public BigDataDialog() {
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_big_data, container, false);
    }
}
