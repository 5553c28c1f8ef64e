/*
 * Tests the two password paths against the test server. Forgetting runs through LoginActivity,
 * ForgetPwdActivity with an SMS code and ResetPwdActivity, which receives the phone as an intent
 * extra. Changing runs through UpdatePwdActivity with a session opened directly on the server.
 * Each path is checked by the server's password or by which login succeeds afterwards. A
 * mismatched confirmation is refused by both screens before any change.
 */
package com.ralronix.app.jinrirong.activity.user;

import static com.ralronix.app.jinrirong.activity.user.LoginActivityTest.login;
import static com.ralronix.app.jinrirong.activity.user.LoginActivityTest.sendSmsCode;
import static com.ralronix.app.jinrirong.activity.user.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.server.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTest {

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        server.addUser("13800000001", "old-pwd");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        // The forget screen is launched with the intent the login screen started, as the app would
        // open it.
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class, nextStarted(login));
        // sendSmsCode returns the code the server sent, which is typed back in.
        type(forget, R.id.et_sms_code, sendSmsCode(forget, "13800000001"));
        click(forget, R.id.btn_next);
        Intent next = nextStarted(forget);
        // The reset screen learns the phone only from this extra.
        assertEquals("13800000001", next.getStringExtra("phone"));

        ResetPwdActivity reset = launch(ResetPwdActivity.class, next);
        type(reset, R.id.et_pwd_new, "new-pwd");
        type(reset, R.id.et_pwd_new_confirm, "new-pwd");
        click(reset, R.id.btn_done);
        waitUntil("the reset", reset::isFinishing);

        // After the reset the old password is refused with 密码错误 and the login screen stays open.
        LoginActivity old = login("13800000001", "old-pwd");
        waitUntil("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        LoginActivity fresh = login("13800000001", "new-pwd");
        waitUntil("login", fresh::isFinishing);
    }

    @Test
    public void passwordIsChangedWithTheOldOne() {
        ApiServer.User user = server.addUser("13800000001", "old-pwd");
        // Opens a server session directly and saves it as phone, token and user id, skipping the
        // login screen.
        UserManager.getInstance().saveLoginData(user.phone, server.openSession(user), String.valueOf(user.id));
        UpdatePwdActivity activity = launch(UpdatePwdActivity.class);
        type(activity, R.id.et_pwd_old, "not-it");
        type(activity, R.id.et_pwd_new, "new-pwd");
        type(activity, R.id.et_pwd_new_confirm, "new-pwd");
        click(activity, R.id.btn_save);
        // A wrong old password is refused by the server with 原密码错误, and the screen stays open for
        // another try.
        waitUntil("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_pwd_old, "old-pwd");
        click(activity, R.id.btn_save);
        waitUntil("the change", activity::isFinishing);
        // The User returned by addUser shows the new password, so the server changed this record.
        assertEquals("new-pwd", user.password);
    }

    @Test
    public void mismatchedNewPasswordsAreRefusedOnTheClient() {
        // No user exists and no one is signed in; the mismatch must be caught before any request.
        ResetPwdActivity reset = launch(ResetPwdActivity.class, new Intent().putExtra("phone", "13800000001"));
        type(reset, R.id.et_pwd_new, "new-pwd");
        type(reset, R.id.et_pwd_new_confirm, "new-pwd2");
        click(reset, R.id.btn_done);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // Clearing the toasts means the next assertion can only pass on a toast from the update
        // screen.
        ShadowToast.reset();
        UpdatePwdActivity update = launch(UpdatePwdActivity.class);
        type(update, R.id.et_pwd_old, "old-pwd");
        type(update, R.id.et_pwd_new, "new-pwd");
        type(update, R.id.et_pwd_new_confirm, "new-pwd2");
        click(update, R.id.btn_save);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Neither screen finishes after the refusal.
        assertFalse(reset.isFinishing() || update.isFinishing());
    }
}
