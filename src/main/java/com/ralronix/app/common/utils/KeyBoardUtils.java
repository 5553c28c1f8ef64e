/*
 * Shows or hides the soft keyboard through InputMethodManager. It works either for a given
 * EditText or for whatever view holds focus when a touch goes down outside a set of excluded
 * views. That last check takes each MotionEvent and acts only on ACTION_DOWN.
 */
package com.ralronix.app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

public class KeyBoardUtils {
    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard when a touch goes down outside all of the given views.
     */
    public static void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<? extends View> excludeViews) {
        // Only the start of a touch decides, so moves and lifts never hide the keyboard.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        int[] at = new int[2];
        for (View view : excludeViews) {
            view.getLocationOnScreen(at);
            // The hit test uses screen coordinates, with left and top inclusive and right and
            // bottom exclusive; a view at x 100 with width 50 covers raw x 100 to 149.
            if (ev.getRawX() >= at[0] && ev.getRawX() < at[0] + view.getWidth()
                    && ev.getRawY() >= at[1] && ev.getRawY() < at[1] + view.getHeight()) {
                return;
            }
        }
        // Without a focused view there is no window token to hide the keyboard with, so nothing
        // happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
