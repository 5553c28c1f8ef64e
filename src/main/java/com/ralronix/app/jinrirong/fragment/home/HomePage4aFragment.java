/*
 * Shows the signed-in user's profile header (avatar, nickname, phone, role) and a menu whose rows
 * open web pages, feedback, orders, settings or sign-out. Member data flows from onResume through
 * getMemberInfo to the presenter, which calls back showMineData with an encrypted string; that
 * string is decrypted, parsed into a MemberInfoBean, shown, and its role and type are saved to
 * UserManager. Page links arrive separately: initData asks for them and onGetUnPages stores them
 * in centerInfo, which the web menu rows then read. The login screen is opened for a result, and a
 * successful return reloads the member data.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralronix.app.R;
import com.ralronix.app.car.activity.MyNoteActivity;
import com.ralronix.app.common.base.BaseActivity;
import com.ralronix.app.common.md5.SafeUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.common.widget.CustomDialog;
import com.ralronix.app.common.widget.RoundImageView;
import com.ralronix.app.jinrirong.activity.user.FeedBackActivity;
import com.ralronix.app.jinrirong.activity.user.MemberInfoActivity;
import com.ralronix.app.jinrirong.activity.user.RegisterActivity;
import com.ralronix.app.jinrirong.activity.user.SettingActivity;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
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
import java.util.Objects;

public class HomePage4aFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
  /**
   * Request code for the login screen. onActivityResult reloads member data only for this code.
   */
  public static final int CODE_REFRESH = 101;

  @BindView(R.id.iv_avatar)
  RoundImageView ivAvatar;
  @BindView(R.id.tv_nickname)
  TextView tvNickname;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_type)
  TextView tvType;


  /**
   * Holds the last successfully parsed member data and stays null until the first success.
   */
  private MemberInfoBean memberInfo;
  /**
   * Holds the page links and stays null until onGetUnPages runs. Every web menu row checks it
   * before use.
   */
  private CenterInfo centerInfo;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout is inflated without attaching it, because the fragment machinery adds the
    // returned view to the container itself.
    View view = inflater.inflate(R.layout.fragment_home_page4a, container, false);
    ButterKnife.bind(this, view);
    // initView runs after binding so that it can already use the bound views.
    initView();
    return view;
  }

  @Override
  protected void initData() {
    getPresenter().getUcPages();
  }

  @Override
  protected MinePresenter createPresenter() {
    return new MinePresenter();
  }



  @Override
  protected void onVisibilityChanged(boolean visible) {

  }

  private void jumpToLogin() {
    startActivityForResult(new Intent(getContext(), RegisterActivity.class), CODE_REFRESH);
  }


  /**
   * Runs on every resume, so the header is refreshed each time the fragment comes back. When
   * nobody is logged in, no request is made and the header keeps whatever it last showed.
   */
  private void getMemberInfo() {
    Log.e("tag", "onResume");
    if (UserManager.getInstance().isLogin()) {
      getPresenter().requestMemberInfo(UserManager.getInstance().getToken());
    }
  }

  @OnClick(R.id.ll_member_info)
  public void gotoMemberInfo() {
    // A user who is not logged in is sent to the login screen for a result instead of the member
    // page.
    if (!UserManager.getInstance().isLogin()) {
      jumpToLogin();
    } else {
      startActivity(new Intent(getActivity(), MemberInfoActivity.class));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    getMemberInfo();
  }

  @Override
  public void onSignOut(HttpRespond data) {
    UserManager.getInstance().clearLoginData();
    BaseActivity.closeAllActivities();
    startActivity(new Intent(getActivity(), RegisterActivity.class));
  }

  @Override
  public void onGetRegisterProtocolSucceed(HtmlData data) {
    startActivity(MyWebViewActivity.getIntent(getActivity(), data.getTitle(), data.getContents()));
  }

  @Override
  public void onGetUnPages(CenterInfo info) {
    centerInfo = info;
  }

  /**
   * When the page links have not arrived yet, the request is sent again and a short "please try
   * again later" toast is shown. The user must tap once more after the links load. Otherwise the
   * page from getFuxy opens with an empty title.
   */
  @OnClick(2131296668)
  public void fw() {
    if (centerInfo == null) {
      getPresenter().getUcPages();
      ToastUtils.showShort(getActivity(), "请稍后重试");
    } else {
      startActivity(MyWebViewActivity.getIntent(getActivity(), "", centerInfo.getFuxy()));
    }
  }

  /**
   * Same retry-then-open pattern as above, using the page from getYsxy.
   */
  @OnClick(2131296667)
  public void ysClick() {
    if (centerInfo == null) {
      getPresenter().getUcPages();
      ToastUtils.showShort(getActivity(), "请稍后重试");
    } else {
      startActivity(MyWebViewActivity.getIntent(getActivity(), "", centerInfo.getYsxy()));
    }
  }

  /**
   * Same retry-then-open pattern, using the page from getGywm.
   */
  @OnClick(2131296637)
  public void aboutUs() {
    if (centerInfo == null) {
      getPresenter().getUcPages();
      ToastUtils.showShort(getActivity(), "请稍后重试");
    } else {
      startActivity(MyWebViewActivity.getIntent(getActivity(), "", centerInfo.getGywm()));
    }
  }

  /**
   * Same retry-then-open pattern, using the page from getCjwt.
   */
  @OnClick(R.id.ll_help)
  public void gotoHelp() {
    if (centerInfo == null) {
      getPresenter().getUcPages();
      ToastUtils.showShort(getActivity(), "请稍后重试");
    } else {
      startActivity(MyWebViewActivity.getIntent(getActivity(), "", centerInfo.getCjwt()));
      mq();
    }
  }

  private void mq() {
  }

  @OnClick(2131296675)
  public void tousu() {
    // requireNonNull throws if the fragment is no longer attached to an activity when the click
    // arrives.
    FeedBackActivity.launchActivity(Objects.requireNonNull(getActivity()));
    mq();
  }

  @OnClick(R.id.ll_my_order)
  public void myNote() {
    MyNoteActivity.start(Objects.requireNonNull(getActivity()));
  }

  /**
   * Does nothing when nobody is logged in. Otherwise it asks for confirmation, and only the
   * confirm button sends the sign-out request, whose result comes back through onSignOut.
   */
  @OnClick(2131296692)
  public void logOut(View v) {
    if (!UserManager.getInstance().isLogin()) {
      return;
    }
    CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
    builder.setTitle("退出登录");
    builder.setContent("确认退出当前账号？");
    builder.setListener(new CustomDialog.OnButtonClickListener() {
      @Override
      public void onConfirm(Dialog dialog) {
        getPresenter().signOut(UserManager.getInstance().getToken());
        dialog.dismiss();
      }

      @Override
      public void onCancel(Dialog dialog) {
        dialog.dismiss();
      }
    });
    CustomDialog dialog = builder.build();
    dialog.show();

  }

  @OnClick(R.id.ll_setting)
  public void gotoSetting() {
    startActivity(new Intent(getActivity(), SettingActivity.class));
  }

  /**
   * Unlike getMemberInfo, this sends the token without checking the login state first. It is also
   * reached from onActivityResult after a successful login.
   */
  @Override
  protected void lazyLoadData() {
    //获取用户信息
    getPresenter().requestMemberInfo(UserManager.getInstance().getToken());
  }

  @Override
  public void onTokenInvalidate() {
    Toast.makeText(getActivity(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
    UserManager.getInstance().clearLoginData();
    // The header text is reset to the logged-out prompts, and the avatar and role text are left
    // unchanged.
    tvNickname.setText("点击登录");
    tvPhone.setText("您好，欢迎使用");
  }

  @Override
  public void showModule(HttpRespond<List<ModuleBean>> data) {

  }

  @Override
  public void showMineData(HttpRespond<String> data) {
    // A result of 1 means success and -1 means the login has expired. Any other value leaves the
    // screen untouched.
    if (data.result == 1) {
      // The payload is an encrypted string, so it is decrypted with SafeUtils before Gson parses
      // it into a MemberInfoBean.
      memberInfo = new Gson().fromJson(SafeUtils.decrypt(getContext(), data.data), MemberInfoBean.class);
      RequestOptions options = new RequestOptions();
      // The same default image is used while loading and on failure, so an empty or broken avatar
      // URL still shows it.
      options.placeholder(R.mipmap.bg_avatar).error(R.mipmap.bg_avatar);
      Glide.with(this)
              .load(memberInfo.headImgUrl)
              .apply(options)
              .into(ivAvatar);
      tvNickname.setText(memberInfo.trueName);
      // The role is wrapped in parentheses, so a rule of "VIP" is shown as "(VIP)".
      tvType.setText("(" + memberInfo.rule + ")");
      UserManager.getInstance().saveRoleName(memberInfo.rule);
      tvPhone.setText(memberInfo.mobile);
      UserManager.getInstance().saveMemberType(memberInfo.type);
    } else if (data.result == -1) {
      Toast.makeText(getActivity(), "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
      UserManager.getInstance().clearLoginData();
      tvNickname.setText("点击登录");
      tvPhone.setText("您好，欢迎使用");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A login screen that is cancelled or returns any code other than RESULT_OK causes no reload.
    if (requestCode == CODE_REFRESH && resultCode == Activity.RESULT_OK) {
      lazyLoadData();
    }
  }

  @Override
  public void onNewMessage(HttpRespond<NewMessageBean> data) {

  }

  /**
   * The loading and network-failure callbacks do nothing, so this fragment shows no progress
   * indicator or connection error.
   */
  @Override
  public void showLoadingView() {
  }

  @Override
  public void hideLoadingView() {
  }

  @Override
  public void onNetworkConnectFailed() {
  }
}
