/*
 * Tests TestCollectInfoActivity, a questionnaire built on FormTest's helpers. The server's assess
 * data sets how many assessments are left. Submitting answers to seven questions shows a
 * DialogFragment tagged "dialog" while the request runs. With one assessment left, the result
 * screen opens with the retest button disabled and a count of 0. With none left, the submission is
 * refused and the questionnaire stays open.
 */
package com.ralronix.app.jinrirong.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.ralronix.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TestCollectInfoActivityTest extends FormTest {

    private DialogFragment submit(TestCollectInfoActivity screen) {
        // Answers seven questions with their first options.
        chooseFirstOptions(screen, 7);
        screen.findViewById(R.id.submit_btn).performClick();
        // Runs the pending fragment transaction, so the dialog is added and can be found by tag
        // right after the click.
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(showing(dialog));
        return dialog;
    }

    private static boolean showing(DialogFragment dialog) {
        // A DialogFragment has no dialog before it is shown, so null counts as not showing.
        return dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    @Test
    public void answersAreAssessedAndTheResultShown() {
        // One assessment left, so this submission uses the last one.
        server.data().getAsJsonObject("assess").addProperty("times", 1);
        TestCollectInfoActivity screen = launch(TestCollectInfoActivity.class);
        DialogFragment dialog = submit(screen);
        // The screen starts the result screen when the server accepts the answers.
        waitUntil("the result", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertFalse(showing(dialog));

        EvaluationResultActivity result = launch(EvaluationResultActivity.class, nextStarted(screen));
        assertTrue(text(result, R.id.tv_content).startsWith("资质良好"));
        Button again = result.findViewById(R.id.btn_continue);
        // The last assessment is used up: the button shows a count of 0 and is disabled.
        assertEquals(result.getString(R.string.test_again, "0"), again.getText().toString());
        assertFalse(again.isEnabled());
        RecyclerView studies = result.findViewById(R.id.recycle_vew);
        waitUntil("the study list", () -> studies.getAdapter().getItemCount() == 1);
    }

    @Test
    public void noTestLeftIsRefused() {
        // No assessments left: the server refuses, and the dialog closes without the screen
        // finishing.
        server.data().getAsJsonObject("assess").addProperty("times", 0);
        TestCollectInfoActivity screen = launch(TestCollectInfoActivity.class);
        DialogFragment dialog = submit(screen);
        waitUntil("the refusal", () -> "测评次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(showing(dialog));
        assertFalse(screen.isFinishing());
    }
}
