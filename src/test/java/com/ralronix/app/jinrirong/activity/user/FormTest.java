/*
 * Base for the application form tests: signs in a user before each test, counts the finish and
 * close events the forms post, and helps fill the forms. shoot answers a photo tap with a picture
 * whose embedded text is the OCR result, while chooseFirstOptions and pickArea tap through the
 * question list and the area dialog. Tests read what was submitted through application(), the
 * user's apply object held by the server. The tall screen lets the whole question list lay out, so
 * counting children counts questions.
 */
package com.ralronix.app.jinrirong.activity.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.model.EventBeanCloseVierfy;
import com.ralronix.app.jinrirong.model.EventBeanFinishVerify;
import com.ralronix.server.ApiServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The application forms, for a signed-in user; a tall screen shows every question at once.
 */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class FormTest extends AppTest {
    /**
     * The signed-in user, whose profile holds what the server stored for it.
     */
    protected ApiServer.User user;
    /**
     * Counts EventBeanFinishVerify events, starting from zero in each test instance.
     */
    protected int finished;
    /**
     * Counts EventBeanCloseVierfy events, starting from zero in each test instance.
     */
    protected int closed;

    @Before
    public void signInAndListen() {
        user = signIn("13800138000");
        // The default bus is shared by the whole process, so each test instance registers here and
        // unregisters once the test is over.
        EventBus.getDefault().register(this);
    }

    /** Lets posted work run, such as the bindings' re-enabling of clicks after a tap. */
    @After
    public void stopListening() {
        waitUntil("idle", () -> true);
        // Unregistering stops this instance from counting events that later tests post.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFinished(EventBeanFinishVerify event) {
        finished++;
    }

    @Subscribe
    public void onClosed(EventBeanCloseVierfy event) {
        closed++;
    }

    protected JsonObject application() {
        // Gives null while the user has no apply object.
        return user.profile.getAsJsonObject("apply");
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Taps the photo view, lets the camera stand-in take a picture carrying the given OCR text and
     * hands its result back to the screen.
     */
    protected static void shoot(Activity screen, int photoView, String ocrText) throws IOException {
        // Lets the screen finish setting up before the tap.
        waitUntil("the screen", () -> true);
        screen.findViewById(photoView).performClick();
        // The tap must have started the camera, and the camera's intent names the file the picture
        // is written to.
        Intent camera = nextStarted(screen);
        writePng(new File(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH)), ocrText);
        // The camera activity is created with that same intent, and the result it sets is read
        // back from its shadow.
        ShadowActivity shot = shadowOf(Robolectric.buildActivity(CameraActivity.class, camera).create().get());
        // receiveResult matches the intent to the request the screen made, so the camera's result
        // is delivered to the screen.
        shadowOf(screen).receiveResult(camera, shot.getResultCode(), shot.getResultIntent());
    }

    /** A 1x1 picture with the text in a tEXt chunk. */
    private static void writePng(File file, String text) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
        // A tEXt chunk is a keyword, a zero byte and then the text, and the text here is in UTF-8.
        chunk(out, "tEXt", ("Comment\0" + text).getBytes(StandardCharsets.UTF_8));
        Deflater deflater = new Deflater();
        deflater.setInput(new byte[] {0, (byte) 200, (byte) 200, (byte) 200});
        deflater.finish();
        byte[] idat = new byte[64];
        // deflate returns how many bytes it wrote into the 64-byte buffer, and copyOf trims the
        // buffer to that length.
        chunk(out, "IDAT", java.util.Arrays.copyOf(idat, deflater.deflate(idat)));
        chunk(out, "IEND", new byte[0]);
        // The file is written in one go, after the whole picture has been built in memory.
        try (FileOutputStream file1 = new FileOutputStream(file)) {
            file1.write(png.toByteArray());
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        // The CRC covers the type and the data but not the length, as PNG requires.
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        // writeInt writes big-endian, the byte order PNG uses.
        out.writeInt(data.length);
        // writeBytes keeps the low byte of each char, which is enough for the four ASCII letters
        // of a chunk type.
        out.writeBytes(type);
        out.write(data);
        // getValue returns a long, and the cast keeps its low 32 bits, which hold the whole CRC.
        out.writeInt((int) crc.getValue());
    }

    /** Waits for the questions and taps the first option of each. */
    protected static void chooseFirstOptions(Activity screen, int questions) {
        RecyclerView list = screen.findViewById(R.id.recycle_vew);
        // Only rows that are laid out count as children, so this count relies on the tall screen
        // showing every question.
        waitUntil("the questions", () -> list.getChildCount() == questions);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView options = list.getChildAt(i).findViewById(R.id.recycle_vew);
            // Rows without a nested options list are skipped.
            if (options != null) {
                waitUntil("the options", () -> options.getChildCount() > 0);
                options.getChildAt(0).findViewById(R.id.tv).performClick();
                // Lets the work posted by the tap run, including the re-enabling of clicks, before
                // the next row is tapped.
                waitUntil("the choice", () -> true);
            }
        }
    }

    /** Opens the area row's picker and picks the city of the province. */
    protected static void pickArea(Activity screen, int province, int city) {
        screen.findViewById(R.id.tv_location).performClick();
        // The dialog may appear later, and its list with id 1 must exist before the lists are
        // tapped.
        waitUntil("the area picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(1) instanceof ListView);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ListView) picker.findViewById(1)).performItemClick(null, province, province);
        ((ListView) picker.findViewById(2)).performItemClick(null, city, city);
        // button1 is the dialog's positive button, which confirms the choice.
        picker.findViewById(android.R.id.button1).performClick();
        // Lets the confirmed area reach the screen before the caller reads it.
        waitUntil("the area", () -> true);
    }
}
