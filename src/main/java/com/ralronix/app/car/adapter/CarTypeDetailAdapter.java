/*
 * Shows heading rows and car-detail rows from CarTypeDetailBean items. A detail row displays its
 * car name and passes its CarTypeDetail to the callback on every click. Nothing records which row
 * was chosen.
 */
package com.ralronix.app.car.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralronix.app.R;
import com.ralronix.app.car.SimpleCallback;
import com.ralronix.app.car.model.CarTypeDetail;
import com.ralronix.app.car.model.CarTypeDetailBean;

public class CarTypeDetailAdapter extends BaseMultiItemQuickAdapter<CarTypeDetailBean, BaseViewHolder> {
    private SimpleCallback<CarTypeDetail> mCarIDCallback;

    public CarTypeDetailAdapter(SimpleCallback<CarTypeDetail> callback) {
        super(null);
        mCarIDCallback = callback;
        // Type 0 reuses the heading layout of the series list. The type numbers must match
        // CarTypeDetailBean's itemType values.
        addItemType(0, R.layout.item_car_model);
        addItemType(1, R.layout.item_car_type_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeDetailBean item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 0:
                ((TextView) helper.getView(R.id.tv_car_model)).setText(item.getCarModel());
                break;
            case 1:
                final CarTypeDetail carTypeDetail = item.getCarTypeDetail();
                ((TextView) helper.getView(R.id.tv_car_detail)).setText(carTypeDetail.getCarName());
                // The listener is set again on each bind, so a recycled view reports the item it
                // is showing now. Clicking the same row twice fires the callback twice.
                helper.itemView.setOnClickListener(v -> {
                    if (mCarIDCallback != null) {
                        mCarIDCallback.callback(carTypeDetail);
                    }
                });
                break;
        }
    }
}
