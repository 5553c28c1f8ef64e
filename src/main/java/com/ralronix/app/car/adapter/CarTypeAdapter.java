/*
 * Shows a RecyclerView list that mixes heading rows (type 0) with selectable series rows (type 1),
 * built from CarTypeBrandBean items. When a series row that is not already selected is clicked,
 * its CarTypeModel goes to the callback first. The adapter then stores that row's position and
 * redraws the whole list, so only that row is tinted. setNewData clears the stored position before
 * new rows load, so a position from the old list is never highlighted in the new one.
 */
package com.ralronix.app.car.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralronix.app.R;
import com.ralronix.app.car.SimpleCallback;
import com.ralronix.app.car.model.CarTypeBrandBean;
import com.ralronix.app.car.model.CarTypeModel;

import java.util.List;

public class CarTypeAdapter extends BaseMultiItemQuickAdapter<CarTypeBrandBean, BaseViewHolder> {
    private SimpleCallback<CarTypeModel> mCarIDCallback;
    /**
     * -1 means no row is selected, because no adapter position is negative.
     */
    private int selectPos = -1;

    public CarTypeAdapter(SimpleCallback<CarTypeModel> callback) {
        // The adapter starts with no items. The view type numbers registered here must match the
        // itemType values set by CarTypeBrandBean's constructors: 0 for a text heading, 1 for a
        // series.
        super(null);
        mCarIDCallback = callback;
        addItemType(0, R.layout.item_car_model);
        addItemType(1, R.layout.item_car_type);
    }

    public void setSelectPos(int pos) {
        this.selectPos = pos;
        // A full refresh is needed because the row that was highlighted before must also be
        // rebound, so that it gets the transparent background again.
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBrandBean item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 0:
                ((TextView) helper.getView(R.id.tv_car_model)).setText(item.getCarModel());
                break;
            case 1:
                final CarTypeModel carTypeModel = item.getCarTypeModel();
                ((TextView) helper.getView(R.id.tvTypeName)).setText(carTypeModel.getSeriesName());
                // Both branches set the colour because recycled row views keep whatever background
                // they were last given.
                if (selectPos == helper.getAdapterPosition()) {
                    helper.itemView.setBackgroundColor(Color.parseColor("#30D0021B"));
                } else {
                    helper.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                }
                helper.itemView.setOnClickListener(v -> {
                    // Clicking the row that is already selected returns early, so the callback
                    // fires only when the selection changes.
                    if (selectPos == helper.getAdapterPosition()) {
                        return;
                    }
                    if (mCarIDCallback != null) {
                        mCarIDCallback.callback(carTypeModel);
                    }
                    // This runs after the callback, so getSelectPos called inside the callback
                    // still returns the previous position.
                    setSelectPos(helper.getAdapterPosition());
                });
                break;
        }
    }

    @Override
    public void setNewData(@Nullable List<CarTypeBrandBean> data) {
        selectPos = -1;
        super.setNewData(data);
    }
}
