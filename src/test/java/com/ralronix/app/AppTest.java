package com.ralronix.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.ralronix.app.common.utils.SPUtils;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.server.ApiServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app against the API stand-in, started once for all tests and reset before each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = new ApiServer(0);
            server.start();
            System.setProperty("app.base_url", server.baseUrl());
        }
        server.reset();
    }

    /**
     * FileProvider keeps the roots it read once, and they hold the data folder of the test that read
     * them: each test's own folder is read again.
     */
    @Before
    public void forgetFileRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A user registered on the stand-in and signed in on the app, as a login leaves it. */
    protected static ApiServer.User signIn(String phone) {
        ApiServer.User user = server.addUser(phone, "pass1234");
        UserManager.getInstance().saveLoginData(phone, server.openSession(user), String.valueOf(user.id));
        return user;
    }

    /** Gives the user the key and iv of the member data on the stand-in and the app, as a login leaves them. */
    protected static void withMemberKey(ApiServer.User user) {
        user.profile.addProperty("key", "k7Pq2Lm9Xw4Rt6Yz");
        user.profile.addProperty("iv", "i3Nb8Vc5Ha1Sd0Fg");
        SPUtils.put(MyApplication.getContext(), "safe_key", "k7Pq2Lm9Xw4Rt6Yz");
        SPUtils.put(MyApplication.getContext(), "safe_iv", "i3Nb8Vc5Ha1Sd0Fg");
    }

    /** Lets replies arrive and the main thread run until the condition holds, for up to 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets replies still on their way arrive: half a second of running the main thread. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitUntil("the other replies", () -> System.currentTimeMillis() > end);
    }

    /**
     * Clicks and lets the click's debounce pass: a bound click stays blocked, for every later test
     * too, until the main looper has run.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Fails if a line of the device log holds the text. */
    protected static void assertNotLogged(String text) {
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg, String.valueOf(log.msg).contains(text));
        }
    }

    /** The screen the given one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
