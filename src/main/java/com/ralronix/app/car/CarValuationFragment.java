/*
 * Collects a car type, city, mileage, status answers and mortgage fields, and submits them as a
 * free valuation. The fragment subscribes to EventBus for its whole life so that a CarTypeDetail
 * chosen in SelectCarTypeActivity lands in selectCar. load, run on first lazy load and on each
 * return to visibility, fetches the status questions and the agreement until each has arrived, and
 * refreshes the beat count every time. The city picker is built on the first tap from the
 * presenter's area list. submit checks the inputs in a fixed order and posts them; a non-null
 * answer opens CarValuationResultActivity.
 */
package com.ralronix.app.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralronix.app.R;
import com.ralronix.app.car.activity.CarBuyActivity;
import com.ralronix.app.car.activity.CarValuationResultActivity;
import com.ralronix.app.car.activity.H5Activity;
import com.ralronix.app.car.activity.SelectCarTypeActivity;
import com.ralronix.app.car.model.CarMortgageNoteItem;
import com.ralronix.app.car.model.CarStatusInfo;
import com.ralronix.app.car.model.CarTypeDetail;
import com.ralronix.app.car.model.CarUserServiceAgreementModel;
import com.ralronix.app.car.model.CarValuationBeatingNum;
import com.ralronix.app.car.presenter.CarValuationPresenter;
import com.ralronix.app.car.util.QuestionRows;
import com.ralronix.app.car.view.CarValuationView;
import com.ralronix.app.common.utils.AppUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.model.Area;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Free valuation (tab 2): car type (from SelectCarTypeActivity over EventBus), city, mileage and
 * the car status questions with the mortgage fields, under the service agreement. A submitted
 * valuation opens its result screen.
 */
public class CarValuationFragment extends BaseMvpFragment<CarValuationView, CarValuationPresenter> implements CarValuationView {
    /**
     * Kept so that initView and submit can look views up after inflation.
     */
    private View mRoot;
    private TextView mTvCarTypeName;
    private TextView mTvPositionCity;
    private TextView mTvBeatingNum;
    private TextView mTvAgreement;
    private LinearLayout mLlCarStatus;
    /**
     * Null until the first non-null area list arrives; after that, tapping the city reopens this
     * picker without another request.
     */
    private OptionsPickerView<Area> mCityPicker;
    /**
     * Set only by selectCar; while it is null, submit stops at the first check.
     */
    private CarTypeDetail mSelectCar;
    /**
     * Id of the second-level area picked in mCityPicker.
     */
    private String mSelectCityId;
    private CarUserServiceAgreementModel mAgreement;
    /**
     * Becomes true once a non-null question list arrives, so load stops requesting it; fill runs
     * at most once per successful fetch.
     */
    private boolean mHasQuestions;
    /** The status answers by question name: qczt, MortgageDate, dyajnx. */
    private final Map<String, String> mAnswers = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the fragment stays subscribed while
        // SelectCarTypeActivity is on top.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_car_valuation, container, false);
        return mRoot;
    }

    @Override
    protected void initView() {
        mTvCarTypeName = mRoot.findViewById(R.id.tv_car_type_name);
        mTvPositionCity = mRoot.findViewById(R.id.tv_position_city);
        mTvBeatingNum = mRoot.findViewById(R.id.tv_beating_num);
        mTvAgreement = mRoot.findViewById(R.id.tv_agreement);
        mLlCarStatus = mRoot.findViewById(R.id.ll_car_status);
        mTvCarTypeName.setOnClickListener(v -> {
            AppUtils.hideSoftInput(getActivity());
            // No result is awaited; the chosen car comes back through selectCar.
            startActivity(new Intent(getActivity(), SelectCarTypeActivity.class));
        });
        mTvPositionCity.setOnClickListener(v -> {
            AppUtils.hideSoftInput(getActivity());
            // The first tap only requests areas, and onGetLocation shows the picker. If that list
            // comes back null, the picker stays null and the next tap asks again.
            if (mCityPicker == null) {
                getPresenter().getLocationInfo();
            } else {
                mCityPicker.show();
            }
        });
        mTvAgreement.setOnClickListener(v -> {
            // Taps are ignored until onGetUserAgreement has stored an agreement.
            if (mAgreement != null) {
                H5Activity.start(getActivity(), mAgreement.getTitle(), mAgreement.getUrl());
            }
        });
        mRoot.findViewById(R.id.tv_buy_car).setOnClickListener(v -> CarBuyActivity.start(getActivity()));
        mRoot.findViewById(R.id.btn_valuation).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        load();
    }

    /** Signing in happens on other screens, so what failed without a session is asked again. */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            load();
        }
    }

    private void load() {
        // Each guard requests only what is still missing, while the beat count is fetched on every
        // call.
        if (!mHasQuestions) {
            getPresenter().getCarStatusInfo();
        }
        if (mAgreement == null) {
            getPresenter().getUserAgreement();
        }
        getPresenter().getValuationNum();
    }

    private void submit() {
        AppUtils.hideSoftInput(getActivity());
        // Read fresh on each submit. The mortgage amount is not checked and may go out empty.
        String mileage = ((EditText) mRoot.findViewById(R.id.et_car_mileage)).getText().toString().trim();
        String mortgageMoney = ((EditText) mRoot.findViewById(R.id.et_mortgage_money)).getText().toString().trim();
        // The checks run in order and the first failure toasts and returns; with neither car nor
        // city chosen, only the car hint shows.
        if (mSelectCar == null) {
            ToastUtils.showShort(getActivity(), "先选择车型");
            return;
        }
        if (TextUtils.isEmpty(mSelectCityId)) {
            ToastUtils.showShort(getActivity(), "请选择城市");
            return;
        }
        if (TextUtils.isEmpty(mileage)) {
            ToastUtils.showShort(getActivity(), "请输入行驶里程");
            return;
        }
        // Only the qczt answer is required. MortgageDate and dyajnx may be unanswered and go out
        // as "".
        if (!mAnswers.containsKey("qczt")) {
            ToastUtils.showShort(getActivity(), "请选择车辆状态");
            return;
        }
        if (!((CheckBox) mRoot.findViewById(R.id.cb_agreement)).isChecked()) {
            ToastUtils.showShort(getActivity(), "请阅读并同意服务协议");
            return;
        }
        // The qczt lookup cannot be null here, because the containsKey check above already passed.
        getPresenter().postFreeValuation(mSelectCar.getID(), mSelectCityId, mileage, mAnswers.get("qczt"),
                valueOf("MortgageDate"), mortgageMoney, valueOf("dyajnx"));
    }

    private String valueOf(String name) {
        // Returns "" rather than null for an unanswered question.
        return mAnswers.containsKey(name) ? mAnswers.get(name) : "";
    }

    /**
     * Delivered on the main thread because it writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCar(CarTypeDetail result) {
        mSelectCar = result;
        mTvCarTypeName.setText(result.getCarName());
    }

    @Override
    public void onGetLocation(List<Area> areas) {
        // A null list means the fetch failed; the picker stays unbuilt.
        if (areas == null) {
            return;
        }
        // cities.get(i) holds the children of areas.get(i), which is how the second picker column
        // follows the first.
        List<List<Area>> cities = new ArrayList<>();
        for (Area area : areas) {
            cities.add(area.getChildren());
        }
        mCityPicker = new OptionsPickerBuilder(getActivity(), (o1, o2, o3, v) -> {
            Area city = cities.get(o1).get(o2);
            mSelectCityId = city.getId();
            // The province and city names are joined with no separator, so "A" and "B" show as
            // "AB".
            mTvPositionCity.setText(areas.get(o1).getName() + city.getName());
        }).build();
        mCityPicker.setPicker(areas, cities);
        mCityPicker.show();
    }

    @Override
    public void onGetUserAgreement(CarUserServiceAgreementModel agreement) {
        if (agreement != null) {
            mAgreement = agreement;
            mTvAgreement.setText("《" + agreement.getTitle() + "》");
        }
    }

    @Override
    public void onGetBeatingNum(CarValuationBeatingNum num) {
        if (num != null) {
            // For example, a count of 1200 reads "爱车估值已击败1200位车主".
            mTvBeatingNum.setText(String.format(Locale.CHINA, "爱车估值已击败%d位车主", num.getHisNumber()));
        }
    }

    @Override
    public void onGetCarInfo(List<CarStatusInfo> infos) {
        if (infos != null) {
            mHasQuestions = true;
            // fill clears both mLlCarStatus and mAnswers before adding rows, so it also wipes any
            // earlier answers.
            QuestionRows.fill(getActivity(), mLlCarStatus, infos, mAnswers);
        }
    }

    @Override
    public void onPostFreeValuation(CarMortgageNoteItem valuation) {
        // A null answer is treated as a failed valuation; the form is kept for correction.
        if (valuation == null) {
            ToastUtils.showShort(getActivity(), "估值失败，请核对车辆信息");
            return;
        }
        // The car and city ids are passed along with the record id, unlike the record list, which
        // passes nulls.
        CarValuationResultActivity.start(getActivity(), valuation.getID(), mSelectCar.getID(), mSelectCityId);
        // A new valuation can change the beat count, so it is fetched again.
        getPresenter().getValuationNum();
    }

    @Override
    protected CarValuationPresenter createPresenter() {
        return new CarValuationPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkConnectFailed() {
    }

    @Override
    public void onTokenInvalidate() {
    }
}
