// Stand-in for Android-PickerView's TimePickerView: a dialog with one wheel per shown field
// (year, month, day, hours, minutes, seconds as setType says), each listing only the values that
// keep the date inside the range given the fields before it. It opens on the current time (held
// inside the range); fields not shown take their lowest value in the range. 确定 reports the Date
// of the selected fields. Dialog and test ids: see BasePickerView (wheel 1 is the first shown
// field, e.g. the year).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final int[] from = new int[6];
    private final int[] to = new int[6];
    private final int[] value = new int[6];
    private final List<Integer> shown = new ArrayList<>();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar start, Calendar end) {
        super(context, 0xFF057DFF, 0xFF057DFF);
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        Calendar now = Calendar.getInstance();
        Calendar initial = now.before(start) ? start : now.after(end) ? end : now;
        for (int k = 0; k < 6; k++) {
            from[k] = start.get(FIELDS[k]);
            to[k] = end.get(FIELDS[k]);
            value[k] = initial.get(FIELDS[k]);
            if (type[k]) {
                shown.add(k);
            }
        }
        clamp(0);
    }

    /** True when the fields before k all equal those of the bound. */
    private boolean atBound(int[] bound, int k) {
        for (int j = 0; j < k; j++) {
            if (value[j] != bound[j]) {
                return false;
            }
        }
        return true;
    }

    private int low(int k) {
        return atBound(from, k) ? from[k] : k == 2 ? 1 : 0;
    }

    private int high(int k) {
        if (atBound(to, k)) {
            return to[k];
        }
        if (k == 2) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value[0], value[1], 1);
            return c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return k == 1 ? 11 : k == 3 ? 23 : 59;
    }

    /** Holds fields k.. inside the range; fields not shown take their lowest value. */
    private void clamp(int k) {
        for (; k < 6; k++) {
            value[k] = type[k] ? Math.max(low(k), Math.min(high(k), value[k])) : low(k);
        }
    }

    @Override
    int wheelCount() {
        return shown.size();
    }

    @Override
    void fillWheels(int first) {
        for (int w = first; w < shown.size(); w++) {
            int k = shown.get(w);
            List<Integer> values = new ArrayList<>();
            for (int v = low(k); v <= high(k); v++) {
                values.add(k == 1 ? v + 1 : v);
            }
            fill(w, values, labels[k], value[k] - low(k));
        }
    }

    @Override
    void select(int wheel, int position) {
        int k = shown.get(wheel);
        value[k] = low(k) + position;
        clamp(k + 1);
    }

    @Override
    void submit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1], value[2], value[3], value[4], value[5]);
        listener.onTimeSelect(c.getTime(), v);
    }
}
