// Stand-in for Android-PickerView's BasePickerView: the dialog that OptionsPickerView and
// TimePickerView share. One ListView per wheel (a click selects an item; the wheels after it are
// refilled to follow), above them a row with 取消 (dismisses) and 确定 (dismisses and reports).
// Items show IPickerViewData.getPickerViewText() when they implement it, else toString().
// Ids, for tests: wheel n (1 = first wheel shown) is the ListView with id n; 取消 is
// android.R.id.button2 and 确定 android.R.id.button1. From a Robolectric test:
//   Dialog d = ShadowDialog.getLatestDialog();
//   ((ListView) d.findViewById(1)).performItemClick(null, 2, 2);
//   d.findViewById(android.R.id.button1).performClick();
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {
    final Context context;
    private final int cancelColor;
    private final int submitColor;
    private Dialog dialog;
    private ListView[] wheels;

    BasePickerView(Context context, int cancelColor, int submitColor) {
        this.context = context;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    abstract int wheelCount();

    /** Fills wheels first..wheelCount()-1 from the current selection. */
    abstract void fillWheels(int first);

    /** Records a click on an item of a wheel. */
    abstract void select(int wheel, int position);

    abstract void submit(View v);

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Drops the built dialog, so the next show() builds it for new data. */
    void reset() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    void fill(int wheel, List<?> items, String suffix, int selected) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add((item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item)) + suffix);
        }
        ListView list = wheels[wheel];
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, texts));
        if (selected >= 0 && selected < texts.size()) {
            list.setItemChecked(selected, true);
            list.setSelection(selected);
        }
    }

    private Dialog createDialog() {
        final Dialog d = new Dialog(context);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("取消", cancelColor, android.R.id.button2, Gravity.START, dp, v -> d.dismiss()),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", submitColor, android.R.id.button1, Gravity.END, dp, v -> {
            d.dismiss();
            submit(v);
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        wheels = new ListView[wheelCount()];
        for (int i = 0; i < wheels.length; i++) {
            final int wheel = i;
            wheels[i] = new ListView(context);
            wheels[i].setId(i + 1);
            wheels[i].setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            wheels[i].setOnItemClickListener((parent, view, position, id) -> {
                select(wheel, position);
                fillWheels(wheel + 1);
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, (int) (200 * dp), 1));
        }
        root.addView(row);
        fillWheels(0);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.getWindow().setGravity(Gravity.BOTTOM);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return d;
    }

    private TextView button(String text, int color, int id, int gravity, float dp, View.OnClickListener click) {
        TextView b = new TextView(context);
        b.setId(id);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(16);
        b.setGravity(gravity);
        b.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        b.setOnClickListener(click);
        return b;
    }
}
