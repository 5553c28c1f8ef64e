package com.ralronix.app.car.activity;

import android.app.Activity;
import android.content.Intent;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseActivity;

/**
 * The car loan application form.
 */
public class CarApplyLoanActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CarApplyLoanActivity.class));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_car_apply_loan;
    }

    @Override
    protected void initView() {
    }
}
