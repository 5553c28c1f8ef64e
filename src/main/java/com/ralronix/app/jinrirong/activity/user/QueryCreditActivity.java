/*
 * Collects a name, ID number and phone, packs them into a JSON string and submits them with the
 * stored login token through the presenter. A successful reply opens CreditInfoActivity with the
 * returned result under the "data" extra. A failed reply shows the server message. The history
 * link opens QueryHistoryActivity.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.QueryCreditPresenter;
import com.ralronix.app.jinrirong.activity.user.view.QueryCreditView;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PayOrder;
import com.ralronix.app.jinrirong.model.QueryResultBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Credit query: name, ID number and phone, all required. A submitted query opens its report.
 */
public class QueryCreditActivity extends BaseMvpActivity<QueryCreditView, QueryCreditPresenter> implements QueryCreditView {
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.et_id_card_num)
    EditText etIdCardNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_query_history)
    TextView tvQueryHistory;

    @Override
    protected QueryCreditPresenter createPresenter() {
        return new QueryCreditPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_query_credit;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
    }

    @OnClick(R.id.tv_query_history)
    public void onQueryHistoryClick() {
        startActivity(new Intent(this, QueryHistoryActivity.class));
    }

    /**
     * dynamic carries the fields as JSON: {"name", "idcard", "mobile"}.
     */
    @OnClick(R.id.btn_query)
    public void onQueryClick() {
        // The fields are trimmed so that input made only of spaces counts as empty in the check
        // below.
        String name = etTrueName.getText().toString().trim();
        String idcard = etIdCardNum.getText().toString().trim();
        String mobile = etPhone.getText().toString().trim();
        // If any one field is blank, a single prompt is shown and no request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard) || TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(this, "请填写完整信息");
            return;
        }
        JSONObject dynamic = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, and neither can occur
        // with these string keys and values, so the catch only logs.
        try {
            dynamic.put("name", name);
            dynamic.put("idcard", idcard);
            dynamic.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token is read at click time, so it reflects the current login.
        mPresenter.submitQuery(UserManager.getInstance().getToken(), dynamic.toString());
    }

    @Override
    public void onQuerySubmitted(HttpRespond<QueryResultBean> data) {
        if (data.result == 1) {
            // putExtra with data.data compiles only because QueryResultBean is Serializable or
            // Parcelable.
            startActivity(new Intent(this, CreditInfoActivity.class).putExtra("data", data.data));
        } else {
            ToastUtils.showShort(this, data.message);
        }
    }

    @Override
    public void onPayResult(HttpRespond<PayOrder> data) {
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
