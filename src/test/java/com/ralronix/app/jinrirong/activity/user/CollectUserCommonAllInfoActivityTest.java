/*
 * Fills the combined form (seven answers, an area, a name and a sex) and checks that one submit
 * stores them all and marks the application done.
 */
package com.ralronix.app.jinrirong.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonParser;
import com.ralronix.app.R;

import org.junit.Test;

public class CollectUserCommonAllInfoActivityTest extends FormTest {

    @Test
    public void nameSexAndAnswersAreSubmittedOnceComplete() {
        CollectUserCommonAllInfoActivity screen = launch(CollectUserCommonAllInfoActivity.class);
        chooseFirstOptions(screen, 7);
        pickArea(screen, 0, 0);
        EditText name = screen.findViewById(R.id.et_name);
        name.setText("  ");
        // A name made only of spaces counts as empty, so submit stays off.
        assertFalse("a blank name is refused", screen.findViewById(R.id.submit_btn).isEnabled());
        name.setText("王五");
        screen.findViewById(R.id.rb_sex_woman).performClick();

        screen.findViewById(R.id.submit_btn).performClick();
        waitUntil("the form to end", screen::isFinishing);
        assertEquals(1, finished);
        // Only name and sex go into persion_info here, while the area goes into the answers, as
        // 110100 for the first city of the first province.
        assertEquals(JsonParser.parseString("{idcard_name: '王五', sex: '女'}"), application().get("persion_info"));
        assertEquals("110100", application().getAsJsonObject("answers").get("areaid").getAsString());
        assertEquals("y", application().get("isdone").getAsString());
    }
}
