/*
 * Reaches ProductRecommandActivity the way a user does, by tapping the first loan row on
 * MainActivity. It then checks the terms, the monthly payment preview, the amount limit, the
 * agreement gate on the get-money button and the back dialog. The last test instead taps rows of
 * the loan tab. One of them opens in the in-app web view, another is sent out as an ACTION_VIEW
 * intent, and both taps are reported.
 */
package com.ralronix.app.jinrirong.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.config.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A loan row and the product apply page it opens.
 */
public class ProductRecommandActivityTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row at position of the list with the given id and returns the screen it opened. */
    private static Intent tapLoan(MainActivity main, int listId, int position) {
        // The list may not exist or be filled at first, so the wait checks the view, its adapter,
        // and that position is within the item count before scrolling.
        waitUntil("the loans", () -> main.findViewById(listId) != null
                && ((RecyclerView) main.findViewById(listId)).getAdapter() != null
                && ((RecyclerView) main.findViewById(listId)).getAdapter().getItemCount() > position);
        RecyclerView loans = main.findViewById(listId);
        // Scrolling first lets a row below the screen get a view holder that can be clicked.
        loans.scrollToPosition(position);
        waitUntil("the row", () -> loans.findViewHolderForAdapterPosition(position) != null);
        loans.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextStarted(main);
    }

    /** The apply page of the most applied-for loan (极速贷: 2000-50000元, 3-24 months, 9.6%). */
    private static ProductRecommandActivity openApplyPage() {
        signIn("13800000021");
        Intent opened = tapLoan(launch(MainActivity.class), R.id.recycle_vew, 0);
        assertEquals(ProductRecommandActivity.class.getName(), opened.getComponent().getClassName());
        ProductRecommandActivity page = launch(ProductRecommandActivity.class, opened);
        waitUntil("the detail", () -> "极速贷".equals(text(page, R.id.tv_title)));
        return page;
    }

    @Test
    public void applyPageShowsTheTermsAndPreviewsThePaymentForAPickedTerm() {
        ProductRecommandActivity page = openApplyPage();
        assertEquals("2000-50000元", text(page, R.id.tv_ed));
        assertEquals("3-24月", text(page, R.id.tv_time));
        assertEquals("95%", text(page, R.id.tv_per));
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recycle_vew)).getAdapter().getItemCount());

        click(page, R.id.tv_time_select);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ListView) picker.findViewById(1)).performItemClick(null, 1, 1);
        // The positive button then confirms the choice.
        picker.findViewById(android.R.id.button1).performClick();

        assertEquals("6", text(page, R.id.tv_time_select));
        assertEquals("336.00", text(page, R.id.tv_ever_month));
    }

    @Test
    public void amountAboveTheMaximumIsClamped() {
        ProductRecommandActivity page = openApplyPage();
        EditText amount = page.findViewById(R.id.tv_count);
        amount.setText("99999");
        // Go on the keyboard applies the amount. 99999 lies above the 50000 top of the range, so
        // the field is rewritten to 50000 and the payment follows.
        amount.onEditorAction(EditorInfo.IME_ACTION_GO);

        assertEquals("50000", amount.getText().toString());
        assertEquals("2100.00", text(page, R.id.tv_ever_month));
    }

    @Test
    public void goBeforeTheDetailArrivesWaitsForIt() {
        signIn("13800000021");
        Intent opened = tapLoan(launch(MainActivity.class), R.id.recycle_vew, 0);
        ProductRecommandActivity page;
        EditText amount;
        // The stand-in answers nothing while its lock is held.
        synchronized (server) {
            page = launch(ProductRecommandActivity.class, opened);
            amount = page.findViewById(R.id.tv_count);
            amount.setText("99999");
            // This Go runs before the product's range has arrived.
            amount.onEditorAction(EditorInfo.IME_ACTION_GO);
        }
        waitUntil("the detail", () -> "极速贷".equals(text(page, R.id.tv_title)));
        // Once the detail lands, the field reads 2000, the bottom of the range, rather than the
        // 50000 that a Go after the detail gives.
        assertEquals("2000", amount.getText().toString());
    }

    @Test
    public void getMoneyNeedsTheAgreementThenReportsAndOpensTheProduct() {
        ProductRecommandActivity page = openApplyPage();
        click(page, R.id.tv_xy1);
        Intent agreement = nextStarted(page);
        assertEquals(server.baseUrl() + "pages/loan-agreement.html", agreement.getStringExtra("url"));

        // The button stays disabled until the agreement box is ticked.
        assertFalse(page.findViewById(R.id.btn_get_money).isEnabled());
        click(page, R.id.cb_xy);
        click(page, R.id.btn_get_money);

        waitUntil("the click report", () -> !server.records("productStatistics").isEmpty());
        // The report names product 3, the loan opened from the first row.
        assertEquals(3, server.records("productStatistics").get(0).get("productId").getAsInt());
        Intent product = nextStarted(page);
        assertEquals(MyWebViewActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/product-3.html", product.getStringExtra("url"));
    }

    @Test
    public void backAsksAndOnlyLeavingCloses() {
        ProductRecommandActivity page = openApplyPage();
        page.onBackPressed();
        waitUntil("the exit dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The dialog alone must not close the page.
        assertFalse(page.isFinishing());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the page to close", page::isFinishing);
    }

    @Test
    public void loansWithoutDetailReportTheClickAndOpenTheirPage() {
        signIn("13800000022");
        MainActivity main = launch(MainActivity.class);
        waitUntil("show-more", () -> UserManager.getInstance().isShowMore());
        click(main, R.id.rb_loan);

        Intent inApp = tapLoan(main, R.id.rv_product, 1);
        assertEquals(MyWebViewActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/product-2.html", inApp.getStringExtra("url"));
        // Row 3 opens the product page as an ACTION_VIEW intent instead of in MyWebViewActivity.
        Intent browser = tapLoan(main, R.id.rv_product, 3);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.baseUrl() + "pages/product-4.html", browser.getDataString());
        waitUntil("both reports", () -> server.records("productStatistics").size() == 2);
        // The user is signed in, so the second report carries a positive uid.
        assertTrue(server.records("productStatistics").get(1).get("uid").getAsInt() > 0);
    }
}
