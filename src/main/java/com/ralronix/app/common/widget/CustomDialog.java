/*
 * Builds a confirm dialog from a fixed layout. The builder collects a title, a text and an
 * optional listener. build() creates the dialog, fills its two text views and wires both buttons.
 * Title and text are copied into the views when build() runs. The listener is read from the
 * builder at each click, so a later setListener still takes effect. With no listener, either
 * button just dismisses the dialog.
 */
package com.ralronix.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralronix.app.R;

/**
 * A confirm dialog: a title, a text, and 取消 / 确定, each handed to the listener with the dialog
 * (the listener dismisses it).
 */
public class CustomDialog extends Dialog {

    public interface OnButtonClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * Private, so dialogs come only from Builder.build(), which also sets the content view.
     */
    private CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mContent;
        private OnButtonClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        public CustomDialog build() {
            final CustomDialog dialog = new CustomDialog(mContext);
            dialog.setContentView(R.layout.dialog_custom);
            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(mTitle);
            ((TextView) dialog.findViewById(R.id.tv_dialog_content)).setText(mContent);
            dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
                // mListener belongs to the builder and is read here at tap time, not captured when
                // the dialog was built.
                if (mListener != null) {
                    mListener.onCancel(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onConfirm(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
