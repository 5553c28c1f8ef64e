/*
 * Reads a bank card from a photo carrying OCR text, submits it, and checks that the step ends with
 * one finish event, a success toast and the card stored under bankcard.
 */
package com.ralronix.app.jinrirong.activity.user;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.ralronix.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CollectUserCardInfoActivityTest extends FormTest {

    @Test
    public void theCardIsReadSubmittedAndTheStepEnds() throws Exception {
        CollectUserCardInfoActivity screen = launch(CollectUserCardInfoActivity.class);
        shoot(screen, R.id.card_iv, "bankName: 招商银行\nbankCardNumber: 6225880212345678\nbankCardType: Debit");
        // Submit stays disabled until the card has been read.
        waitUntil("the card", () -> screen.findViewById(R.id.submit_btn).isEnabled());
        assertEquals("招商银行", text(screen, R.id.card_bank_tv));
        assertEquals("6225880212345678", text(screen, R.id.card_num_tv));
        assertEquals("借记卡", text(screen, R.id.card_group_tv));

        screen.findViewById(R.id.submit_btn).performClick();
        waitUntil("the step to end", screen::isFinishing);
        assertEquals(1, finished);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The card type read as Debit is shown as a debit card and submitted as '1'.
        assertEquals(JsonParser.parseString("{bankcard_bank: '招商银行', bankcard_number: '6225880212345678',"
                + " bankcard_type: '1'}"), application().get("bankcard"));
    }
}
