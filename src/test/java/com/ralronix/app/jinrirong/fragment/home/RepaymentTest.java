/*
 * Checks the repayment tab of MainActivity: a user's repayment details and schedule, the dialog
 * that refuses early repayment, the empty state and where its button leads, and the VIP web page
 * shown instead when the config has a vipurl. Tests change server.data() or the user's profile
 * partway through, then reload or click again, so the tab has to follow the current state.
 */
package com.ralronix.app.jinrirong.fragment.home;

import static com.ralronix.app.jinrirong.fragment.home.HomePageTest.checkedTab;
import static com.ralronix.app.jinrirong.fragment.home.HomePageTest.shownPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.server.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The repayment tab: the user's repayment, its empty state, and the VIP page in its place.
 */
public class RepaymentTest extends AppTest {

    /**
     * Returns null instead of throwing when the id is not in the current layout, for example while
     * the empty state is shown. This lets wait conditions call it before the views exist.
     */
    private static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The main screen on the repayment tab of the user with a repayment, once it shows. */
    private static MainActivity repaymentTab() {
        // This user has a repayment. Waiting for its product name means the details have loaded
        // before callers make their assertions.
        signIn("13900000007");
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.rb_repay);
        waitUntil("the repayment", () -> "极速贷".equals(text(activity, R.id.tv_pro_name)));
        return activity;
    }

    @Test
    public void repaymentTabShowsTheUsersRepaymentAndRefusesEarlyRepayment() {
        MainActivity activity = repaymentTab();

        assertEquals("借款金额：3000元（等额本息）", text(activity, R.id.tv_pay_way));
        assertEquals("利率：0.8%　利息：72元", text(activity, R.id.tv_loan_origin));
        assertEquals("订单号：RP20261201001", text(activity, R.id.tv_order));
        assertEquals("还款日将从招商银行(尾号6688)自动扣款，请保证余额充足", text(activity, R.id.tv_notice));
        RecyclerView schedule = activity.findViewById(R.id.rv_product);
        assertEquals(3, schedule.getAdapter().getItemCount());

        settle(); // the launcher's pop-up first
        click(activity, R.id.tv_tiqian);
        // Because of the settle call above, the latest dialog here is the early-repayment one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您暂未获得提前还款的资格，请按时还款",
                ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // Pressing confirm must dismiss the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aReloadShowsOnlyWhatTheServerHasNowInTheViewShown() {
        MainActivity activity = repaymentTab();
        HomePage3Fragment page = (HomePage3Fragment) shownPage(activity);
        JsonObject repayments = server.data().getAsJsonObject("mine").getAsJsonObject("repayments");
        // The removed entry is kept so it can be put back later. Without it, the next lazyLoadData
        // finds no repayment and shows the empty state with loan_more_iv, hiding the details.
        JsonElement repayment = repayments.remove("13900000007");
        page.lazyLoadData();
        waitUntil("the empty state", () -> activity.findViewById(R.id.loan_more_iv) != null);
        assertFalse(activity.findViewById(R.id.tv_pro_name).isShown());

        // A new view of the page shows the repayment again.
        repayments.add("13900000007", repayment);
        FragmentManager pages = activity.getSupportFragmentManager();
        // Detaching destroys the fragment's view and attaching builds a new one; commitNow does
        // this at once. The reload must then draw into the view now shown, not into the old one.
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        page.lazyLoadData();
        waitUntil("the repayment in the new view", () -> "极速贷".equals(text(activity, R.id.tv_pro_name)));
    }

    @Test
    public void withoutRepaymentTheButtonLeadsHomeOrToTheLoansOnceApplied() {
        // This user has no repayment, so the empty state's button goes to the home tab.
        ApiServer.User user = signIn("13900000008");
        MainActivity activity = launch(MainActivity.class);
        click(activity, R.id.rb_repay);
        waitUntil("the empty state", () -> activity.findViewById(R.id.loan_more_iv) != null);

        click(activity, R.id.loan_more_iv);
        waitUntil("the home tab", () -> checkedTab(activity) == R.id.rb_home);

        // The profile gets an apply object with isdone and passed both "y". rb_repay is clicked
        // again because the first button press left the home tab checked, and the same button must
        // now lead to the loan tab.
        JsonObject apply = new JsonObject();
        apply.addProperty("isdone", "y");
        apply.addProperty("passed", "y");
        user.profile.add("apply", apply);
        click(activity, R.id.rb_repay);
        click(activity, R.id.loan_more_iv);
        waitUntil("the loan tab", () -> checkedTab(activity) == R.id.rb_loan);
    }

    @Test
    public void vipUrlPutsTheVipPageOnTheTabAndBackStepsThroughItsHistory() {
        String vipurl = server.baseUrl() + "pages/about.html";
        server.data().getAsJsonObject("config").addProperty("vipurl", vipurl);
        MainActivity activity = launch(MainActivity.class);
        // The tab is clicked only after the application holds a non-empty vipurl, so the VIP page
        // rather than the repayment page is expected.
        waitUntil("the switches", () -> com.ralronix.app.jinrirong.MyApplication.getContext().vipurl != null
                && !com.ralronix.app.jinrirong.MyApplication.getContext().vipurl.isEmpty());
        click(activity, R.id.rb_repay);
        waitUntil("the VIP page", () -> shownPage(activity) instanceof HomePage3aFragment
                && activity.findViewById(R.id.webView) != null);

        WebView web = activity.findViewById(R.id.webView);
        assertEquals(vipurl, shadowOf(web).getLastLoadedUrl());
        // With one loaded page there is no history, so back does not call goBack. After two
        // history entries are pushed, back calls goBack exactly once.
        click(activity, R.id.back_mark_iv);
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        // A link followed inside the page.
        shadowOf(web).pushEntryToHistory(vipurl);
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "pages/help.html");
        click(activity, R.id.back_mark_iv);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
