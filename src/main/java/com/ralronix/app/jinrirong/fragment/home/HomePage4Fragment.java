package com.ralronix.app.jinrirong.fragment.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralronix.app.R;
import com.ralronix.app.common.md5.SafeUtils;
import com.ralronix.app.common.utils.ShareUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.common.widget.CustomDialog;
import com.ralronix.app.common.widget.RoundImageView;
import com.ralronix.app.jinrirong.activity.user.HelpActivity;
import com.ralronix.app.jinrirong.activity.user.LoginActivity;
import com.ralronix.app.jinrirong.activity.user.MemberInfoActivity;
import com.ralronix.app.jinrirong.activity.user.PriceTableActivity;
import com.ralronix.app.jinrirong.activity.user.QueryCreditActivity;
import com.ralronix.app.jinrirong.activity.user.RongKeStoreActivity;
import com.ralronix.app.jinrirong.activity.user.SettingActivity;
import com.ralronix.app.jinrirong.activity.user.ShareActivity;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.view.MinePresenter;
import com.ralronix.app.jinrirong.fragment.home.view.MineView;
import com.ralronix.app.jinrirong.model.CenterInfo;
import com.ralronix.app.jinrirong.model.HtmlData;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.MemberInfoBean;
import com.ralronix.app.jinrirong.model.ModuleBean;
import com.ralronix.app.jinrirong.model.NewMessageBean;
import com.ralronix.app.jinrirong.widget.MyWaveView2;

import java.util.List;

/**
 * The agent's mine page: the member header over the wave, the wallet figures, the four module rows
 * (store, proxy, recommend, credit query) and the service rows. Pulling down reloads it.
 */
public class HomePage4Fragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
    /**
     * Request code for the login screen; a successful login reloads the page.
     */
    public static final int CODE_REFRESH = 101;

    @BindView(R.id.view_new_msg)
    View newMsg;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_settled)
    TextView tvSettled;
    @BindView(R.id.tv_billable)
    TextView tvBillable;
    @BindView(R.id.tv_rkd_name)
    TextView tvRkdName;
    @BindView(R.id.tv_rkd_des)
    TextView tvRkdDes;
    @BindView(R.id.tv_proxy_name)
    TextView tvProxyName;
    @BindView(R.id.tv_proxy_des)
    TextView tvProxyDes;
    @BindView(R.id.tv_recommend_name)
    TextView tvRecommendName;
    @BindView(R.id.tv_recommend_des)
    TextView tvRecommendDes;
    @BindView(R.id.tv_credit_name)
    TextView tvCreditName;
    @BindView(R.id.tv_credit_des)
    TextView tvCreditDes;
    @BindView(R.id.rl_query_credit)
    RelativeLayout rlQueryCredit;
    @BindView(R.id.rl_rkd)
    RelativeLayout rlRkd;
    @BindView(R.id.rl_proxy)
    RelativeLayout rlProxy;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.ll_first_two_level)
    LinearLayout llFirstTwo;
    @BindView(R.id.ll_second_two_level)
    LinearLayout llSecondTwo;
    @BindView(R.id.wv_wave)
    MyWaveView2 mMyWaveView2;

    private CenterInfo centerInfo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page4, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                lazyLoadData();
            }
        });
    }

    @Override
    protected void initData() {
        // The contact data; the contact rows ask again while it has not arrived.
        getPresenter().getUcPages();
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Member info, modules and the message flag; logged out, the header asks to log in.
     */
    @Override
    protected void lazyLoadData() {
        if (UserManager.getInstance().isLogin()) {
            String token = UserManager.getInstance().getToken();
            getPresenter().requestMemberInfo(token);
            getPresenter().requestModuleInfo(token);
            getPresenter().getMessageFlag(token);
        } else {
            showLoggedOut();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLogin()) {
            getPresenter().requestMemberInfo(UserManager.getInstance().getToken());
        }
    }

    private void showLoggedOut() {
        mRefreshLayout.setRefreshing(false);
        ivAvatar.setImageResource(R.mipmap.bg_avatar);
        tvNickname.setText("点击登录");
        tvPhone.setText("您好，欢迎使用");
        tvTotal.setText("0.00");
        tvSettled.setText("0.00");
        tvBillable.setText("0.00");
        newMsg.setVisibility(View.GONE);
    }

    private void jumpToLogin() {
        startActivityForResult(new Intent(getContext(), LoginActivity.class), CODE_REFRESH);
    }

    /** Starts the screen, or the login first while logged out. */
    private void open(Class<? extends Activity> screen) {
        if (!UserManager.getInstance().isLogin()) {
            jumpToLogin();
        } else {
            startActivity(new Intent(getActivity(), screen));
        }
    }

    @OnClick({R.id.rl_query_credit, R.id.rl_rkd, R.id.rl_proxy, R.id.rl_recommend})
    public void onRlClick(View view) {
        switch (view.getId()) {
            case R.id.rl_query_credit:
                open(QueryCreditActivity.class);
                break;
            case R.id.rl_rkd:
                open(RongKeStoreActivity.class);
                break;
            case R.id.rl_recommend:
                open(ShareActivity.class);
                break;
            default:
                // rl_proxy opens the membership purchase of the money issue, joined there.
                break;
        }
    }

    @OnClick(R.id.fl_user_info)
    public void gotoLogin() {
        if (!UserManager.getInstance().isLogin()) {
            jumpToLogin();
        }
    }

    // The wallet and income rows open the money screens of the money issue, joined there.
    @OnClick(R.id.ll_wallet)
    public void gotoMoney() {
    }

    @OnClick(R.id.ll_wallet2)
    public void gotoMoney2() {
    }

    @OnClick(R.id.ll_total_income)
    public void gotoIncome() {
    }

    @OnClick(R.id.ll_member_info)
    public void gotoMemberInfo() {
        open(MemberInfoActivity.class);
    }

    @OnClick(R.id.ll_price_table)
    public void PriceTable() {
        startActivity(new Intent(getActivity(), PriceTableActivity.class));
    }

    /** The app has no message screen; the dot only tells that messages wait. */
    @OnClick(R.id.iv_msg)
    public void gotoMsg() {
    }

    @OnClick(R.id.ll_help)
    public void gotoHelp() {
        startActivity(new Intent(getActivity(), HelpActivity.class));
    }

    /** The contact data, or a retry while it has not arrived. */
    private boolean hasContact() {
        if (centerInfo == null) {
            getPresenter().getUcPages();
            ToastUtils.showShort(getActivity(), "请稍后重试");
        }
        return centerInfo != null;
    }

    /** The service WeChat account; confirming copies it. */
    @OnClick(R.id.ll_wechat_kefu)
    public void gotoWechatKeFu() {
        if (hasContact()) {
            new CustomDialog.Builder(getContext()).setTitle("微信客服").setContent("客服微信：" + centerInfo.getWechat())
                    .setListener(new CustomDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            ShareUtils.copy(getContext(), centerInfo.getWechat());
                            ToastUtils.showShort(getActivity(), "微信号已复制");
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
        }
    }

    @OnClick(R.id.ll_wechat_qr)
    public void gotoWechatQR() {
        if (hasContact()) {
            ImageView qr = new ImageView(getContext());
            Glide.with(this).load(centerInfo.getWechatQr()).into(qr);
            new AlertDialog.Builder(getContext()).setTitle("扫码添加客服微信").setView(qr)
                    .setPositiveButton("关闭", null).show();
        }
    }

    /** The service phone; confirming dials it. */
    @OnClick(R.id.ll_contact_us)
    public void gotoContactUs() {
        if (hasContact()) {
            new CustomDialog.Builder(getContext()).setTitle("联系我们").setContent("客服电话：" + centerInfo.getTel())
                    .setListener(new CustomDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + centerInfo.getTel())));
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
        }
    }

    @OnClick(R.id.ll_setting)
    public void gotoSetting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @Override
    public void onGetUnPages(CenterInfo info) {
        centerInfo = info;
    }

    /**
     * Result 1 fills the header and the wallet figures and saves the role and member type; -1 is an
     * expired login.
     */
    @Override
    public void showMineData(HttpRespond<String> data) {
        mRefreshLayout.setRefreshing(false);
        if (data.result == 1) {
            MemberInfoBean memberInfo = new Gson().fromJson(SafeUtils.decrypt(getContext(), data.data), MemberInfoBean.class);
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.bg_avatar).error(R.mipmap.bg_avatar);
            Glide.with(this).load(memberInfo.headImgUrl).apply(options).into(ivAvatar);
            tvNickname.setText(memberInfo.trueName + "(" + memberInfo.rule + ")");
            tvPhone.setText(memberInfo.mobile);
            tvTotal.setText(memberInfo.total);
            tvSettled.setText(memberInfo.settled);
            tvBillable.setText(memberInfo.billable);
            UserManager.getInstance().saveRoleName(memberInfo.rule);
            UserManager.getInstance().saveMemberType(memberInfo.type);
        } else if (data.result == -1) {
            onTokenInvalidate();
        }
    }

    /** The module rows take the names and descriptions in order: store, proxy, recommend, credit. */
    @Override
    public void showModule(HttpRespond<List<ModuleBean>> data) {
        if (data.result == 1) {
            TextView[][] rows = {{tvRkdName, tvRkdDes}, {tvProxyName, tvProxyDes},
                    {tvRecommendName, tvRecommendDes}, {tvCreditName, tvCreditDes}};
            for (int i = 0; i < rows.length && i < data.data.size(); i++) {
                rows[i][0].setText(data.data.get(i).name);
                rows[i][1].setText(data.data.get(i).des);
            }
        }
    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> data) {
        boolean waiting = data.result == 1 && (data.data.isNewNoticeMsg() || data.data.isNewSystemMsg());
        newMsg.setVisibility(waiting ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTokenInvalidate() {
        ToastUtils.showShort(getActivity(), "登录已失效，请重新登录");
        UserManager.getInstance().clearLoginData();
        showLoggedOut();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REFRESH && resultCode == Activity.RESULT_OK) {
            lazyLoadData();
        }
    }

    @Override
    public void onSignOut(HttpRespond data) {
    }

    @Override
    public void onGetRegisterProtocolSucceed(HtmlData data) {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onNetworkConnectFailed() {
        mRefreshLayout.setRefreshing(false);
    }
}
