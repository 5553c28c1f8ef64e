package com.ralronix.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "send code" label: after a code was sent it shows the seconds left and cannot be tapped
 * until they have run out, then shows its own text again.
 */
public class CountDownTextView extends TextView {
    private CharSequence mNormalText;
    private int mSecondsLeft;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecondsLeft > 0) {
                setText(mSecondsLeft + "s");
                mSecondsLeft--;
                postDelayed(this, 1000);
            } else {
                setText(mNormalText);
                setEnabled(true);
            }
        }
    };

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown(int seconds) {
        if (isEnabled()) {
            mNormalText = getText();
        }
        removeCallbacks(mTick);
        setEnabled(false);
        mSecondsLeft = seconds;
        mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
