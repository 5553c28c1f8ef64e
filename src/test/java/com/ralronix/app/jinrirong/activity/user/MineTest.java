/*
 * Drives the mine tab of MainActivity, and the member info, settings and feedback screens it
 * opens, against the test ApiServer held by AppTest. Each test first seeds server data or a
 * signed-in user, then launches a screen and clicks views by id. It then checks the text shown,
 * the next intent started or what the server recorded. Login and typing reuse the helpers of
 * LoginActivityTest. The session lives in the UserManager singleton, so sign-in and sign-out are
 * checked there.
 */
package com.ralronix.app.jinrirong.activity.user;

import static com.ralronix.app.jinrirong.activity.user.LoginActivityTest.login;
import static com.ralronix.app.jinrirong.activity.user.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.car.activity.MyNoteActivity;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.server.ApiServer;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab and the screens it opens: member info, settings and feedback.
 */
public class MineTest extends AppTest {

    /**
     * Reads the current text of a TextView by id; the cast fails if the id belongs to another kind
     * of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs in through the login screen, which saves the key and iv of the member data. */
    private static ApiServer.User logIn(String phone) {
        // The password given here must match the one passed to login on the next line.
        ApiServer.User user = server.addUser(phone, "secret1");
        LoginActivity login = login(phone, "secret1");
        // Waiting for the login screen to finish makes sure the session is saved before the caller
        // launches anything that reads it.
        waitUntil("login", login::isFinishing);
        nextStarted(login); // the home screen it opened
        return user;
    }

    /** The mine tab with show-more off: HomePage4aFragment. */
    private static MainActivity mine() {
        // Changed before the launch, so the mine tab built by this launch sees show-more off.
        server.data().getAsJsonObject("config").addProperty("showmore", 0);
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.rb_mine);
        // The page's views appear only after the tab click has attached it, so tv_nickname is
        // polled rather than read at once.
        waitUntil("the mine page", () -> activity.findViewById(R.id.tv_nickname) != null);
        return activity;
    }

    private static void confirm() {
        // Assumes a dialog with a confirm button is the latest one shown; otherwise the lookup
        // returns null and the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
    }

    @Test
    public void minePageShowsTheDecryptedMemberAndOpensItsRows() throws Exception {
        ApiServer.User user = logIn("13800000001");
        MemberInfoActivity before = launch(MemberInfoActivity.class);
        // Opening member info first, after login, loads the member before the mine tab is opened.
        waitUntil("the member", () -> "13800000001".equals(text(before, R.id.tv_phone_num)));
        // Then the member applies through the one-page form, which sends a name and no ID number.
        JsonObject person = new JsonObject();
        person.addProperty("idcard_name", "张三");
        person.addProperty("sex", "男");
        JsonObject apply = new JsonObject();
        apply.add("persion_info", person);
        // Putting the application into the server's profile for this user makes the mine tab show
        // its idcard_name as the nickname.
        user.profile.add("apply", apply);
        MainActivity activity = mine();
        waitUntil("the member", () -> "13800000001".equals(text(activity, R.id.tv_phone)));
        assertEquals("张三", text(activity, R.id.tv_nickname));
        assertEquals("(普通会员)", text(activity, R.id.tv_type));

        // A one-slot array, because the lambda below cannot assign a local variable; it keeps the
        // intent from the click that succeeded.
        Intent[] service = new Intent[1];
        // The click is repeated until it starts something, because the centre pages arrive
        // asynchronously and a tap before then starts nothing, as the next test shows.
        waitUntil("the centre pages", () -> {
            click(activity, R.id.ll_service);
            return (service[0] = nextStarted(activity)) != null;
        });
        // The page URL is the server's base URL plus the page path from its mine data.
        assertEquals(server.baseUrl() + "pages/user-agreement.html", service[0].getStringExtra("url"));
        click(activity, R.id.ll_tousu);
        assertEquals(FeedBackActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.ll_my_note);
        assertEquals(MyNoteActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.ll_member_info);
        assertEquals(MemberInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Kept before signing out so that the server can be asked afterwards whether this token
        // still works.
        String token = UserManager.getInstance().getToken();
        click(activity, R.id.login_out);
        confirm();
        // Signing out must both clear the session and finish the home screen before
        // RegisterActivity is checked as the next start.
        waitUntil("the fresh start", () -> !UserManager.getInstance().isLogin() && activity.isFinishing());
        assertEquals(RegisterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        JSONObject body = new JSONObject().put("token", token);
        // Asks the server for member info with the old token and blocks for the first response; a
        // result of -1 shows the session ended on the server as well.
        assertEquals(-1, RetrofitHelper.getInstance().getService().requestMemberInfo(
                RequestBody.create(MediaType.parse("application/json"), body.toString())).blockingFirst().result);
    }

    @Test
    public void centrePagesTappedBeforeTheyArriveAreFetchedAgain() {
        // Removes the centre pages from the server's mine data and keeps them, so the first fetch
        // returns none and they can be put back later.
        JsonObject pages = server.data().getAsJsonObject("mine").remove("uc_pages").getAsJsonObject();
        MainActivity activity = mine();
        // Lets the first fetch finish, so the tap below meets a page list that is known to be
        // empty.
        settle();
        click(activity, R.id.ll_about_us);
        assertEquals("请稍后重试", ShadowToast.getTextOfLatestToast());
        // Without pages the tap only shows a toast and starts no screen.
        assertEquals(null, nextStarted(activity));

        server.data().getAsJsonObject("mine").add("uc_pages", pages);
        // This first tap after restoring the pages makes the screen fetch them again; settle lets
        // that finish, so the second tap finds them and opens the help page.
        click(activity, R.id.ll_help);
        settle();
        click(activity, R.id.ll_help);
        Intent opened = nextStarted(activity);
        assertEquals(MyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/help.html", opened.getStringExtra("url"));
    }

    @Test
    public void loggedOutMemberInfoLogsInAndReloads() {
        MainActivity activity = mine();
        // Logged out, the member info row starts RegisterActivity for a result instead of opening
        // the screen.
        click(activity, R.id.ll_member_info);
        Intent register = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());

        logIn("13800000002");
        // Logging in and then handing RESULT_OK back to the mine tab makes it reload the member,
        // so the new phone appears.
        shadowOf(activity).receiveResult(register, Activity.RESULT_OK, null);
        waitUntil("the member", () -> "13800000002".equals(text(activity, R.id.tv_phone)));
    }

    @Test
    public void unknownTokenTakesTheTokenInvalidPath() {
        // Stores a session whose token the server never issued.
        UserManager.getInstance().saveLoginData("13800000003", "no-such-token", "1");
        MainActivity activity = mine();
        // The server refuses the token; the app shows the expiry toast, falls back to the
        // logged-out nickname and clears the session.
        waitUntil("the expiry", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点击登录", text(activity, R.id.tv_nickname));
        assertFalse(UserManager.getInstance().isLogin());
    }

    private static void pick(MemberInfoActivity screen, int row, int index) {
        screen.findViewById(row).performClick();
        // Polls because the picker dialog opens after the row click; the list is looked up by id 1
        // as it stands.
        waitUntil("the picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(1) instanceof ListView);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ListView) picker.findViewById(1)).performItemClick(null, index, index);
        // button1 is the positive button of a platform dialog, which confirms the choice.
        picker.findViewById(android.R.id.button1).performClick();
        // Waiting for the dialog to close keeps the next pick from finding this one as the latest
        // showing dialog.
        waitUntil("the choice", () -> !picker.isShowing());
    }

    @Test
    public void memberInfoSavesThePicksAndAvatarAndShowsThemAgain() throws Exception {
        ApiServer.User user = logIn("13800000004");
        MemberInfoActivity screen = launch(MemberInfoActivity.class);
        waitUntil("the member", () -> "13800000004".equals(text(screen, R.id.tv_phone_num)));

        // The indices map to labels shown later: identity 1 gives 企业主, credit card 0 gives 有,
        // phone use time 3 gives 2年以上.
        pick(screen, R.id.fl_identity, 1);
        pick(screen, R.id.fl_has_credit_card, 0);
        pick(screen, R.id.fl_phone_use_time, 3);
        assertEquals("企业主", text(screen, R.id.tv_identity));
        click(screen, R.id.fl_change_avatar);
        // The avatar row starts the image picker for a result; its intent is kept so a result can
        // be handed back.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});
        // Returns a three-byte temp file as the picked image.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(avatar)));
        click(screen, R.id.btn_save);
        waitUntil("the save", screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The avatar is stored as a data URI; the three bytes 1, 2, 3 written above encode to AQID
        // in Base64.
        assertEquals("data:image/*;base64,AQID", user.profile.getAsJsonObject("member").get("headImgUrl").getAsString());

        // A fresh screen must read the saved picks back from the server, not from the closed one.
        MemberInfoActivity again = launch(MemberInfoActivity.class);
        waitUntil("the saved picks", () -> "企业主".equals(text(again, R.id.tv_identity)));
        assertEquals("有", text(again, R.id.tv_has_credit_card));
        assertEquals("2年以上", text(again, R.id.tv_phone_use_time));
    }

    @Test
    public void settingsShowCacheAndVersionAndTheSignedInRows() {
        // Not signed in yet: the version and cache size still show, but the signed-in rows are
        // hidden.
        SettingActivity out = launch(SettingActivity.class);
        assertEquals("V1.0.7", text(out, R.id.tv_version));
        assertFalse(text(out, R.id.tv_cache_size).isEmpty());
        assertEquals(View.GONE, out.findViewById(R.id.ll_need_login).getVisibility());

        // Signs in through AppTest, without the login screen, before a second settings screen is
        // launched.
        signIn("13800000005");
        SettingActivity in = launch(SettingActivity.class);
        assertEquals(View.VISIBLE, in.findViewById(R.id.ll_need_login2).getVisibility());
        in.findViewById(R.id.ll_need_login).performClick();
        assertEquals(UpdatePwdActivity.class.getName(), nextStarted(in).getComponent().getClassName());
        in.findViewById(R.id.ll_need_login2).performClick();
        // Signing out asks for confirmation first; the user is logged out only after confirm.
        confirm();
        waitUntil("sign-out", () -> !UserManager.getInstance().isLogin() && in.isFinishing());
        assertEquals(RegisterActivity.class.getName(), nextStarted(in).getComponent().getClassName());
    }

    @Test
    public void feedbackIsSubmittableOnlyWithTextAndIsStored() {
        signIn("13800000006");
        FeedBackActivity screen = launch(FeedBackActivity.class);
        View submit = screen.findViewById(R.id.submit_btn);
        // The submit button follows the text: disabled while empty, enabled once anything is
        // typed, disabled again when cleared.
        assertFalse(submit.isEnabled());
        type(screen, R.id.edit, "意见");
        assertTrue(submit.isEnabled());
        type(screen, R.id.edit, "");
        assertFalse(submit.isEnabled());

        type(screen, R.id.edit, "希望增加更多产品");
        click(screen, R.id.submit_btn);
        waitUntil("the submission", screen::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // The server records each sendSuggest call; the first one carries the typed text as
        // feed_content.
        assertEquals("希望增加更多产品", server.records("sendSuggest").get(0).get("feed_content").getAsString());
    }
}
