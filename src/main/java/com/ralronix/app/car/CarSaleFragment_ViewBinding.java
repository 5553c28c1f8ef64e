/*
 * Ties CarSaleFragment's annotated fields and click handlers to the views of an inflated layout
 * and releases them on unbind. The constructor looks up each id in the source view and assigns the
 * typed view to the fragment's field. It also attaches a DebouncingOnClickListener that forwards
 * to the matching fragment method. Views with a listener are also kept in the view fields so
 * unbind can detach their listeners. unbind may run once: it clears the target, the fragment's
 * view fields and each stored listener.
 */
package com.ralronix.app.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class CarSaleFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CarSaleFragment target;

    private View view2131297019;
    private View view2131297054;
    private View view2131297120;
    private View view2131296338;

    @UiThread
    public CarSaleFragment_ViewBinding(final CarSaleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and method, which makes that error message specific.
        view = Utils.findRequiredView(source, R.id.tv_car_type_name, "field 'mTvCarTypeName' and method 'selectCarType'");
        target.mTvCarTypeName = Utils.castView(view, R.id.tv_car_type_name, "field 'mTvCarTypeName'", TextView.class);
        view2131297019 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not open two pickers or start the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCarType();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_first_card, "field 'mTvFirstCard' and method 'selectFirstCardDate'");
        target.mTvFirstCard = Utils.castView(view, R.id.tv_first_card, "field 'mTvFirstCard'", TextView.class);
        view2131297054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectFirstCardDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_position_city, "field 'mTvPositionCity' and method 'selectCarCity'");
        target.mTvPositionCity = Utils.castView(view, R.id.tv_position_city, "field 'mTvPositionCity'", TextView.class);
        view2131297120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCarCity();
            }
        });
        // The phone EditText has no click handler, so it is only assigned to the field and not
        // stored here.
        target.mEtInputPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_input_phone_number, "field 'mEtInputPhoneNum'", EditText.class);
        // The submit button has a click binding but no field on the fragment.
        view = Utils.findRequiredView(source, R.id.btn_sale_car, "method 'saleCar'");
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saleCar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarSaleFragment target = this.target;
        // A second call fails fast instead of clearing already-null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCarTypeName = null;
        target.mTvFirstCard = null;
        target.mTvPositionCity = null;
        target.mEtInputPhoneNum = null;

        // Removing the listeners drops the views' references back to the fragment through the
        // forwarding closures.
        view2131297019.setOnClickListener(null);
        view2131297019 = null;
        view2131297054.setOnClickListener(null);
        view2131297054 = null;
        view2131297120.setOnClickListener(null);
        view2131297120 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
