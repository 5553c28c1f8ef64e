/*
 * Shows and edits the signed-in member's profile. The profile arrives as a string that is passed
 * through SafeUtils.decrypt, parsed by Gson into MemberInfoBean and copied into the text views.
 * Three rows share one picker for identity, credit card and phone use time, and the avatar row
 * opens the system image picker. Save sends the three shown texts and any newly chosen avatar as a
 * base64 data URL, then closes the screen on success. An invalid token clears the stored login and
 * closes the screen.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.md5.SafeUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.common.widget.RoundImageView;
import com.ralronix.app.jinrirong.activity.user.presenter.MemberInfoPresenter;
import com.ralronix.app.jinrirong.activity.user.view.MemberInfoView;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.MemberInfoBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's data: avatar, name, ID number, phone and recommender as the server has them, and
 * the identity, credit card and phone use time the member picks; save sends the picks and a newly
 * chosen avatar.
 */
public class MemberInfoActivity extends BaseMvpActivity<MemberInfoView, MemberInfoPresenter> implements MemberInfoView {
    /**
     * Ties the image picker's answer back to onActivityResult.
     */
    private static final int CODE_AVATAR = 102;
    /**
     * Option lists for the three picker rows; the chosen string, not its index, is shown and later
     * saved.
     */
    private static final List<String> IDENTITIES = Arrays.asList("上班族", "企业主", "个体户", "自由职业");
    private static final List<String> CREDIT_CARDS = Arrays.asList("有", "无");
    private static final List<String> PHONE_USE_TIMES = Arrays.asList("6个月以内", "6-12个月", "1-2年", "2年以上");

    @BindView(R.id.fl_identity)
    FrameLayout flIdentity;
    @BindView(R.id.fl_has_credit_card)
    FrameLayout flHasCreditCard;
    @BindView(R.id.fl_phone_use_time)
    FrameLayout flPhoneUseTime;
    @BindView(R.id.iv_head_img)
    RoundImageView ivHeadImg;
    @BindView(R.id.et_true_name)
    TextView etTrueName;
    @BindView(R.id.et_id_card_num)
    TextView etIdCardNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_recommend_code)
    TextView tvRecommendCode;
    @BindView(R.id.tv_recommend_name)
    TextView tvRecommendName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_has_credit_card)
    TextView tvHasCreditCard;
    @BindView(R.id.tv_phone_use_time)
    TextView tvPhoneUseTime;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * The avatar chosen on this screen (a data URL), or null while it is unchanged.
     */
    private String mHeadImgUrl;

    @Override
    protected MemberInfoPresenter createPresenter() {
        return new MemberInfoPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_member_info;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
    }

    @Override
    protected void initData() {
        mPresenter.getMemberInfo(UserManager.getInstance().getToken());
    }

    @Override
    public void showMemberInfo(HttpRespond<String> data) {
        // -1 is handled as an expired token; any other result besides 1 is ignored and the views
        // stay empty.
        if (data.result == -1) {
            onTokenInvalidate();
        } else if (data.result == 1) {
            // The data field cannot be parsed directly; it must go through SafeUtils.decrypt
            // before Gson reads it into MemberInfoBean.
            MemberInfoBean info = new Gson().fromJson(SafeUtils.decrypt(this, data.data), MemberInfoBean.class);
            // The server's avatar URL is only displayed and never stored in mHeadImgUrl, so saving
            // without picking a new image leaves the avatar out of the request.
            loadAvatar(info.headImgUrl);
            etTrueName.setText(info.trueName);
            etIdCardNum.setText(info.idCardNum);
            tvPhoneNum.setText(info.mobile);
            tvRecommendCode.setText(info.recommendCode);
            tvRecommendName.setText(info.recommendName);
            tvIdentity.setText(info.identity);
            tvHasCreditCard.setText(info.hasCreditCard);
            tvPhoneUseTime.setText(info.phoneUseTime);
        }
    }

    private void loadAvatar(String url) {
        // The bundled avatar is shown while loading and again if loading fails, so a broken URL
        // still leaves the default picture.
        Glide.with(this).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.bg_avatar).error(R.mipmap.bg_avatar))
                .into(ivHeadImg);
    }

    /**
     * The three rows share one picker; the row tapped decides its options and the text it fills.
     */
    public void showPickView(View v) {
        final TextView target;
        final List<String> options;
        // Any view other than the identity and credit card rows falls through to the phone use
        // time row.
        if (v.getId() == R.id.fl_identity) {
            target = tvIdentity;
            options = IDENTITIES;
        } else if (v.getId() == R.id.fl_has_credit_card) {
            target = tvHasCreditCard;
            options = CREDIT_CARDS;
        } else {
            target = tvPhoneUseTime;
            options = PHONE_USE_TIMES;
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this,
                (options1, options2, options3, view) -> target.setText(options.get(options1))).build();
        picker.setPicker(options);
        picker.show();
    }

    @OnClick(R.id.fl_change_avatar)
    public void changeAvatar() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), CODE_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancelled pick or an answer without a Uri is ignored.
        if (requestCode == CODE_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The whole image is read into memory and base64-encoded without line breaks, so a
                // 3000-byte image becomes 4000 characters after the prefix. The same string is
                // shown now and sent on save.
                mHeadImgUrl = "data:image/*;base64," + Base64.encodeToString(read(data.getData()), Base64.NO_WRAP);
                loadAvatar(mHeadImgUrl);
            } catch (IOException e) {
                ToastUtils.showShort(this, "无法读取该图片");
            }
        }
    }

    private byte[] read(Uri uri) throws IOException {
        // try-with-resources closes the stream even if a read throws; a null stream skips the loop
        // and yields an empty array.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time and stops as soon as read returns no bytes.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        JSONObject info = new JSONObject();
        try {
            info.put("identity", tvIdentity.getText().toString());
            info.put("hasCreditCard", tvHasCreditCard.getText().toString());
            info.put("phoneUseTime", tvPhoneUseTime.getText().toString());
            // While mHeadImgUrl is null, put with a null value removes the key, so the request
            // carries no headImgUrl.
            info.put("headImgUrl", mHeadImgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The saved texts are whatever the views show, so a row the user never touched sends the
        // value the server gave.
        mPresenter.saveMemberInfo(UserManager.getInstance().getToken(), info);
    }

    @Override
    public void onSaveSucceed(String msg) {
        // The server's message is shown before the screen closes.
        ToastUtils.showShort(this, msg);
        finish();
    }

    @Override
    public void onSaveFailed(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onTokenInvalidate() {
        ToastUtils.showShort(this, "登录已失效，请重新登录");
        // The stored login is cleared before the screen closes.
        UserManager.getInstance().clearLoginData();
        finish();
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
        // The loading dialog is hidden here as well as the message being shown.
        hideLoadingDialog();
        ToastUtils.showShort(this, "网络连接失败，请稍后重试");
    }
}
