// Stand-in for Android-PickerView's OptionsPickerView: a dialog with one wheel, or two where the
// second lists the entry of the second-level list that belongs to the first wheel's selection.
// 确定 reports (first index, second index, 0). Dialog and test ids: see BasePickerView.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private int selected1;
    private int selected2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor, int submitColor) {
        super(context, cancelColor, submitColor);
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items;
        options2 = options2Items;
        selected1 = 0;
        selected2 = 0;
        reset();
    }

    @Override
    int wheelCount() {
        return options2 == null ? 1 : 2;
    }

    @Override
    void fillWheels(int first) {
        if (first == 0) {
            fill(0, options1, "", selected1);
        }
        if (options2 != null && first <= 1) {
            List<T> second = selected1 < options2.size() ? options2.get(selected1) : null;
            fill(1, second == null ? new ArrayList<T>() : second, "", selected2);
        }
    }

    @Override
    void select(int wheel, int position) {
        if (wheel == 0) {
            selected1 = position;
            selected2 = 0;
        } else {
            selected2 = position;
        }
    }

    @Override
    void submit(View v) {
        listener.onOptionsSelect(selected1, selected2, 0, v);
    }
}
