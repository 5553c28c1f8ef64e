/*
 * Tests RegisterActivity against the test server: an SMS code, an invite code and a password are
 * entered, and the agreement box is ticked. Registering from the login screen creates the user
 * with that password and invite code, signs in, opens MainActivity and returns RESULT_OK. A wrong
 * code creates no user and keeps the screen open.
 */
package com.ralronix.app.jinrirong.activity.user;

import static com.ralronix.app.jinrirong.activity.user.LoginActivityTest.sendSmsCode;
import static com.ralronix.app.jinrirong.activity.user.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.config.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTest {

    /**
     * Fills in every field but the phone, which sendSmsCode has already entered, and then submits.
     */
    private static void fillIn(RegisterActivity activity, String code) {
        type(activity, R.id.et_sms_code, code);
        type(activity, R.id.et_invite_code, "A100");
        type(activity, R.id.et_psw, "secret1");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        click(activity, R.id.btn_register);
    }

    @Test
    public void registerFromLoginThenLogsInAndRoutes() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.regist);
        Intent intent = nextStarted(login);
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());

        RegisterActivity activity = launch(RegisterActivity.class, intent);
        fillIn(activity, sendSmsCode(activity, "13800000001"));
        waitUntil("register and login", activity::isFinishing);

        // After registering, the screen opens MainActivity and finishes with RESULT_OK.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("secret1", server.user("13800000001").password);
        // The invite code typed in is stored on the new user as rid.
        assertEquals("A100", server.user("13800000001").profile.get("rid").getAsString());
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        RegisterActivity activity = launch(RegisterActivity.class);
        String code = sendSmsCode(activity, "13800000001");
        // Picks a code that surely differs from the one sent: 000001 if the server sent 000000,
        // else 000000.
        fillIn(activity, code.equals("000000") ? "000001" : "000000");
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No user was created for the phone.
        assertNull(server.user("13800000001"));
        assertFalse(activity.isFinishing());
    }
}
