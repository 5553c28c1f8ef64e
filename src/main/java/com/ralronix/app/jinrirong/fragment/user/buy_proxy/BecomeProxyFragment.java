/*
 * Shows the agent screen and drives BecomeProxyPresenter. lazyLoadData asks for the levels, and
 * showProxyInfo fills the list and mLevels, then reselects a level whose price checkLevel shows.
 * mLevels and mChecked are shared state: a row tap or a reload moves mChecked, and the buy button
 * orders mLevels.get(mChecked). A paid order calls lazyLoadData again, so the new member type
 * comes from the server rather than being set locally.
 */
package com.ralronix.app.jinrirong.fragment.user.buy_proxy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.TextListAdapter;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.user.buy_proxy.presenter.BecomeProxyPresenter;
import com.ralronix.app.jinrirong.fragment.user.buy_proxy.view.BecomeProxyView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PayOrder;
import com.ralronix.app.jinrirong.model.ProxyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 成为代理: the member's type, the agent levels and the chosen one's price. Buying needs the
 * protocol switched on; it orders the level at the cashier, and only a paid order makes the member
 * an agent (type 2), which hides the buying part.
 */
public class BecomeProxyFragment extends BaseMvpFragment<BecomeProxyView, BecomeProxyPresenter> implements BecomeProxyView {
    /**
     * The member type that hides the buying part and shows the already-agent text.
     */
    private static final int TYPE_AGENT = 2;
    @BindView(R.id.tv_member_type)
    TextView tvMemberType;
    @BindView(R.id.tv_buy_info)
    TextView tvBuyInfo;
    @BindView(R.id.ll_buy_proxy)
    LinearLayout llBuyProxy;
    @BindView(R.id.rv_proxy_level)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price_text)
    TextView tvPriceText;
    @BindView(R.id.tv_proxy_price)
    TextView tvProxyPrice;
    @BindView(R.id.sw_protocol)
    Switch swProtocol;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    private final TextListAdapter mAdapter = new TextListAdapter();
    /**
     * Levels of the latest successful reply, in the order the list shows them; replaced on each
     * reload.
     */
    private List<ProxyInfo.Level> mLevels = new ArrayList<>();
    /**
     * Index into mLevels of the chosen level; starts at 0 and survives reloads.
     */
    private int mChecked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_become_proxy, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected BecomeProxyPresenter createPresenter() {
        return new BecomeProxyPresenter();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new TextListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                checkLevel(position);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        getPresenter().getProxyLevel(UserManager.getInstance().getToken());
    }

    @Override
    public void showProxyInfo(HttpRespond<ProxyInfo> info) {
        // A failed load only toasts the server's message; the previous levels, selection and price
        // stay on screen.
        if (info.result != 1) {
            ToastUtils.showShort(getActivity(), info.message);
            return;
        }
        tvMemberType.setText("当前身份：" + info.data.rule);
        llBuyProxy.setVisibility(info.data.type == TYPE_AGENT ? View.GONE : View.VISIBLE);
        if (info.data.type == TYPE_AGENT) {
            tvBuyInfo.setText("您已是代理会员");
        }
        mLevels = info.data.levels;
        // Rows are built in mLevels order, so a tapped adapter position is also the index
        // checkLevel reads from mLevels.
        List<String[]> rows = new ArrayList<>();
        for (ProxyInfo.Level level : mLevels) {
            rows.add(new String[]{level.name, level.desc});
        }
        mAdapter.addRows(rows, true, Integer.MAX_VALUE);
        // Keeps the earlier choice across a reload but pulls it back when the new list is shorter:
        // mChecked 3 with two levels gives min(3, 1) = 1.
        checkLevel(Math.min(mChecked, mLevels.size() - 1));
    }

    /**
     * Moves mChecked, the adapter's highlight and the price label together; a price of 98 shows as
     * "98元".
     */
    private void checkLevel(int position) {
        mChecked = position;
        mAdapter.setChecked(position);
        tvProxyPrice.setText(mLevels.get(position).price + "元");
    }

    @OnClick(R.id.btn_buy)
    void onBuyClick() {
        if (!swProtocol.isChecked()) {
            ToastUtils.showShort(getActivity(), "请先阅读并同意代理协议");
            return;
        }
        // Sends the chosen level's id, not its position, so the server gets the level the user
        // sees highlighted.
        getPresenter().buyProxy(UserManager.getInstance().getToken(), mLevels.get(mChecked).id);
    }

    @Override
    public void onProxyOrder(HttpRespond<PayOrder> order) {
        // The message is shown for success and failure alike; only result 1 goes on to show the
        // order.
        ToastUtils.showShort(getActivity(), order.message);
        if (order.result != 1) {
            return;
        }
        // For example, order_no A7, paid 1 and amount 198 give "订单A7 已支付 198元"; any paid value
        // other than 1 shows 待支付.
        tvBuyInfo.setText("订单" + order.data.order_no + (order.data.paid == 1 ? " 已支付 " : " 待支付 ") + order.data.amount + "元");
        if (order.data.paid == 1) {
            // Reloading fetches the new member type; once it is 2, showProxyInfo hides the buying
            // part.
            lazyLoadData();
        }
    }

    @OnClick(R.id.tv_user_protocol)
    void onUserProtocolClick() {
        startActivity(MyWebViewActivity.getIntent(getActivity(), "代理协议", RetrofitHelper.getBaseUrl() + "pages/proxy-protocol.html"));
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
