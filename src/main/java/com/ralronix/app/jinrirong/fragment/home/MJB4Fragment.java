/*
 * Renders the "mine" tab: the signed-in member's avatar and "name(rule)" label, login and logout
 * entries, and two entries that only show a toast. lazyLoadData runs once the views are bound and
 * again after a successful login; it asks MinePresenter for member info, module info and the
 * message flag. onResume and the visibility hint ask again for member info. The presenter answers
 * through the MineView callbacks, mainly showMineData, which decrypts and parses the payload,
 * updates the views and UserManager, and updates Main2Activity's static apply flag. The host
 * activity must be Main2Activity, because logout and showMineData cast the context to it.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralronix.app.R;
import com.ralronix.app.common.md5.SafeUtils;
import com.ralronix.app.common.widget.CustomDialog;
import com.ralronix.app.common.widget.RoundImageView;
import com.ralronix.app.jinrirong.activity.Main2Activity;
import com.ralronix.app.jinrirong.activity.user.LoginActivity;
import com.ralronix.app.jinrirong.activity.user.MemberInfoActivity;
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
import com.google.gson.Gson;

import java.util.List;

public class MJB4Fragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {

    /**
     * Request code for the login screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    public static final int CODE_REFRESH = 101;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.ivAvatars)
    RoundImageView ivAvatar;
    /**
     * Stays null until showMineData parses a successful response, and keeps the last parsed member
     * after that.
     */
    private MemberInfoBean memberInfo;


    @Override
    public void onNetworkConnectFailed() {

    }

    /**
     * ButterKnife must bind first: initView and lazyLoadData write to tvNickname, which is null
     * until bound.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mjb4, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        lazyLoadData();
        return rootView;
    }

    /**
     * Shows a toast only; the text says quick repayment is not supported yet.
     */
    @OnClick(R.id.sqyq)
    void sqyq() {
        Toast.makeText(getContext(), "点击快速还款，提示您暂时不支持快速还款", Toast.LENGTH_SHORT).show();
    }
    /**
     * Shows a toast only; the text says there are no bills yet.
     */
    @OnClick(R.id.wdzd)
    void wdzd() {
        Toast.makeText(getContext(), "点击我的账单，提示您暂时没有账单", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }
    @Override
    protected void initData() {

    }

    /**
     * When a user is already logged in, tapping this entry does nothing.
     */
    @OnClick(R.id.dl)
    public void gotoLogin() {
        if (!UserManager.getInstance().isLogin()) {
            jumpToLogin();
        }
    }

    private void jumpToLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivityForResult(intent, CODE_REFRESH);
    }

    /**
     * Asks for confirmation first; only onConfirm logs out, through Main2Activity, and then resets
     * the avatar and label to the logged-out look.
     */
    @OnClick(R.id.logout)
    public void logout() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle("提示").setContent("是否退出登录").setListener(new CustomDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                ((Main2Activity) getContext()).logout();
                Glide.with(getContext()).load(R.mipmap.m_wdtx).into(ivAvatar);
                tvNickname.setText("立即登录");
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).build().show();
    }

    @Override
    public void onGetRegisterProtocolSucceed(HtmlData data) {

    }

    @Override
    protected void onVisibilityChanged(boolean visible) {

    }

    /**
     * The hint can arrive before onCreateView, so the getView() check keeps requests from running
     * while the views are still unbound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null && isVisibleToUser) {
            //只有在视图已经创建的情况下再去判断
            getMemberInfo();
        }

    }

    /**
     * When logged out, nothing is sent, and the label keeps whatever it shows.
     */
    private void getMemberInfo() {
        if (UserManager.getInstance().isLogin()) {
            getPresenter().requestMemberInfo(UserManager.getInstance().getToken());
        }
    }

    /**
     * Sends logged-out users to login (with CODE_REFRESH) instead of the member page.
     */
    public void gotoMemberInfo() {
        if (!UserManager.getInstance().isLogin()) {
            jumpToLogin();
        } else {
            startActivity(new Intent(getActivity(), MemberInfoActivity.class));
        }
    }

    /**
     * Member info is refreshed on every resume, but the message flag is requested with the stored
     * token even when no user is logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMemberInfo();
        // 获取消息标识
        getPresenter().getMessageFlag(UserManager.getInstance().getToken());
    }


    @Override
    public void onGetUnPages(CenterInfo data) {
    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> data) {
        if (data.result == 1) {
            if (!data.data.isNewNoticeMsg()) {
                data.data.isNewSystemMsg();
            }
        }
    }

    @Override
    public void showModule(HttpRespond<List<ModuleBean>> data) {
        if (data.result == 1) {
            if (data.data.size() == 4) {
                ModuleBean m0 = data.data.get(0);
                ModuleBean m1 = data.data.get(1);
                ModuleBean m2 = data.data.get(2);
                ModuleBean m3 = data.data.get(3);
            }
        }
    }

    /**
     * Loads the image as a Drawable into a custom target and sets it as the layout's background,
     * because a RelativeLayout is not an ImageView target.
     */
    private void loadBgWithGlide(String url, final RelativeLayout rl) {
        Glide.with(getContext()).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                rl.setBackground(resource);
            }
        });
    }

    /**
     * "获取中" stays on the label until showMineData replaces it; all three requests use the same
     * stored token.
     */
    @Override
    protected void lazyLoadData() {
        if (UserManager.getInstance().isLogin()) {
            tvNickname.setText("获取中");
            getPresenter().requestMemberInfo(UserManager.getInstance().getToken());
            getPresenter().requestModuleInfo(UserManager.getInstance().getToken());
            getPresenter().getMessageFlag(UserManager.getInstance().getToken());
        }
    }


    /**
     * Clears the stored login and resets the label; the avatar is left as it was.
     */
    @Override
    public void onTokenInvalidate() {
        Toast.makeText(getActivity(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        UserManager.getInstance().clearLoginData();
        tvNickname.setText("立即登录");
    }

    /**
     * result 1 means success: data is an encrypted string that SafeUtils decrypts with the
     * context, and the result is JSON for MemberInfoBean. result -1 is handled like an expired
     * token. Any other result changes nothing.
     */
    @Override
    public void showMineData(HttpRespond<String> data) {
        if (data.result == 1) {
            String s = SafeUtils.decrypt(getContext(), data.data);
            memberInfo = new Gson().fromJson(s, MemberInfoBean.class);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
            // The launcher icon is shown while the avatar loads and also if the URL fails.
            Glide.with(this).load(memberInfo.headImgUrl).apply(requestOptions).into(ivAvatar);
            int type = memberInfo.type;
            // For example, trueName "X" and rule "R" give the label "X(R)".
            tvNickname.setText(memberInfo.trueName + "(" + memberInfo.rule + ")");
            // Role name and member type are stored in UserManager so they can be read without the
            // parsed bean.
            UserManager.getInstance().saveRoleName(memberInfo.rule);
            UserManager.getInstance().saveMemberType(memberInfo.type);
            // The static flag is set before updateApplyEntry() is called, so Main2Activity reads the new value.
            if (memberInfo.has == 1) {
                //可以申请
                Main2Activity.isShenQing = true;
            } else {
                //不可以申请
                Main2Activity.isShenQing = false;
            }
            ((Main2Activity) getContext()).updateApplyEntry();

        }
        else if (data.result == -1) {
            Toast.makeText(getActivity(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
            UserManager.getInstance().clearLoginData();
            tvNickname.setText("立即登录");
        }
        // Runs after either branch, so it logs the open value from this response or from an
        // earlier successful one.
        if (memberInfo != null) {
            Log.e("MJB4Fragment", "(:287)"+memberInfo.open);
        }

    }

    /**
     * Stores the value under key "open" in the preferences file named after the package; commit()
     * writes synchronously.
     */
    private void saveOpenFlag(int open) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(getContext().getPackageName(), getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("open", open);
        editor.commit();
    }

    /**
     * A cancelled login, or any other request code, leaves the screen unchanged.
     */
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
}
