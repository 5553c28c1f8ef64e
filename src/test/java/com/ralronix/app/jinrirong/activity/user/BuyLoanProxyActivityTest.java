/*
 * Drives the agent-purchase screen against the test server: signing in, reaching the screen from
 * the mine tab, picking a level, buying at the cashier and reading the FAQ list. Each test goes
 * through open, which leaves the screen on the second level with its price shown. The test then
 * taps buy and checks either the screen's text or the orders the server recorded. An order turns
 * the member into an agent only after PayRoutes marks it paid.
 */
package com.ralronix.app.jinrirong.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.server.PayRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Becoming an agent from the mine tab: levels and price, buying at the cashier, the pages, and the FAQ.
 */
public class BuyLoanProxyActivityTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen on the second level with the protocol switched as given. */
    private static BuyLoanProxyActivity open(boolean protocol) {
        BuyLoanProxyActivity activity = launch(BuyLoanProxyActivity.class);
        RecyclerView levels = activity.findViewById(R.id.rv_proxy_level);
        // Level rows appear after the screen loads them, so position 1 is awaited before it is
        // read or tapped.
        waitUntil("the levels", () -> levels.findViewHolderForAdapterPosition(1) != null);
        assertEquals("当前身份：普通会员", text(activity, R.id.tv_member_type));
        levels.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The price label follows the tapped level, and the order text later repeats this
        // second-level price of 199.00元.
        assertEquals("199.00元", text(activity, R.id.tv_proxy_price));
        ((Switch) activity.findViewById(R.id.sw_protocol)).setChecked(protocol);
        return activity;
    }

    @Test
    public void aMemberReachesItFromTheMineTabAndOnlyAPaidOrderMakesAnAgent() {
        server.addUser("13800000041", "secret1");
        // login returns the login screen right after the tap, and that screen finishing marks a
        // successful sign-in.
        waitUntil("login", LoginActivityTest.login("13800000041", "secret1")::isFinishing);
        MainActivity main = launch(MainActivity.class);
        // Waits for the show-more flag, which a successful login sets, before the home screen's
        // tabs are used.
        waitUntil("show-more", () -> UserManager.getInstance().isShowMore());
        click(main, R.id.rb_mine);
        waitUntil("the member", () -> "(普通会员)".equals(text(main, R.id.tv_nickname)));
        click(main, R.id.rl_proxy);
        assertEquals(BuyLoanProxyActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Robolectric does not run a started intent by itself, so after checking which screen the
        // proxy row started, that screen is launched here on its own.
        BuyLoanProxyActivity activity = open(true);
        assertEquals(server.baseUrl() + "pages/proxy-desc.html",
                shadowOf((WebView) activity.findViewById(R.id.wv_product_des)).getLastLoadedUrl());
        assertEquals(server.baseUrl() + "pages/proxy-notice.html",
                shadowOf((WebView) activity.findViewById(R.id.wv_should_know)).getLastLoadedUrl());

        click(activity, R.id.btn_buy);
        // The first tap only creates the order, and until it is paid the info line shows it as
        // awaiting payment.
        waitUntil("the order", () -> text(activity, R.id.tv_buy_info).equals("订单P00000001 待支付 199.00元"));
        PayRoutes.setPaid(server, "P00000001");
        // After the payment a second tap lifts the member to agent and hides the buy panel.
        click(activity, R.id.btn_buy);
        waitUntil("the agent", () -> text(activity, R.id.tv_member_type).equals("当前身份：代理会员"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_buy_proxy).getVisibility());

        click(activity, R.id.iv_common_question);
        CommonProblemActivity problems = launch(CommonProblemActivity.class, nextStarted(activity));
        RecyclerView list = problems.findViewById(R.id.rv_help_list);
        // Ten items come in the first page, and scrolling to the last of them fetches the next
        // page, which brings the total to 12.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void buyingWithTheProtocolOffIsRefusedOnTheClient() {
        signIn("13800000041");
        BuyLoanProxyActivity activity = open(false);
        click(activity, R.id.btn_buy);
        settle();
        assertEquals("请先阅读并同意代理协议", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the server holds no order.
        assertTrue(PayRoutes.orders(server).isEmpty());
    }

    @Test
    public void anUnpaidOrderLeavesTheMemberTypeUnchanged() {
        signIn("13800000041");
        BuyLoanProxyActivity activity = open(true);
        click(activity, R.id.btn_buy);
        waitUntil("the refusal", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals("当前身份：普通会员", text(activity, R.id.tv_member_type));
        assertEquals(1, PayRoutes.orders(server).size());
        // Reopening the screen reads the member type again, which shows that the unpaid order
        // changed nothing.
        assertEquals("当前身份：普通会员", text(open(true), R.id.tv_member_type));
    }
}
