/*
 * Drives MainActivity against the local API server and checks what its launch replies lead to: the
 * product pop-up and its click report, the version offer, the stored show-more switches, the city
 * and IP report, and the failure path when the server is down. Dialogs are found through
 * Robolectric's ShadowDialog record of shown dialogs. Tests that look for a dialog by title
 * therefore clear that record first, once earlier replies have arrived. The last test stops the
 * shared server and, in a finally block, starts a new one on the same port.
 */
package com.ralronix.app.jinrirong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.EventBeanShowMoreChange;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /**
     * Returns the first shown dialog whose tv_pop_title text equals text exactly, or null when
     * none matches. Dialogs without that view, or no longer showing, are skipped.
     */
    private static Dialog dialogTitled(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.tv_pop_title);
            if (dialog.isShowing() && title != null && text.equals(title.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    /** Lets replies still on their way to the screens of the test before arrive, and forgets their dialogs. */
    private static void forgetTheTestBefore() {
        settle();
        // The reset comes after settle, so a late reply from the earlier test cannot leave a
        // pop-up that dialogTitled would then find.
        ShadowDialog.reset();
    }

    /**
     * The version offer is recognised as the first still-showing appcompat AlertDialog; returns
     * null when there is none.
     */
    private static android.support.v7.app.AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.support.v7.app.AlertDialog && dialog.isShowing()) {
                return (android.support.v7.app.AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void popUpShowsTheServersProductAndOpensIt() {
        forgetTheTestBefore();
        MainActivity activity = launch(MainActivity.class);
        waitUntil("the pop-up", () -> dialogTitled("极速贷 最高5万元") != null);

        dialogTitled("极速贷 最高5万元").findViewById(R.id.iv_pop).performClick();

        waitUntil("the click report", () -> !server.records("productStatistics").isEmpty());
        assertEquals(3, server.records("productStatistics").get(0).get("productId").getAsInt());
        Intent opened = nextStarted(activity);
        assertEquals(MyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Appending an empty string turns a missing extra into the text "null", so a failed lookup
        // shows up as a plain string mismatch.
        assertEquals(server.baseUrl() + "pages/product-3.html", opened.getStringExtra("url") + "");
    }

    @Test
    public void newerVersionIsOfferedAndLoadingEnds() {
        launch(MainActivity.class);
        waitUntil("the update dialog", () -> updateDialog() != null);

        android.support.v7.app.AlertDialog dialog = updateDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("发现新版本 1.0.8", title.getText().toString());
        // Loading must be over once the version reply is handled, so any ProgressDialog still
        // showing fails the test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("loading still shown", shown instanceof android.app.ProgressDialog && shown.isShowing());
        }
    }

    @Test
    public void sameVersionIsNotOffered() {
        // With the server's version set to 1.0.7, no update dialog may appear.
        server.data().getAsJsonObject("version").addProperty("ver", "1.0.7");
        launch(MainActivity.class);
        // Waiting for the pop-up and for show-more, then settling, means the launch replies have
        // been handled, so a null from updateDialog is not just a reply still on its way.
        waitUntil("the pop-up", () -> dialogTitled("极速贷 最高5万元") != null);
        waitUntil("show-more", () -> UserManager.getInstance().isShowMore());
        settle();

        assertNull(updateDialog());
    }

    /**
     * Counts EventBeanShowMoreChange posts on the default EventBus; the waiting condition reads
     * the count.
     */
    public static class ShowMoreListener {
        int changes;

        @Subscribe
        public void onChange(EventBeanShowMoreChange event) {
            changes++;
        }
    }

    @Test
    public void showMoreStoresTheSwitchesAndTellsThePages() {
        JsonObject config = server.data().getAsJsonObject("config");
        config.addProperty("applyMode", 2);
        config.addProperty("vipurl", "http://vip.example/");
        config.addProperty("ShowCountDown", false);
        ShowMoreListener listener = new ShowMoreListener();
        EventBus.getDefault().register(listener);
        try {
            launch(MainActivity.class);
            waitUntil("show-more", () -> listener.changes == 1);
        } finally {
            // Unregistering in finally keeps the listener off the default bus for later tests,
            // even when the wait fails.
            EventBus.getDefault().unregister(listener);
        }
        MyApplication app = MyApplication.getContext();
        assertTrue(UserManager.getInstance().isShowMore());
        assertEquals(2, app.applyMode);
        assertEquals("http://vip.example/", app.vipurl);
        assertTrue(app.showVip);
        assertFalse(app.ShowCountDown);
        assertTrue(app.ShowRefuseList);
    }

    @Test
    public void cityAndIpAreReported() {
        launch(MainActivity.class);
        waitUntil("the report", () -> !server.records("sendAddressAndIP").isEmpty());

        // The report carries its values under a dynamic object; the IP must be non-empty, while
        // for the city only its presence is checked.
        JsonObject dynamic = server.records("sendAddressAndIP").get(0).getAsJsonObject("dynamic");
        assertFalse(dynamic.get("ip").getAsString().isEmpty());
        assertTrue(dynamic.has("city"));
    }

    @Test
    public void serverDownHidesLoadingAndSaysSo() throws Exception {
        forgetTheTestBefore();
        // The port is kept so the replacement server listens where the stopped one did.
        int port = server.port();
        server.stop();
        try {
            launch(MainActivity.class);
            waitUntil("the failure toast", () -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                assertFalse("loading still shown", shown instanceof android.app.ProgressDialog && shown.isShowing());
            }
            assertNull(dialogTitled("极速贷 最高5万元"));
        } finally {
            // The stopped server is replaced, not restarted, and this runs in finally so that
            // later tests have a server even when this one fails.
            server = new com.ralronix.server.ApiServer(port);
            server.start();
        }
    }
}
