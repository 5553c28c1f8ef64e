/*
 * Tests the ID card step: scanning the front and back, resuming from a card the server already
 * holds, and the daily limit on scans. Photos go through FormTest.shoot, which hands OCR text back
 * to the screen as a camera result. Submitting stores persion_info on the server and starts the
 * questions step. The scan count kept in shared preferences under SP_KEY_OCR_ID decides whether a
 * further scan may start.
 */
package com.ralronix.app.jinrirong.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralronix.app.R;
import com.ralronix.app.common.utils.DataUtils;
import com.ralronix.app.common.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CollectUserInfoActivityTest extends FormTest {
    private static final String FRONT = "name: 张三\nidNumber: 110101199001011234\ngender: 男";
    private static final String BACK = "issueAuthority: 北京市公安局朝阳分局\nexpiryDate: 20300101";

    @Before
    public void allowCamera() {
        // Grants the camera and storage permissions before each test, so the screens under test
        // see both as held.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void bothSidesAreReadSubmittedAndTheNextStepOpens() throws Exception {
        CollectUserInfoActivity screen = launch(CollectUserInfoActivity.class);
        shoot(screen, R.id.face_id_iv, FRONT);
        // The back is shot only once the front's name shows, so the two results are handled in
        // order.
        waitUntil("the front", () -> "张三".equals(text(screen, R.id.card_name_tv)));
        shoot(screen, R.id.face_id_back_iv, BACK);
        // Submit turns on only when both sides have been read.
        waitUntil("the back", () -> screen.findViewById(R.id.submit_btn).isEnabled());
        assertEquals("110101199001011234", text(screen, R.id.card_num_tv));
        assertEquals("北京市公安局朝阳分局", text(screen, R.id.card_group_tv));
        // Neither the ID number nor the issuing office may appear in the log.
        assertNotLogged("110101199001011234");
        assertNotLogged("北京市公安局朝阳分局");

        screen.findViewById(R.id.submit_btn).performClick();
        // Submitting waits for the server's reply, so the next screen is started later.
        waitUntil("the next step", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CollectUserCommonInfoActivity.class.getName(),
                nextStarted(screen).getComponent().getClassName());
        // The sex comes from the front, and the expiry date from the back becomes idcard_date.
        assertEquals(JsonParser.parseString("{idcard_name: '张三', idcard_number: '110101199001011234',"
                        + " idcard_office: '北京市公安局朝阳分局', sex: '男', idcard_date: '20300101'}"),
                application().get("persion_info"));
    }

    @Test
    public void savedIdCardIsShownAndTheNextStepOpens() {
        JsonObject apply = JsonParser.parseString("{isdone: 'n', passed: 'n', persion_info: {idcard_name: '李四',"
                + " idcard_number: '110101199202021234', idcard_office: '北京市公安局海淀分局', sex: '女',"
                + " idcard_date: '20320202'}}").getAsJsonObject();
        // Putting an apply with persion_info on the profile before launch makes the screen load
        // the saved card instead of asking for photos.
        user.profile.add("apply", apply);

        CollectUserInfoActivity screen = launch(CollectUserInfoActivity.class);
        waitUntil("the saved card", () -> "李四".equals(text(screen, R.id.card_name_tv)));
        assertEquals("110101199202021234", text(screen, R.id.card_num_tv));
        assertEquals("北京市公安局海淀分局", text(screen, R.id.card_group_tv));
        // With a saved card, the front photo can't be taken again.
        assertFalse(screen.findViewById(R.id.face_id_iv).isEnabled());
        // The next step has started without any submit tap.
        Intent next = nextStarted(screen);
        assertEquals(CollectUserCommonInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theEleventhScanOfADayIsRefused() throws Exception {
        // The stored counter is the current day and a count joined by @@. A count of 9 makes the
        // front scan below the tenth, and the tenth is still allowed.
        SPUtils.put(RuntimeEnvironment.getApplication(), "SP_KEY_OCR_ID", DataUtils.getCurrentDay() + "@@9");
        CollectUserInfoActivity screen = launch(CollectUserInfoActivity.class);
        shoot(screen, R.id.face_id_iv, FRONT);
        waitUntil("the tenth scan", () -> "张三".equals(text(screen, R.id.card_name_tv)));

        // The eleventh scan is refused at the tap, so no camera is started.
        screen.findViewById(R.id.face_id_back_iv).performClick();
        assertEquals("当日识别次数已达上限,请第二天再申请", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }
}
