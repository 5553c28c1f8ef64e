/*
 * Tests the questions step that follows the ID card step: answering and submitting, and closing.
 * The ID step is launched first so that both screens exist, and each test checks that ending this
 * step also finishes that one. The finish and close counters from FormTest show which event the
 * step posted, and the apply info read back through the API shows how the server recorded the
 * outcome.
 */
package com.ralronix.app.jinrirong.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.ApplyInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class CollectUserCommonInfoActivityTest extends FormTest {

    @Test
    public void answersAreSubmittedAndTheApplicationIsDone() {
        CollectUserInfoActivity idStep = launch(CollectUserInfoActivity.class);
        CollectUserCommonInfoActivity screen = launch(CollectUserCommonInfoActivity.class);
        chooseFirstOptions(screen, 7);
        // Seven answers alone are not enough, because the area is also required.
        assertFalse("no area yet", screen.findViewById(R.id.submit_btn).isEnabled());
        pickArea(screen, 1, 1);
        assertEquals("广东-深圳市", text(screen, R.id.tv_location));

        screen.findViewById(R.id.submit_btn).performClick();
        waitUntil("the step to end", screen::isFinishing);
        assertEquals(1, finished);
        assertTrue(idStep.isFinishing());
        // Every first option is stored as '1', and the second city of the second province as
        // 440300.
        assertEquals(JsonParser.parseString("{jkje: '1', gongjijin: '1', sfayjnsb: '1', hasfang: '1', hasche: '1',"
                + " shourufangshi: '1', areaid: '440300'}"), application().get("answers"));
        // The apply info is read back through the app's own API client, for this user's id.
        ApplyInfo info = RetrofitHelper.getInstance().getService()
                .getApplyInfo("android", "com.qcdypgdd.app", "1.0.7", String.valueOf(user.id)).blockingFirst().data;
        assertEquals("y", info.getIsdone());
        assertEquals("n", info.getPassed());
        // A week ahead is 7 * 86,400,000 = 604,800,000 ms, and only its yyyy-MM-dd date is
        // compared, as a prefix of the stored time.
        String inAWeek = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7 * 86400_000L));
        assertTrue(info.getAllow_again_apply_time().startsWith(inAWeek));
    }

    @Test
    public void closingTheStepClosesTheApplication() {
        CollectUserInfoActivity idStep = launch(CollectUserInfoActivity.class);
        CollectUserCommonInfoActivity screen = launch(CollectUserCommonInfoActivity.class);
        // Lets the freshly launched screen settle before the close tap.
        waitUntil("the screen", () -> true);
        screen.findViewById(R.id.close_iv).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, closed);
        assertTrue(idStep.isFinishing());
    }
}
