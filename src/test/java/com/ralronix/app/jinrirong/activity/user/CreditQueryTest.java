/*
 * Tests the credit query flow: the form, the scored report it opens, payment unlocking the full
 * report, and the paged history. submit fills the form, waits for the report intent and launches
 * the report with it, and most tests build on it. Payment goes through PayRoutes: an unpaid order
 * keeps the report locked, and once the order is marked paid a second pay tap reveals the report
 * without making a new order. History records are put straight into the server's queryCredit
 * records.
 */
package com.ralronix.app.jinrirong.activity.user;

import static com.ralronix.app.jinrirong.activity.user.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.common.widget.DrashBoardView;
import com.ralronix.server.ApiServer;
import com.ralronix.server.PayRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Credit query: the form, the report it opens (locked until paid) and the history of queries.
 */
public class CreditQueryTest extends AppTest {

    private static CreditInfoActivity submit(String name, String idcard, String phone) {
        QueryCreditActivity form = launch(QueryCreditActivity.class);
        type(form, R.id.et_true_name, name);
        type(form, R.id.et_id_card_num, idcard);
        type(form, R.id.et_phone, phone);
        click(form, R.id.btn_query);
        // The query goes to the server first, so the report intent appears only after the reply.
        waitUntil("the report", () -> org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity() != null);
        Intent report = nextStarted(form);
        assertEquals(CreditInfoActivity.class.getName(), report.getComponent().getClassName());
        return launch(CreditInfoActivity.class, report);
    }

    private static String text(CreditInfoActivity report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    @Test
    public void submittedQueryOpensItsScoredReportAndQueryAgainGoesBack() {
        signIn("13800000021");
        CreditInfoActivity report = submit("张三", "110105199003071239", "13912345678");
        // Born 1990: +60 for age 36-55, +20 for no query before, on a base of 600.
        assertEquals("信用分680，信用良好", text(report, R.id.tv_info));
        // The first six and last four of the 18 digits stay, and the eight between them are
        // masked.
        assertEquals("110105********1239", text(report, R.id.tv_card_no));
        assertEquals("张三", text(report, R.id.tv_name));
        assertTrue(report.mLlContainer.getChildAt(0) instanceof DrashBoardView);
        // The dial's arc follows a new size.
        report.mBoardView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        // Only a measure is done, with no layout, yet the arc's right edge must land at 280, 20
        // short of the 300 width.
        assertEquals(280f, report.mBoardView.getRectF().right, 0f);

        click(report, R.id.btn_query_again);
        assertEquals(QueryCreditActivity.class.getName(), nextStarted(report).getComponent().getClassName());
        // Query again starts a fresh form and finishes the report.
        assertTrue(report.isFinishing());
    }

    @Test
    public void queryWithAnEmptyOrWrongFieldIsRefused() {
        signIn("13800000021");
        QueryCreditActivity form = launch(QueryCreditActivity.class);
        type(form, R.id.et_true_name, "张三");
        type(form, R.id.et_id_card_num, "110105199003071239");
        // The phone is still empty, so the form refuses before anything is sent, and the server
        // records no query.
        click(form, R.id.btn_query);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("queryCredit").isEmpty());

        // A wrong check digit is refused by the server.
        type(form, R.id.et_id_card_num, "110105199003071238");
        type(form, R.id.et_phone, "13912345678");
        click(form, R.id.btn_query);
        waitUntil("the refusal", () -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(form));
    }

    @Test
    public void reportStaysLockedWhileUnpaidAndOpensOncePaid() {
        signIn("13800000021");
        CreditInfoActivity report = submit("张三", "110105199003071239", "13912345678");
        // While unpaid, the pay button shows and the full-report web view is hidden.
        assertEquals(View.VISIBLE, report.btnPay.getVisibility());
        assertEquals(View.GONE, report.mWebView.getVisibility());

        click(report, R.id.btn_pay);
        // The first pay tap creates an order and finds it unpaid.
        waitUntil("the cashier", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, report.btnPay.getVisibility());
        assertEquals(View.GONE, report.mWebView.getVisibility());
        // No report text has been fetched yet.
        assertNull(report.mResult.report);

        JsonObject order = PayRoutes.orders(server).get(0);
        // The report's price is read from the order that the first tap made.
        assertEquals("19.90", order.get("amount").getAsString());
        PayRoutes.setPaid(server, order.get("order_no").getAsString());
        // The second tap finds that same order paid, and the final count of one order shows that
        // no new order was made.
        click(report, R.id.btn_pay);
        waitUntil("the full report", () -> report.mWebView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.btnPay.getVisibility());
        assertTrue(report.mResult.report.contains("近期无查询记录"));
        assertEquals(1, PayRoutes.orders(server).size());
    }

    @Test
    public void historyListsTheUsersQueriesNewestFirstPageByPage() {
        ApiServer.User user = signIn("13800000021");
        // Twelve records are added, but the twelfth has another uid, so this user owns eleven.
        for (int i = 1; i <= 12; i++) {
            JsonObject query = new JsonObject();
            query.addProperty("uid", i == 12 ? user.id + 1 : user.id);
            query.addProperty("name", "客户" + i);
            query.addProperty("idcard", "110105199003071239");
            query.addProperty("score", 600 + i);
            query.addProperty("level", "信用一般");
            // The day cycles as i % 9 + 1, so record 8 gets day 9, the latest, while record 11
            // gets day 3.
            query.addProperty("time", "2026-12-0" + (i % 9 + 1) + " 10:00");
            server.records("queryCredit").add(query);
        }
        QueryCreditActivity form = launch(QueryCreditActivity.class);
        click(form, R.id.tv_query_history);
        QueryHistoryActivity history = launch(QueryHistoryActivity.class, nextStarted(form));
        RecyclerView list = history.rvQuery;
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        waitUntil("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.text1);
        // The first row is record 11, the last one this user owns, and not record 8 with the
        // latest time field.
        assertEquals("客户11  110105********1239", first.getText().toString());

        // Scrolling far past the end loads the next page, which holds the one remaining record: 10
        // + 1 = 11.
        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 11);
    }
}
