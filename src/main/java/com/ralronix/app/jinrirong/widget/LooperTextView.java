/*
 * setTipList copies the tips, shows the first and schedules mNext, which moves to the next index
 * and posts itself again. Detaching removes the pending runnable and stops the loop; another
 * setTipList restarts it.
 */
package com.ralronix.app.jinrirong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker: shows each tip in turn, the next one every three seconds.
 */
public class LooperTextView extends TextView {
    private final List<String> mTips = new ArrayList<>();
    private int mIndex;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mTips.isEmpty()) {
                // Wraps round: with three tips, index 2 moves to 0.
                mIndex = (mIndex + 1) % mTips.size();
                setText(mTips.get(mIndex));
                postDelayed(this, 3000);
            }
        }
    };

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void setTipList(List<String> tips) {
        // Drops any pending step first, so two loops never run side by side.
        removeCallbacks(mNext);
        mTips.clear();
        // A null list throws from addAll; the copy keeps later changes by the caller out.
        mTips.addAll(tips);
        mIndex = 0;
        // With no tips the text is emptied; the posted step then finds the list empty and does not
        // post again.
        setText(mTips.isEmpty() ? "" : mTips.get(0));
        postDelayed(mNext, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
