/*
 * Tests the three-step application started from Main2Activity: ID pictures in MJBSfzActivity, work
 * details in MJBWorkInfoActivity, and personal details in MJBaseInfoActivity, which submits it
 * all. The steps share state in the static fields of Main2Activity.PeopleInFo and the isShenQing
 * flag, so each test clears them first. Pictures go through camera or gallery, then cropping and
 * upload, with the server URLs stored in url and url1. Step three sends every field in one
 * centerMJB request and broadcasts "com.close", which the step screens act on to finish.
 */
package com.ralronix.app.jinrirong.activity.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.Main2Activity;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.server.ApiServer;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Side 1's application: the entry, the three steps and their submission, and the loan list screen.
 */
public class ApplyFlowTest extends AppTest {
    /** A 1x1 PNG, as a camera or the gallery would give it. */
    private static final byte[] PICTURE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    /**
     * Static state outlives a test, so every public field of PeopleInFo and the isShenQing flag
     * are reset. Camera and storage permissions are granted so the picture paths do not stop at a
     * permission request.
     */
    @Before
    public void forgetTheApplication() throws IllegalAccessException {
        for (Field field : Main2Activity.PeopleInFo.class.getFields()) {
            // With a null target, set clears the static field.
            field.set(null, null);
        }
        Main2Activity.isShenQing = false;
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs what sends "com.close" and hands the broadcast to the steps' receivers as Android does,
     * with the screen that registered each: Robolectric would hand them the sender's base context,
     * which they cannot cast to Activity.
     */
    private static void closeReachesTheSteps(Runnable send) {
        // Finds the receivers registered for "com.close" and unregisters them, so Robolectric does
        // not deliver the broadcast itself with the wrong context.
        Application app = RuntimeEnvironment.getApplication();
        List<BroadcastReceiver> receivers = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.intentFilter.hasAction("com.close")) {
                receivers.add(wrapper.broadcastReceiver);
            }
        }
        for (BroadcastReceiver receiver : receivers) {
            app.unregisterReceiver(receiver);
        }
        // Clears earlier broadcasts so the one sent is at index 0.
        shadowOf(app).clearBroadcastIntents();
        send.run();
        assertEquals("com.close", shadowOf(app).getBroadcastIntents().get(0).getAction());
        for (BroadcastReceiver receiver : receivers) {
            // Delivers the broadcast by hand, passing each receiver its enclosing screen, read
            // from its enclosing-instance field, as the context.
            receiver.onReceive(ReflectionHelpers.getField(receiver, "this$0"), shadowOf(app).getBroadcastIntents().get(0));
        }
    }

    private static void choose(int index) {
        // Reads the list of the latest dialog, such as the camera-or-gallery choice or an option
        // list, and clicks the entry at index.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        // The condition holds at once, so any effect here comes from what waitUntil runs before
        // checking it.
        waitUntil("the choice", () -> true);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Plays the crop screen: writes the cropped picture where it was asked for and returns it. */
    private static void crop(Activity activity) throws IOException {
        // Takes the crop request the screen started; its UCrop output Uri says where the cropped
        // picture must go.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(output.getPath()).toPath(), PICTURE);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // Drops anything else the screen queued, so later nextStarted calls do not return it.
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * The front picture through the camera: shot, cropped, then compressed and uploaded. Only one
     * test of this class uses it: here a second camera permission check in the class was refused.
     */
    private static void shootFront(MJBSfzActivity screen) throws IOException {
        click(screen, R.id.fl_change_avatar);
        // Entry 0 of the dialog takes the picture with the camera.
        choose(0);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written to the cache directory under the file name the camera Uri ends
        // with; the result carries no data, as the output Uri was given in the request.
        Files.write(new File(screen.getCacheDir(), photo.getLastPathSegment()).toPath(), PICTURE);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        crop(screen);
        // The progress dialog closes once the compressed picture has been uploaded.
        waitUntil("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A picture from the gallery, through the system picker, cropped and uploaded. */
    private static void pick(MJBSfzActivity screen, int slot) throws IOException {
        click(screen, slot);
        // Entry 1 opens the gallery, built here from the intent the screen started.
        choose(1);
        MediaActivity gallery = Robolectric.buildActivity(MediaActivity.class, nextStarted(screen)).setup().get();
        Intent picker = shadowOf(gallery).getNextStartedActivityForResult().intent;
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "back.png");
        Files.write(picked.toPath(), PICTURE);
        // The gallery's own picker result is a file Uri; cropping runs inside the gallery, which
        // then finishes.
        shadowOf(gallery).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(gallery);
        assertTrue(gallery.isFinishing());
        waitUntil("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theEntryShowsWhenAllowedAndOpensStepOneWhichTheCloseBroadcastEnds() {
        signIn("13800138001");
        Main2Activity main = launch(Main2Activity.class);
        // The entry stays hidden until isShenQing is set and updateApplyEntry is called.
        assertEquals(View.GONE, main.findViewById(R.id.tv_apply).getVisibility());
        Main2Activity.isShenQing = true;
        main.updateApplyEntry();
        click(main, R.id.tv_apply);
        Intent step1 = nextStarted(main);
        assertEquals(MJBSfzActivity.class.getName(), step1.getComponent().getClassName());

        MJBSfzActivity sfz = launch(MJBSfzActivity.class, step1);
        MJBWorkInfoActivity work = launch(MJBWorkInfoActivity.class);
        // The close broadcast finishes both step screens, but not Main2Activity.
        closeReachesTheSteps(() -> Main2Activity.close(main));
        assertTrue(sfz.isFinishing() && work.isFinishing());
        assertFalse(main.isFinishing());

        // Logging out clears the session, finishes this screen and starts MainActivity.
        main.logout();
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void bothPicturesAreUploadedAndStepTwoOpens() throws IOException {
        ApiServer.User user = signIn("13800138002");
        MJBSfzActivity screen = launch(MJBSfzActivity.class);
        // With no picture yet, the next-step button only shows 请补充信息.
        click(screen, R.id.xyb);
        assertEquals("请补充信息", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));

        shootFront(screen);
        pick(screen, R.id.fl_change_avatar1);
        click(screen, R.id.xyb);
        assertEquals(MJBWorkInfoActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Each upload is recorded with the signed-in user's id and a non-empty size.
        for (JsonObject upload : server.records("upload")) {
            assertEquals(user.id, upload.get("uid").getAsInt());
            assertTrue(upload.get("size").getAsInt() > 0);
        }
        // The front picture is uploaded first and the back second, so url matches record 0 and
        // url1 record 1, both under the server's base URL.
        assertTrue(Main2Activity.PeopleInFo.url.endsWith(server.records("upload").get(0).get("path").getAsString()));
        assertTrue(Main2Activity.PeopleInFo.url1.endsWith(server.records("upload").get(1).get("path").getAsString()));
        assertTrue(Main2Activity.PeopleInFo.url.startsWith(server.baseUrl()));
    }

    @Test
    public void aFailedUploadLeavesThePictureMissing() throws IOException {
        // No user is signed in here, and both uploads fail.
        MJBSfzActivity screen = launch(MJBSfzActivity.class);
        pick(screen, R.id.fl_change_avatar);
        pick(screen, R.id.fl_change_avatar1);
        // Waits for exactly two toasts, the latest being the upload failure.
        waitUntil("both failures told", () -> ShadowToast.shownToastCount() == 2
                && "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        click(screen, R.id.xyb);
        assertEquals("请补充信息", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
        // A failed upload leaves no record on the server.
        assertEquals(0, server.records("upload").size());
    }

    /**
     * Fills step two except the social insurance choice, which stepTwoRefusesAnUnchosenField
     * relies on; category entry 2 gives 公务员.
     */
    private static MJBWorkInfoActivity fillStepTwo() {
        MJBWorkInfoActivity screen = launch(MJBWorkInfoActivity.class);
        type(screen, R.id.gsmc, "星辰科技");
        type(screen, R.id.gsdz, "北京市朝阳区");
        type(screen, R.id.gsnx, "3");
        type(screen, R.id.gshk, "2000");
        click(screen, R.id.gslb);
        choose(2);
        return screen;
    }

    @Test
    public void stepTwoKeepsWhatWasEnteredForStepThree() {
        MJBWorkInfoActivity screen = fillStepTwo();
        click(screen, R.id.gssb);
        // Entry 1 of the social insurance choice gives 否.
        choose(1);
        click(screen, R.id.tjxx);
        assertEquals(MJBaseInfoActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("星辰科技", Main2Activity.PeopleInFo.gsmc);
        assertEquals("北京市朝阳区", Main2Activity.PeopleInFo.gsdz);
        assertEquals("3", Main2Activity.PeopleInFo.gznx);
        assertEquals("2000", Main2Activity.PeopleInFo.hk);
        assertEquals("公务员", Main2Activity.PeopleInFo.zylb);
        assertEquals("否", Main2Activity.PeopleInFo.sb);
    }

    @Test
    public void stepTwoRefusesAnUnchosenField() {
        MJBWorkInfoActivity screen = fillStepTwo();
        click(screen, R.id.tjxx);
        assertEquals("请补充信息", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
        // A refused step saves nothing: the company name is still null.
        assertNull(Main2Activity.PeopleInFo.gsmc);
    }

    /**
     * Option indices map to the values sent: sex 0 gives 男, marriage 1 gives 未婚, education 3 gives
     * 本科.
     */
    private static MJBaseInfoActivity fillStepThree() {
        MJBaseInfoActivity screen = launch(MJBaseInfoActivity.class);
        type(screen, R.id.xm, "张三");
        type(screen, R.id.sfzhm, "110101199001011234");
        type(screen, R.id.szdq, "北京市");
        click(screen, R.id.xb);
        choose(0);
        click(screen, R.id.hyzk);
        choose(1);
        click(screen, R.id.zgxl);
        choose(3);
        return screen;
    }

    /** Steps one and two as they leave the application: two uploads of the user and the work details. */
    private static void stepsOneAndTwo(ApiServer.User user) {
        // Stands in for running steps one and two: it adds two upload records for the user and
        // fills PeopleInFo as those steps would.
        String[] urls = new String[2];
        for (int i = 0; i < 2; i++) {
            JsonObject upload = new JsonObject();
            upload.addProperty("uid", user.id);
            upload.addProperty("path", "uploads/card" + i + ".jpg");
            server.records("upload").add(upload);
            urls[i] = server.baseUrl() + "uploads/card" + i + ".jpg";
        }
        Main2Activity.PeopleInFo.url = urls[0];
        Main2Activity.PeopleInFo.url1 = urls[1];
        Main2Activity.PeopleInFo.gsmc = "星辰科技";
        Main2Activity.PeopleInFo.gsdz = "北京市朝阳区";
        Main2Activity.PeopleInFo.gznx = "3";
        Main2Activity.PeopleInFo.hk = "2000";
        Main2Activity.PeopleInFo.zylb = "公务员";
        Main2Activity.PeopleInFo.sb = "是";
    }

    @Test
    public void stepThreeSubmitsAllThreeStepsAndClosesTheFlow() {
        ApiServer.User user = signIn("13800138003");
        stepsOneAndTwo(user);
        // A step-one screen stays open so the close broadcast has a receiver to finish.
        MJBSfzActivity sfz = launch(MJBSfzActivity.class);
        MJBaseInfoActivity screen = fillStepThree();
        // The submission runs inside the helper so the broadcast it sends is captured and
        // delivered.
        closeReachesTheSteps(() -> {
            click(screen, R.id.xyb);
            waitUntil("the submission", screen::isFinishing);
        });
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Main2Activity.isShenQing);
        assertTrue(sfz.isFinishing());
        assertEquals(1, server.records("centerMJB").size());
        // A copy, so that removing uid leaves the server's record unchanged.
        JsonObject sent = server.records("centerMJB").get(0).deepCopy();
        assertEquals(user.id, sent.remove("uid").getAsInt());
        // The request must carry the fields of all three steps under these exact keys and values.
        assertEquals(JsonParser.parseString("{cardTop: '" + Main2Activity.PeopleInFo.url + "', cardBack: '"
                + Main2Activity.PeopleInFo.url1 + "', name: '张三', sex: '男', cardNum: '110101199001011234',"
                + " hy: '未婚', address: '北京市', xl: '本科', companyName: '星辰科技', companyAddress: '北京市朝阳区',"
                + " workTime: '3', zylb: '公务员', backMoney: '2000', jnsb: '是'}"), sent);
        assertNotLogged("110101199001011234");

        withMemberKey(user);
        Main2Activity main = launch(Main2Activity.class);
        click(main, R.id.rb_mine);
        // The mine tab of Main2Activity shows the applicant's name with the member type.
        waitUntil("the applicant on 我的", () -> main.findViewById(R.id.tvNickname) != null
                && "张三(普通会员)".equals(text(main, R.id.tvNickname)));
    }

    @Test
    public void stepThreeRefusedByTheServerStaysOpen() {
        ApiServer.User user = signIn("13800138004");
        stepsOneAndTwo(user);
        // With social insurance cleared, the submission is refused: 保存失败, no record, and the flow
        // stays open.
        Main2Activity.PeopleInFo.sb = null;
        MJBaseInfoActivity screen = fillStepThree();
        click(screen, R.id.xyb);
        waitUntil("the refusal", () -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(Main2Activity.isShenQing);
        assertTrue(server.records("centerMJB").isEmpty());
    }

    @Test
    public void theListScreenShowsTheLoanListUnderItsTitle() {
        ListActivity screen = launch(ListActivity.class, new Intent().putExtra("title", "热门贷款"));
        assertEquals("热门贷款", text(screen, R.id.title));
        RecyclerView list = screen.findViewById(R.id.rv_product);
        waitUntil("the loans", () -> list.getAdapter().getItemCount() > 0);
        // The list shows at most six loans: the smaller of 6 and the number of products the server
        // holds.
        assertEquals(Math.min(6, server.data().getAsJsonArray("products").size()), list.getAdapter().getItemCount());
    }
}
