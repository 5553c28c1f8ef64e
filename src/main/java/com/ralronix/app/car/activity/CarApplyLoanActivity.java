/*
 * Runs the car loan form and a self-scrolling list of recent deals above it. initData requests
 * both the deal notes and the loan questions. onGetLoanNoteInfo installs the list adapter and
 * starts mTick, which scrolls a third of the list's height every TICK_MILLIS and reschedules
 * itself until onDestroy removes it. The questions are turned into picker rows by QuestionRows,
 * which store answers in mAnswers. The city comes from a two-level picker built on first use.
 * submit checks name, sex, phone, every question and the city in that order, then posts; a
 * non-null result opens its web page and closes this form.
 */
package com.ralronix.app.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralronix.app.R;
import com.ralronix.app.car.model.CarApplyLoanResult;
import com.ralronix.app.car.model.CarLoanDealNote;
import com.ralronix.app.car.model.CarStatusInfo;
import com.ralronix.app.car.presenter.CarApplyLoanPresenter;
import com.ralronix.app.car.util.QuestionRows;
import com.ralronix.app.car.view.CarApplyLoanView;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.adpter.LoanNoteAdapter;
import com.ralronix.app.jinrirong.model.Area;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The car loan application: name, sex, phone, the option questions of the loan info and the city,
 * submitted together; above the form a ticker of recent deals. The submit's result page is shown
 * in place of this screen.
 */
public class CarApplyLoanActivity extends BaseMvpActivity<CarApplyLoanView, CarApplyLoanPresenter>
        implements CarApplyLoanView {
    /**
     * Milliseconds between ticker steps, and also before the first step.
     */
    private static final int TICK_MILLIS = 2000;

    private RecyclerView mRecyclerNote;
    private LinearLayout mLlOptions;
    private TextView mTvCity;
    /**
     * Empty until onGetApplyLoan, so the answer loop in submit checks nothing before the questions
     * arrive.
     */
    private List<CarStatusInfo> mQuestions = new ArrayList<>();
    /** The chosen option value by question name (AttrParentName). */
    private final Map<String, String> mAnswers = new HashMap<>();
    /**
     * Set in the same callback that builds mAreaPicker, so once it is non-null the picker exists.
     */
    private List<Area> mAreas;
    private OptionsPickerView<Area> mAreaPicker;
    private String mAreaId;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // For a 600 px tall list, each tick scrolls 200 px. The runnable posts itself again,
            // so it runs until removeCallbacks.
            mRecyclerNote.smoothScrollBy(0, mRecyclerNote.getHeight() / 3);
            mRecyclerNote.postDelayed(this, TICK_MILLIS);
        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CarApplyLoanActivity.class));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_car_apply_loan;
    }

    @Override
    protected void initView() {
        mRecyclerNote = findViewById(R.id.recycler_loan_note);
        mRecyclerNote.setLayoutManager(new LinearLayoutManager(this));
        mLlOptions = findViewById(R.id.ll_loan_options);
        mTvCity = findViewById(R.id.tv_position_city);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTvCity.setOnClickListener(v -> selectCity());
        findViewById(R.id.btn_apply_loan).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        mPresenter.getLoanNoteInfo();
        mPresenter.getApplyLoanInfo();
    }

    private void selectCity() {
        if (mAreas == null) {
            mPresenter.getLocationInfo();
        } else {
            mAreaPicker.show();
        }
    }

    private void submit() {
        String name = ((EditText) findViewById(R.id.et_input_name)).getText().toString().trim();
        String mobile = ((EditText) findViewById(R.id.et_input_phone_number)).getText().toString().trim();
        // -1 while no sex button is checked.
        int sexId = ((RadioGroup) findViewById(R.id.rg_sex)).getCheckedRadioButtonId();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(this, "请输入姓名");
            return;
        }
        if (sexId == -1) {
            ToastUtils.showShort(this, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(this, "请输入手机号");
            return;
        }
        // Every loaded question must be answered; the toast names the first unanswered one by its
        // title.
        for (CarStatusInfo question : mQuestions) {
            if (!mAnswers.containsKey(question.getAttrParentName())) {
                ToastUtils.showShort(this, "请选择" + question.getAttrParentTitle());
                return;
            }
        }
        // Stays null until a city is picked in the area picker.
        if (mAreaId == null) {
            ToastUtils.showShort(this, "请选择城市");
            return;
        }
        // rb_male sends 男 and any other checked button sends 女. Only the answers named sbgjjqk,
        // qccqqk and jkje are sent, whatever other questions were loaded.
        mPresenter.postApplyLoan(name, sexId == R.id.rb_male ? "男" : "女", mobile, mAnswers.get("sbgjjqk"),
                mAnswers.get("qccqqk"), mAnswers.get("jkje"), mAreaId);
    }

    @Override
    public void onGetLocation(List<Area> areas) {
        if (areas == null) {
            return;
        }
        mAreas = areas;
        // Same two-level layout as the valuation screen's picker, but the row shows only the city
        // name.
        List<List<Area>> cities = new ArrayList<>();
        for (Area area : areas) {
            cities.add(area.getChildren());
        }
        mAreaPicker = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> {
            Area city = cities.get(o1).get(o2);
            mAreaId = city.getId();
            mTvCity.setText(city.getName());
        }).build();
        mAreaPicker.setPicker(areas, cities);
        mAreaPicker.show();
    }

    @Override
    public void onGetApplyLoan(List<CarStatusInfo> infos) {
        if (infos != null) {
            // Replaced so that submit checks exactly the questions now on screen.
            mQuestions = infos;
            QuestionRows.fill(this, mLlOptions, infos, mAnswers);
        }
    }

    @Override
    public void onGetLoanNoteInfo(List<CarLoanDealNote> notes) {
        mRecyclerNote.setAdapter(new LoanNoteAdapter(this, notes));
        // Removing before posting keeps repeated callbacks from stacking several tickers, which
        // would scroll faster.
        mRecyclerNote.removeCallbacks(mTick);
        mRecyclerNote.postDelayed(mTick, TICK_MILLIS);
    }

    @Override
    public void onPostApplyLoan(CarApplyLoanResult result) {
        if (result == null) {
            ToastUtils.showShort(this, "提交失败，请核对资料或稍后再试");
            return;
        }
        // The result page takes over and finish takes the form off the back stack.
        H5Activity.start(this, "申请结果", result.getTestUr());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker so it cannot touch the list after the activity is gone.
        mRecyclerNote.removeCallbacks(mTick);
        super.onDestroy();
    }

    @Override
    protected CarApplyLoanPresenter createPresenter() {
        return new CarApplyLoanPresenter();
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
        ToastUtils.showShort(this, "网络连接失败");
    }

    @Override
    public void onTokenInvalidate() {
    }
}
