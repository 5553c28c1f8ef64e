/*
 * Tests signing in, and holds the sign-in helpers other tests use. login fills the form with the
 * agreement ticked and taps login, and sendSmsCode sends a code and reads it back from the server.
 * The tests cover what a successful login saves, the client checks made before any request, the
 * SMS countdown on login and register, the protocol links, and the server's refusal of reused or
 * mismatched login tokens. The last test calls the API directly, pairing the time id and value
 * from getTime with a token built from them.
 */
package com.ralronix.app.jinrirong.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.common.md5.MakeToken;
import com.ralronix.app.common.utils.SPUtils;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.activity.Main2Activity;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.config.ApiService;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.TimeStampBean;
import com.ralronix.server.ApiServer;
import com.ralronix.server.UserRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the screen right after the tap, and because the reply comes later, callers wait for
     * the screen to finish.
     */
    static LoginActivity login(String phone, String pwd) {
        LoginActivity activity = launch(LoginActivity.class);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_psw, pwd);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        click(activity, R.id.btn_login);
        return activity;
    }

    /** Sends an SMS code from the screen and returns what reached the phone. */
    static String sendSmsCode(Activity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.cdt_countdown);
        // This toast shows the server accepted the request, and only then can the code be read
        // back.
        waitUntil("the SMS", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return UserRoutes.smsCode(server, phone);
    }

    @Test
    public void loginSavesTheUserAndOpensTheHomeOfItsSide() {
        ApiServer.User user = server.addUser("13800000001", "secret1");
        server.addUser("13900000001", "secret2");

        LoginActivity activity = login("13800000001", "secret1");
        // The screen finishes only when login succeeds.
        waitUntil("login", activity::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // It also returns RESULT_OK to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(String.valueOf(user.id), UserManager.getInstance().getUid());
        assertTrue(UserManager.getInstance().isShowMore());
        // The key and iv from the user's profile are saved in shared preferences under safe_key
        // and safe_iv.
        assertEquals(user.profile.get("key").getAsString(), SPUtils.get(MyApplication.getContext(), "safe_key", ""));
        assertEquals(user.profile.get("iv").getAsString(), SPUtils.get(MyApplication.getContext(), "safe_iv", ""));

        // A second account lands on Main2Activity, so the home screen that opens depends on the
        // account that signed in.
        LoginActivity side1 = login("13900000001", "secret2");
        waitUntil("login", side1::isFinishing);
        assertEquals(Main2Activity.class.getName(), nextStarted(side1).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsUntickedAgreementAndWrongPasswordStay() {
        server.addUser("13800000001", "secret1");
        LoginActivity activity = login("13800000001", "");
        // An empty password is refused before any request, so the toast can be checked at once.
        assertEquals("手机号和密码不能为空", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(false);
        type(activity, R.id.et_psw, "wrong");
        click(activity, R.id.btn_login);
        // With both fields filled but the agreement unticked, the tap is still refused on the
        // client.
        assertEquals("您需要同意协议内容", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        click(activity, R.id.btn_login);
        // A wrong password is refused by the server, so its toast arrives later.
        waitUntil("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(nextStarted(activity));
        // After the refusal no one is signed in and nothing is started.
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void smsCodeStartsTheCountdownOnLoginAndRegister() {
        // The same steps run on both screens, with a different phone number on each.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(LoginActivity.class, RegisterActivity.class)) {
            Activity activity = launch(screen);
            sendSmsCode(activity, screen == LoginActivity.class ? "13800000001" : "13800000002");
            TextView countdown = activity.findViewById(R.id.cdt_countdown);
            waitUntil("the countdown", () -> !countdown.isEnabled());
            // While counting down, the button is disabled and its text is digits followed by s.
            assertTrue(countdown.getText().toString().matches("\\d+s"));
        }
    }

    @Test
    public void protocolLinksOpenTheirPages() {
        LoginActivity activity = launch(LoginActivity.class);
        TextView protocol2 = activity.findViewById(R.id.tv_reg_protocol2);
        // The protocol labels are filled in after the screen loads, so the second one is awaited
        // before the tap.
        waitUntil("the protocols", () -> "《隐私政策》".equals(protocol2.getText().toString()));
        click(activity, R.id.tv_reg_protocol2);
        Intent opened = nextStarted(activity);
        assertEquals(MyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("隐私政策", opened.getStringExtra("title"));
        assertEquals(server.baseUrl() + "pages/privacy.html", opened.getStringExtra("url"));

        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.tv_reg_protocol3);
        Intent[] page = new Intent[1];
        // The page opens later, so the intent is caught inside the lambda, and a one-slot array is
        // used because a lambda can't assign a local.
        waitUntil("the page", () -> (page[0] = nextStarted(register)) != null);
        assertEquals(MyWebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("借款服务协议", page[0].getStringExtra("title"));
        assertEquals(server.baseUrl() + "pages/loan-service.html", page[0].getStringExtra("url"));
    }

    @Test
    public void serverRefusesAStaleOrForgedLoginToken() {
        server.addUser("13800000001", "secret1");
        ApiService api = RetrofitHelper.getInstance().getService();
        // Each getTime call gives a time id and value, which the token and the login request must
        // carry together.
        TimeStampBean time = api.getTime("android", "com.qcdypgdd.app", "1.0.7").blockingFirst().data;
        String token = MakeToken.getToken("13800000001", "secret1", time.id, time.val);

        // A result of 1 means the login was accepted, and 0 means it was refused.
        assertEquals(1, login(api, token, time.id, time.val));
        // The same token with the same time pair is refused the second time.
        assertEquals("used", 0, login(api, token, time.id, time.val));
        // Id 7 paired with a value one past the issued one is a time that the server never handed
        // out.
        String unissued = String.valueOf(Long.parseLong(time.val) + 1);
        assertEquals("not issued", 0, login(api, MakeToken.getToken("13800000001", "secret1", "7", unissued), "7", unissued));
        TimeStampBean fresh = api.getTime("android", "com.qcdypgdd.app", "1.0.7").blockingFirst().data;
        // The first token sent with a fresh time pair is refused because it was built from the
        // first pair.
        assertEquals("signed with another time", 0, login(api, token, fresh.id, fresh.val));
    }

    /**
     * Posts the login form straight through the API and returns the result field of the reply.
     */
    private static int login(ApiService api, String token, String id, String val) {
        return api.login("android", "com.qcdypgdd.app", "1.0.7", "13800000001", token, id, val, "", 2,
                "secret1", "").blockingFirst().result;
    }
}
