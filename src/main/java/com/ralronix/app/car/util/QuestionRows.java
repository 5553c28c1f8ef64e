/*
 * Turns each option question into a tappable row backed by its own single-column picker. fill
 * first empties the parent and the answers map, so calling it again replaces the rows and forgets
 * earlier picks.
 */
package com.ralronix.app.car.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralronix.app.R;
import com.ralronix.app.car.model.AttrInfo;
import com.ralronix.app.car.model.CarStatusInfo;

import java.util.List;
import java.util.Map;

/**
 * Option questions as rows: a tap on a row picks one of its options, whose value is kept in the
 * answers under the question's name (AttrParentName).
 */
public class QuestionRows {

    public static void fill(Context context, ViewGroup parent, List<CarStatusInfo> questions, Map<String, String> answers) {
        parent.removeAllViews();
        answers.clear();
        for (CarStatusInfo question : questions) {
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_car_option_row, parent, false);
            row.setText(question.getAttrParentTitle());
            List<AttrInfo> options = question.getAttrParentValue();
            OptionsPickerView<AttrInfo> picker = new OptionsPickerBuilder(context, (o1, o2, o3, v) -> {
                // The stored value is the option's AttrChildValue, while the row shows its
                // AttrChildName. Picking option 0 stores its value under the question's name and
                // relabels the row as the title plus "：" plus that option's name.
                answers.put(question.getAttrParentName(), options.get(o1).getAttrChildValue());
                row.setText(question.getAttrParentTitle() + "：" + options.get(o1).getAttrChildName());
            }).build();
            picker.setPicker(options);
            row.setOnClickListener(v -> picker.show());
            parent.addView(row);
        }
    }
}
