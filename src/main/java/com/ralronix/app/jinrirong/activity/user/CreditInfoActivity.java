/*
 * Shows the credit query result passed in the intent: the person's name, ID number and phone, a
 * summary, and the score as the angle of a dashboard laid out half as tall as it is wide. While
 * the result has no report, a pay button replaces the report web view. The pay button calls
 * payReport, and a paid order leads to getReport. Any successful result that arrives in
 * onQuerySubmitted redraws the screen through show. Querying again goes back to the query screen
 * and closes this one.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.common.widget.DrashBoardView;
import com.ralronix.app.jinrirong.activity.user.presenter.QueryCreditPresenter;
import com.ralronix.app.jinrirong.activity.user.view.QueryCreditView;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PayOrder;
import com.ralronix.app.jinrirong.model.QueryResultBean;

/**
 * The report of a credit query (extra "data"): who it is about, the score on the dashboard and its
 * level. The full report stays locked behind the pay button until its order is paid.
 */
public class CreditInfoActivity extends BaseMvpActivity<QueryCreditView, QueryCreditPresenter> implements QueryCreditView {
    /** The scores the dashboard spans, from its left end to its right end. */
    private static final int SCORE_MIN = 350;
    private static final int SCORE_MAX = 950;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_query_again)
    Button btnQuery;
    @BindView(R.id.wv_web)
    WebView mWebView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_card_no)
    TextView mTvCardNo;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    DrashBoardView mBoardView;
    QueryResultBean mResult;

    @Override
    protected QueryCreditPresenter createPresenter() {
        return new QueryCreditPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_credit_info;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        // The dashboard is half the screen wide and half as tall as wide, for example 540 by 270
        // pixels on a 1080-pixel screen; index 0 places it before the container's other children.
        int size = getResources().getDisplayMetrics().widthPixels / 2;
        mBoardView = new DrashBoardView(this, null);
        mLlContainer.addView(mBoardView, 0, new LinearLayout.LayoutParams(size, size / 2));
        // The data extra is required, because show reads its fields without a null check.
        show((QueryResultBean) getIntent().getSerializableExtra("data"));
    }

    private void show(QueryResultBean result) {
        mResult = result;
        mTvName.setText(result.name);
        mTvCardNo.setText(result.idcard);
        mTvPhone.setText(result.mobile);
        tvInfo.setText(result.summary);
        // The score is clamped to 350 through 950 and turned into a 0 to 1 share of that span. For
        // example 650 gives (650 - 350) / 600 = 0.5, or 90 degrees, while 300 clamps to 350 and
        // gives 0 degrees.
        float share = (Math.max(SCORE_MIN, Math.min(SCORE_MAX, result.score)) - SCORE_MIN) / (float) (SCORE_MAX - SCORE_MIN);
        mBoardView.setAngle(180 * share);
        // A null report means the report is still locked, so only the pay button shows; once a
        // report is present the button is removed and the web view renders the HTML.
        boolean locked = result.report == null;
        btnPay.setVisibility(locked ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(locked ? View.GONE : View.VISIBLE);
        if (!locked) {
            // With a null base URL the HTML loads with about:blank as its base.
            mWebView.loadDataWithBaseURL(null, result.report, "text/html", "utf-8", null);
        }
    }

    @OnClick(R.id.btn_pay)
    public void onPayClick() {
        // mResult is the result currently shown, so its id names the report being paid for.
        mPresenter.payReport(UserManager.getInstance().getToken(), mResult.id);
    }

    @OnClick(R.id.btn_query_again)
    public void queryCreditAgain() {
        // CLEAR_TOP closes any screens above an existing query screen instead of stacking a new
        // one, and finish removes this screen too.
        startActivity(new Intent(this, QueryCreditActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onPayResult(HttpRespond<PayOrder> data) {
        // Both the call and the order must succeed; result 1 with paid other than 1 is handled
        // like a failure and shows the server's message.
        if (data.result == 1 && data.data.paid == 1) {
            mPresenter.getReport(UserManager.getInstance().getToken(), mResult.id);
        } else {
            ToastUtils.showShort(this, data.message);
        }
    }

    @Override
    public void onQuerySubmitted(HttpRespond<QueryResultBean> data) {
        if (data.result == 1) {
            // show replaces mResult, so later pay clicks use the new result's id.
            show(data.data);
        } else {
            ToastUtils.showShort(this, data.message);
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
    public void onTokenInvalidate() {
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(this, "网络连接失败，请稍后重试");
    }
}
