/*
 * Tests for the rb_mine tab of Main2Activity, covering a signed-in member, a logged-out visitor
 * and an expired login. member signs a user in with the member key and stores identity fields that
 * the tab shows in its nickname. mine launches the screen, switches to the tab and waits for
 * tvNickname. Main2Activity.isShenQing is static and set while the tab loads, so the @Before
 * method resets it to false before each test.
 */
package com.ralronix.app.jinrirong.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.Main2Activity;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.activity.user.LoginActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab of side 1's main screen.
 */
public class MJB4FragmentTest extends AppTest {

    @Before
    public void notAllowedYet() {
        // Without this reset, a true left by an earlier test would satisfy
        // assertTrue(Main2Activity.isShenQing) before the tab had loaded anything.
        Main2Activity.isShenQing = false;
    }

    /** A side-1 user signed in with the key and iv of the member data, as a login leaves them. */
    private static ApiServer.User member(String phone, String name) {
        ApiServer.User user = signIn(phone);
        withMemberKey(user);
        JsonObject person = new JsonObject();
        person.addProperty("idcard_name", name);
        person.addProperty("idcard_number", "110101199001011234");
        JsonObject apply = new JsonObject();
        // Overwrites any earlier "apply" entry, and the key persion_info is used exactly as
        // spelled here.
        apply.add("persion_info", person);
        user.profile.add("apply", apply);
        return user;
    }

    private static Main2Activity mine() {
        Main2Activity activity = launch(Main2Activity.class);
        click(activity, R.id.rb_mine);
        // The tab's views appear only after the click has been handled, so their presence is
        // polled.
        waitUntil("the mine tab", () -> activity.findViewById(R.id.tvNickname) != null);
        return activity;
    }

    private static String nickname(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvNickname)).getText().toString();
    }

    @Test
    public void showsTheMemberOffersTheApplicationAndLogsOutAfterConfirming() {
        ApiServer.User user = member("13900000001", "张三");
        Main2Activity activity = mine();
        waitUntil("the member", () -> "张三(普通会员)".equals(nickname(activity)));
        // Loading the member sets isShenQing to true and shows tv_apply.
        assertTrue(Main2Activity.isShenQing);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_apply).getVisibility());
        // The tab reports messages as seen, and the server stores this as notices_seen in the
        // profile.
        waitUntil("the message flags", () -> user.profile.has("notices_seen"));

        // Both entries only show a toast, checked right after each click.
        click(activity, R.id.sqyq);
        assertEquals("点击快速还款，提示您暂时不支持快速还款", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.wdzd);
        assertEquals("点击我的账单，提示您暂时没有账单", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.logout);
        // Cancelling the dialog must keep the login, while confirming it clears the login, resets
        // the nickname, finishes the activity and starts MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        assertTrue(UserManager.getInstance().isLogin());
        click(activity, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("立即登录", nickname(activity));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void loggedOutItOpensLoginAndReloadsAfter() {
        Main2Activity activity = mine();
        assertEquals("立即登录", nickname(activity));
        click(activity, R.id.dl);
        // The dl tap starts LoginActivity for a result, which the test answers itself below.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        member("13900000001", "李四");
        // Signing in first and then returning RESULT_OK makes the tab reload and show the new
        // member.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        waitUntil("the member", () -> "李四(普通会员)".equals(nickname(activity)));
    }

    @Test
    public void anExpiredLoginIsCleared() {
        member("13900000001", "张三");
        // The token is replaced with one the server rejects. On load, the tab shows a toast,
        // clears the login and hides tv_apply.
        UserManager.getInstance().saveLoginData("13900000001", "expired-token", "1");
        Main2Activity activity = mine();
        waitUntil("the refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("立即登录", nickname(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_apply).getVisibility());
    }
}
