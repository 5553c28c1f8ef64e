/*
 * Submits a withdrawal. The submit button wraps the typed amount in a JSON object and sends it
 * with the user's token to the presenter. onWithdrawSubmitted toasts the server's message and, on
 * result 1, finishes with RESULT_OK for the calling screen. A second link opens the card binding
 * screen. Views here are found with findViewById in initView rather than bound by annotation.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.view.View;
import android.widget.EditText;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.product.presenter.WithdrawPresenter;
import com.ralronix.app.jinrirong.activity.product.view.WithdrawView;
import com.ralronix.app.jinrirong.activity.user.CollectUserCardInfoActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现: the amount goes to the server as dynamic {"money"}; the server refuses more than the
 * withdrawable money. A submitted withdrawal closes the screen with RESULT_OK.
 */
public class WithdrawActivity extends BaseMvpActivity<WithdrawView, WithdrawPresenter> implements WithdrawView {
    /**
     * Read only when submit is pressed, so the amount sent is whatever is typed at that moment.
     */
    private EditText mEtMoney;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        mEtMoney = findViewById(R.id.et_money);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject dynamic = new JSONObject();
                try {
                    // The trimmed text is sent as a string with no local check; an empty field
                    // sends "" and validation is left to the server's reply.
                    dynamic.put("money", mEtMoney.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON is turned into a string here, so typing " 100 " sends {"money":"100"}.
                mPresenter.submitWithdraw(UserManager.getInstance().getToken(), dynamic.toString());
            }
        });
        findViewById(R.id.tv_bind_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectUserCardInfoActivity.launchActivity(WithdrawActivity.this);
            }
        });
    }

    @Override
    public void onWithdrawSubmitted(HttpRespond httpRespond) {
        // The message is shown for both outcomes, so a refusal is explained while the screen stays
        // open.
        ToastUtils.showShort(this, httpRespond.message);
        if (httpRespond.result == 1) {
            setResult(RESULT_OK);
            finish();
        }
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
