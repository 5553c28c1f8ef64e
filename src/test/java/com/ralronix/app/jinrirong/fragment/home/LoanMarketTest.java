/*
 * Tests for the loan tab of MainActivity. With show-more on, it shows HomePage2aFragment's paged
 * loan market; with show-more off, it shows HomePage2bFragment's article list. Every test reaches
 * the list through loanTab, which clicks rb_loan, waits for the shown page's view and returns its
 * rv_product. addLoans grows the server's products array, and it must run before the app requests
 * the page it should change. Item counts are polled because each page loads asynchronously after a
 * scroll.
 */
package com.ralronix.app.jinrirong.fragment.home;

import static com.ralronix.app.jinrirong.fragment.home.HomePageTest.shownPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.activity.user.ArticleDetailActivity;
import com.ralronix.app.jinrirong.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The loan tab: the loan market while show-more is on, else the study list.
 */
public class LoanMarketTest extends AppTest {

    private static RecyclerView loanTab(MainActivity activity) {
        click(activity, R.id.rb_loan);
        // Both loan pages use the id rv_product, so this works whichever of them is shown.
        waitUntil("the loan tab", () -> shownPage(activity).getView() != null);
        return shownPage(activity).getView().findViewById(R.id.rv_product);
    }

    /** Adds copies of the first loan, under new ids, to the stand-in's loans. */
    private static void addLoans(int count) {
        JsonArray products = server.data().getAsJsonArray("products");
        for (int i = 0; i < count; i++) {
            // deepCopy keeps later edits to a copy from changing the first product.
            JsonObject product = products.get(0).getAsJsonObject().deepCopy();
            // The id is 100 plus the current size, so each copy differs. With n products, the next
            // copy gets 100+n and the one after that 101+n.
            product.addProperty("ID", 100 + products.size());
            products.add(product);
        }
    }

    @Test
    public void loadMoreAsksTheNextPageAndStopsAtTheLastUntilItFills() {
        // Four extra loans make the first page hold 6 items, and scrolling to the bottom loads a
        // second page of 6.
        addLoans(4);
        MainActivity activity = launch(MainActivity.class);
        waitUntil("show-more", () -> com.ralronix.app.jinrirong.config.UserManager.getInstance().isShowMore());
        RecyclerView list = loanTab(activity);
        assertTrue(shownPage(activity) instanceof HomePage2aFragment);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 6);

        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        // Scrolling up a little and then down again produces a fresh scroll to the bottom, which
        // makes the list ask for another page.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitUntil("the end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The empty answer adds nothing, so the count stays at 12.
        assertEquals(12, list.getAdapter().getItemCount());

        // The page that failed is asked again once there is one.
        addLoans(6);
        // Six more loans fill the next page exactly, taking the count from 12 to 18.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitUntil("the third page", () -> list.getAdapter().getItemCount() == 18);
    }

    @Test
    public void theLoanMarketOfAClosedScreenIsLetGo() {
        // Clears the static instance first so that a fragment left by an earlier test cannot
        // satisfy the checks below.
        ReflectionHelpers.setStaticField(HomePage2aFragment.class, "instance", null);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("show-more", () -> com.ralronix.app.jinrirong.config.UserManager.getInstance().isShowMore());
        loanTab(screen.get());
        assertSame(shownPage(screen.get()), HomePage2aFragment.getInstance());
        // Taking the controller through pause, stop and destroy must leave getInstance returning
        // null.
        screen.pause().stop().destroy();
        assertNull(HomePage2aFragment.getInstance());
    }

    @Test
    public void studyListPagesAndOpensArticles() {
        server.data().getAsJsonObject("config").addProperty("showmore", 0);
        signIn("13800000011");
        MainActivity activity = launch(MainActivity.class);
        RecyclerView list = loanTab(activity);
        assertTrue(shownPage(activity) instanceof HomePage2bFragment);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        // The second page holds only 2 articles, taking the count from 10 to 12.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);

        list.scrollToPosition(0);
        waitUntil("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = nextStarted(activity);
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The article's address is built from the server's base URL and passed as the "url" extra.
        assertEquals(server.baseUrl() + "pages/article-1.html", opened.getStringExtra("url"));
    }

    @Test
    public void loggedOutTapsOnALoanOrAnArticleOpenLogin() {
        MainActivity activity = launch(MainActivity.class);
        waitUntil("the loans", () -> activity.findViewById(R.id.recycle_vew) != null
                && ((RecyclerView) activity.findViewById(R.id.recycle_vew)).getAdapter() != null
                && com.ralronix.app.jinrirong.config.UserManager.getInstance().isShowMore());
        RecyclerView loans = activity.findViewById(R.id.recycle_vew);
        // While logged out, tapping a loan starts LoginActivity instead of opening the loan.
        loans.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        server.data().getAsJsonObject("config").addProperty("showmore", 0);
        // refreshShowMore asks the server again, so the changed showmore takes effect without a
        // relaunch.
        activity.refreshShowMore();
        waitUntil("show-more off", () -> !com.ralronix.app.jinrirong.config.UserManager.getInstance().isShowMore());
        RecyclerView articles = loanTab(activity);
        waitUntil("the articles", () -> articles.getAdapter().getItemCount() == 10);
        articles.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
