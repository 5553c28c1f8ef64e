// Stand-in for Android-PickerView's OnTimeSelectListener: called by TimePickerView on 确定 with
// the selected date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
