/*
 * Collects a car-sale request and sends it through CarSalePresenter. The car type arrives as an
 * EventBus event after SelectCarTypeActivity is opened. The first-plate month comes from a
 * year-month wheel, and the city comes from a two-level wheel built from the area list passed to
 * onGetLocation. Each picker writes into a field and its TextView. saleCar reads those fields,
 * checks them in a fixed order and calls postSaleCar; onPostSaleCar then opens
 * CarSaleApplyActivity.
 */
package com.ralronix.app.car;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralronix.app.R;
import com.ralronix.app.car.activity.CarSaleApplyActivity;
import com.ralronix.app.car.activity.SelectCarTypeActivity;
import com.ralronix.app.car.model.CarSaleResult;
import com.ralronix.app.car.model.CarTypeDetail;
import com.ralronix.app.car.presenter.CarSalePresenter;
import com.ralronix.app.car.util.StringUtil;
import com.ralronix.app.car.view.CarSaleView;
import com.ralronix.app.common.utils.AppUtils;
import com.ralronix.app.common.utils.TimeUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.model.Area;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarSaleFragment extends BaseMvpFragment<CarSaleView, CarSalePresenter> implements CarSaleView {

    @BindView(R.id.et_input_phone_number)
    EditText mEtInputPhoneNum;
    @BindView(R.id.tv_position_city)
    TextView mTvPositionCity;
    @BindView(R.id.tv_first_card)
    TextView mTvFirstCard;
    @BindView(R.id.tv_car_type_name)
    TextView mTvCarTypeName;

    /**
     * Built from the first onGetLocation result and then kept, so later taps reopen it while it is
     * not showing instead of requesting the area list again.
     */
    private OptionsPickerView<Area> wheelCityPicker;
    private String sInputPhoneNum;
    /**
     * Holds the chosen month as "yyyy-MM". It stays null until the wheel is confirmed, and saleCar
     * checks for that null.
     */
    private String sSelectTime;
    /**
     * Id of the chosen child area, set only by the city wheel's confirm callback.
     */
    private String sSelectCityId;
    /**
     * Last CarTypeDetail received by selectCar; null until the first event.
     */
    private CarTypeDetail sSelectCar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_sale, container, false);
        ButterKnife.bind(this, rootView);
        // Registration lets selectCar receive CarTypeDetail events. It is paired with the
        // unregister in onDestroy, not with the view's lifetime, so a recreated view keeps it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return rootView;
    }

    @OnClick(R.id.tv_car_type_name)
    void selectCarType() {
        AppUtils.hideSoftInput(getActivity());
        startActivity(new Intent(getActivity(), SelectCarTypeActivity.class));
    }

    @OnClick(R.id.tv_first_card)
    void selectFirstCardDate() {
        AppUtils.hideSoftInput(getActivity());
        Date date = new Date(System.currentTimeMillis());
        // Year and month are formatted as text and parsed back to int. The month here runs from 1
        // to 12, while Calendar.set expects 0 to 11.
        int iYear = (int) Double.parseDouble(new SimpleDateFormat("yyyy").format(date));
        int iMonth = (int) Double.parseDouble(new SimpleDateFormat("MM").format(date));
        Calendar c = Calendar.getInstance();
        // The earliest selectable date is January 1 of five years back; 0 is January in Calendar.
        // With year Y and month 7, the wheel spans Y-5 January through Y July, because c2 is set
        // to (Y, 6, 1).
        c.set(iYear - 5, 0, 1);
        Calendar c2 = Calendar.getInstance();
        c2.set(iYear, iMonth - 1, 1);
        new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This "yyyy-MM" string is passed unchanged to postSaleCar as the first-plate
                // time.
                sSelectTime = TimeUtils.getTime(date, "yyyy-MM");
                mTvFirstCard.setText(sSelectTime);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setRangDate(c, c2).build()
                .show();
    }

    @OnClick(R.id.tv_position_city)
    void selectCarCity() {
        AppUtils.hideSoftInput(getActivity());
        // If the wheel already exists but is showing, this falls through to a new location
        // request.
        if (wheelCityPicker != null && !wheelCityPicker.isShowing()) {
            wheelCityPicker.show();
        } else {
            getPresenter().getLocationInfo();
        }
    }

    @OnClick(R.id.btn_sale_car)
    void saleCar() {
        AppUtils.hideSoftInput(getActivity());
        // Checks run in order: car type, time, city, then phone. The first one that fails shows a
        // toast and returns, so the request is sent only when all four pass.
        if (sSelectCar == null) {
            ToastUtils.showShort(getActivity(), "先选择车型");
            return;
        }
        if (sSelectTime == null) {
            ToastUtils.showShort(getActivity(), "先选择首次上牌时间");
            return;
        }

        if (TextUtils.isEmpty(sSelectCityId)) {
            ToastUtils.showShort(getActivity(), "请选择城市");
            return;
        }
        // The phone number is read from the field only at submit time; typing alone does not
        // update it.
        sInputPhoneNum = mEtInputPhoneNum.getText().toString();
        if (TextUtils.isEmpty(sInputPhoneNum)) {
            ToastUtils.showShort(getActivity(), "请输入手机号");
            return;
        } else if (!StringUtil.isMobileNO(sInputPhoneNum, 11)) {
            ToastUtils.showShort(getActivity(), "请输入正确手机号");
            return;
        }

        getPresenter().postSaleCar(sSelectCar.getID(), sSelectTime, sSelectCityId, sInputPhoneNum);
    }

    /**
     * EventBus calls this on the main thread, which setText needs. It is reached only while the
     * registration made in onCreateView is in force.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCar(CarTypeDetail result) {
        // A later event replaces the earlier choice.
        sSelectCar = result;
        mTvCarTypeName.setText(result.getCarName());
    }

    @Override
    protected CarSalePresenter createPresenter() {
        return new CarSalePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is gone, matching the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * No data is loaded on first show; the area list is fetched only when the city field is
     * tapped.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoadingView() {
        // Maps the presenter's loading callbacks onto the base class's loading dialog.
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetLocation(final List<Area> list) {
        // cityLists[i] holds the children of list[i], so the second wheel's options follow the
        // index chosen in the first.
        List<List<Area>> cityLists = new ArrayList<>();
        for (Area area : list) {
            cityLists.add(area.getChildren());
        }

        wheelCityPicker = new OptionsPickerBuilder(getActivity(), (option1, option2, option3, v) -> {
            // For example, option1 = 2 and option2 = 0 shows the third area's name followed
            // directly by its first child's name, with no separator, and stores that child's id.
            mTvPositionCity.setText(list.get(option1).getName() + list.get(option1).getChildren().get(option2).getName());
            sSelectCityId = list.get(option1).getChildren().get(option2).getId();
        })
                .setCancelColor(Color.parseColor("#434343"))
                .setSubmitColor(Color.parseColor("#D0021B"))
                .build();

        wheelCityPicker.setPicker(list, cityLists);
        wheelCityPicker.show();

    }

    @Override
    public void onPostSaleCar(CarSaleResult result) {
        // Opens the apply screen with the URL returned in the sale result.
        CarSaleApplyActivity.start(getActivity(), result.getTestUrl());
    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }
}
