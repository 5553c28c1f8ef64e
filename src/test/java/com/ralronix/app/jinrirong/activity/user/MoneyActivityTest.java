/*
 * Tests the wallet screen MoneyActivity and WithdrawActivity against the records the test server
 * holds for one agent. The wallet numbers come from those records: 190.00 withdrawable of 210.00
 * in total. The income and customer pages are fragments in the screen's pager, reached by tab
 * click or selectPage and read from their views. A withdrawal of 100 leaves 90.00 and one cash
 * record once the wallet gets RESULT_OK back. An amount one cent over the limit is refused, and no
 * withdraw record is made.
 */
package com.ralronix.app.jinrirong.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.product.WithdrawActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet screen: wallet, incomes and customers from the user's records, and withdrawing.
 */
public class MoneyActivityTest extends AppTest {
    /**
     * Phone of the seeded user whose server records drive every number asserted here.
     */
    private static final String AGENT = "13800000031";

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Returns -1 when the list or its adapter is not there yet, so a wait for a row count keeps
     * polling rather than matching an early 0.
     */
    private static int rows(View page, int id) {
        RecyclerView list = page.findViewById(id);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void walletIncomesAndCustomersComeFromTheUsersRecords() {
        // Pins the clock to the start of a fixed day in the local zone, so date-based results do
        // not depend on when the test runs.
        SystemClock.setCurrentTimeMillis(LocalDate.of(2026, 12, 16).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        signIn(AGENT);
        MoneyActivity activity = launch(MoneyActivity.class);
        // The helpers take a View, so the decor view stands in for the whole window.
        waitUntil("the wallet", () -> text(activity.getWindow().getDecorView(), R.id.tv_withdraw_money).equals("190.00"));
        assertEquals("210.00", text(activity.getWindow().getDecorView(), R.id.tv_total_money));

        click(activity, R.id.btn_my_income);
        assertEquals(MoneyActivity.PAGE_INCOME, activity.mViewPager.getCurrentItem());
        // Relies on the fragment manager listing the pager's pages in order, with index 1 as the
        // income page.
        View income = activity.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil("the unsettled loan incomes", () -> rows(income, R.id.rv_record) == 1);
        RecyclerView unsettled = income.findViewById(R.id.rv_record);
        waitUntil("the row", () -> unsettled.findViewHolderForAdapterPosition(0) != null);
        assertTrue(((TextView) unsettled.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.text2))
                .getText().toString().endsWith("+20.00元  待结算"));

        // Index 4 is the customers page, reached directly instead of by a tab click.
        activity.selectPage(4);
        View customers = activity.getSupportFragmentManager().getFragments().get(4).getView();
        choose(customers, R.id.tv_choose_year, "2026");
        choose(customers, R.id.tv_choose_month, "11");
        customers.findViewById(R.id.tv_query).performClick();
        // Querying 2026-11 gives two customers, both in the total label and in the list rows.
        waitUntil("November's customers", () -> text(customers, R.id.tv_apply_total).equals("共2位客户"));
        assertEquals("2026-11", text(customers, R.id.tv_date));
        assertEquals(2, rows(customers, R.id.rv_customer));
    }

    private static void choose(View page, int id, String item) {
        page.findViewById(id).performClick();
        // Idles the main looper so the dialog opened by the click is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks the entry whose label equals item; a missing label gives index -1.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(item));
    }

    @Test
    public void aWithdrawalIsRecordedAndTheWalletShowsWhatIsLeft() {
        signIn(AGENT);
        MoneyActivity activity = launch(MoneyActivity.class);
        waitUntil("the wallet", () -> text(activity.getWindow().getDecorView(), R.id.tv_withdraw_money).equals("190.00"));
        click(activity, R.id.tv_withdraw);
        // Kept so the same intent can carry RESULT_OK back to the wallet below.
        Intent started = nextStarted(activity);
        assertEquals(WithdrawActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric does not start the requested screen, so it is launched here.
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        click(withdraw, R.id.tv_bind_card);
        assertEquals(CollectUserCardInfoActivity.class.getName(), nextStarted(withdraw).getComponent().getClassName());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100");
        click(withdraw, R.id.btn_submit);
        waitUntil("the withdrawal", withdraw::isFinishing);
        // A successful withdrawal finishes the screen with RESULT_OK, which is what the wallet
        // waits for.
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());

        // Handing RESULT_OK to the wallet makes it reload: 190.00 - 100 = 90.00, plus one cash
        // record.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        waitUntil("the wallet again", () -> text(activity.getWindow().getDecorView(), R.id.tv_withdraw_money).equals("90.00"));
        assertEquals(1, rows(activity.getWindow().getDecorView(), R.id.rv_cash_record));
    }

    @Test
    public void aWithdrawalAboveTheWithdrawableMoneyIsRefused() {
        signIn(AGENT);
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("190.01");
        click(withdraw, R.id.btn_submit);
        waitUntil("the refusal", () -> "提现金额不能超过可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        // No withdraw call reached the server's records.
        assertTrue(server.records("withdraw").isEmpty());
    }
}
