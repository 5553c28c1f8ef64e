// Stand-in for Android-PickerView's OnOptionsSelectListener: called by OptionsPickerView on 确定
// with the selected index of each wheel (0 for a wheel that is not there).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
