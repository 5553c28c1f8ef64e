/*
 * Keeps the login session and a few user flags as preference entries through SPUtils, each under
 * its own key, and reads them back with defaults. saveLoginData writes phone, token and uid
 * together. isLogin looks only at the token, so removing token and uid is enough to sign out. The
 * singleton holds no fields of its own, and every value lives in preferences.
 */
package com.ralronix.app.jinrirong.config;

import android.provider.Settings;
import android.text.TextUtils;

import com.ralronix.app.common.utils.SPUtils;
import com.ralronix.app.jinrirong.MyApplication;

/**
 * The signed-in user and the show-more flag, kept in the app's preferences.
 */
public class UserManager {
    private static final String KEY_PHONE = "sp_phone";
    private static final String KEY_TOKEN = "sp_token";
    private static final String KEY_UID = "sp_uid";
    private static final String KEY_SHOW_MORE = "sp_show_more";
    private static final String KEY_ROLE_NAME = "sp_role_name";
    private static final String KEY_MEMBER_TYPE = "sp_member_type";
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final UserManager sInstance = new UserManager();

    public static UserManager getInstance() {
        return sInstance;
    }

    public void saveLoginData(String phone, String token, String uid) {
        SPUtils.put(MyApplication.getContext(), KEY_PHONE, phone);
        SPUtils.put(MyApplication.getContext(), KEY_TOKEN, token);
        SPUtils.put(MyApplication.getContext(), KEY_UID, uid);
    }

    /**
     * Signs out; the phone stays so the login screen can offer it again.
     */
    public void clearLoginData() {
        SPUtils.remove(MyApplication.getContext(), KEY_TOKEN);
        SPUtils.remove(MyApplication.getContext(), KEY_UID);
    }

    public boolean isLogin() {
        // A missing token comes back as the empty default, and that counts as signed out.
        return !TextUtils.isEmpty(getToken());
    }

    public String getPhone() {
        return (String) SPUtils.get(MyApplication.getContext(), KEY_PHONE, "");
    }

    public String getToken() {
        return (String) SPUtils.get(MyApplication.getContext(), KEY_TOKEN, "");
    }

    public String getUid() {
        return (String) SPUtils.get(MyApplication.getContext(), KEY_UID, "");
    }

    public String getDeviceToken() {
        // Not stored: the system's ANDROID_ID setting is read again on each call.
        return Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isShowMore() {
        // Only a stored 1 means show. The unset default 0, and any other number, mean hide.
        return (int) SPUtils.get(MyApplication.getContext(), KEY_SHOW_MORE, 0) == 1;
    }

    /**
     * Stored as an int, which the cast in isShowMore depends on.
     */
    public void saveShowMore(int showMore) {
        SPUtils.put(MyApplication.getContext(), KEY_SHOW_MORE, showMore);
    }

    public void saveRoleName(String roleName) {
        SPUtils.put(MyApplication.getContext(), KEY_ROLE_NAME, roleName);
    }

    public void saveMemberType(int type) {
        SPUtils.put(MyApplication.getContext(), KEY_MEMBER_TYPE, type);
    }
}
