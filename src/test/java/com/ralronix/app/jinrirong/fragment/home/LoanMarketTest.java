package com.ralronix.app.jinrirong.fragment.home;

import static com.ralronix.app.jinrirong.fragment.home.HomePageTest.shownPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.activity.user.ArticleDetailActivity;
import com.ralronix.app.jinrirong.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The loan tab: the loan market while show-more is on, else the study list.
 */
public class LoanMarketTest extends AppTest {

    private static RecyclerView loanTab(MainActivity activity) {
        click(activity, R.id.rb_loan);
        waitUntil("the loan tab", () -> shownPage(activity).getView() != null);
        return shownPage(activity).getView().findViewById(R.id.rv_product);
    }

    @Test
    public void loadMoreAsksTheNextPageAndStopsAtTheLast() {
        MainActivity activity = launch(MainActivity.class);
        waitUntil("show-more", () -> com.ralronix.app.jinrirong.config.UserManager.getInstance().isShowMore());
        RecyclerView list = loanTab(activity);
        assertTrue(shownPage(activity) instanceof HomePage2aFragment);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 6);

        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 8);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitUntil("the end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, list.getAdapter().getItemCount());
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
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);

        list.scrollToPosition(0);
        waitUntil("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = nextStarted(activity);
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/article-1.html", opened.getStringExtra("url"));
    }

    @Test
    public void loggedOutTapsOnALoanOrAnArticleOpenLogin() {
        MainActivity activity = launch(MainActivity.class);
        waitUntil("the loans", () -> activity.findViewById(R.id.recycle_vew) != null
                && ((RecyclerView) activity.findViewById(R.id.recycle_vew)).getAdapter() != null
                && com.ralronix.app.jinrirong.config.UserManager.getInstance().isShowMore());
        RecyclerView loans = activity.findViewById(R.id.recycle_vew);
        loans.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        server.data().getAsJsonObject("config").addProperty("showmore", 0);
        activity.refreshShowMore();
        waitUntil("show-more off", () -> !com.ralronix.app.jinrirong.config.UserManager.getInstance().isShowMore());
        RecyclerView articles = loanTab(activity);
        waitUntil("the articles", () -> articles.getAdapter().getItemCount() == 10);
        articles.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
