/*
 * Drives the first three tabs of Main2Activity (home, loan market and credit cards) and checks
 * what each tab shows and which screen its taps start. launchTab selects a tab and waits for a
 * visible fragment in the container. list waits until a RecyclerView's adapter reaches an exact
 * row count, and the tests also use it to wait for reloads after filters, paging or refresh.
 * tapRow, choose and pullToRefresh act on rows, filter pickers and the refresh layout. Some tests
 * edit server.data() partway through and then trigger a reload, so the screen has to follow the
 * server's current data.
 */
package com.ralronix.app.jinrirong.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.Main2Activity;
import com.ralronix.app.jinrirong.activity.product.CreditCardCenterActivity;
import com.ralronix.app.jinrirong.activity.product.CreditCardCenterMoreActivity;
import com.ralronix.app.jinrirong.activity.product.CreditCardDetailActivity;
import com.ralronix.app.jinrirong.activity.product.ProductDetailActivity;
import com.ralronix.app.jinrirong.activity.user.CommonNewsActivity;
import com.ralronix.app.jinrirong.activity.user.TestCollectInfoActivity;
import com.ralronix.app.jinrirong.activity.zk.ListActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Tabs 0-2 of the second main screen: home, loan market and credit cards.
 */
public class Main2PagesTest extends AppTest {

    /**
     * Returns the fragment in fl_container that is not hidden, or null if there is none. More than
     * one fragment can carry the container's id, so the check on isHidden is what picks out the
     * tab being shown.
     */
    static Fragment shownPage(Main2Activity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static Main2Activity launchTab(int tab) {
        Main2Activity activity = launch(Main2Activity.class);
        click(activity, tab);
        // The view check is needed because a fragment can be in the manager before its view is
        // created. Later finds on the activity assume the tab's views exist.
        waitUntil("the tab", () -> shownPage(activity) != null && shownPage(activity).getView() != null);
        return activity;
    }

    /** The list with the given id once it has count rows. */
    public static RecyclerView list(android.app.Activity activity, int id, int count) {
        // The count must match exactly, so a list with more or fewer rows keeps the wait going.
        // Callers use this to wait for a filtered or paged reload by naming the count it should
        // end at. The view is looked up on each check because it may not exist yet.
        waitUntil(count + " rows", () -> activity.findViewById(id) != null
                && ((RecyclerView) activity.findViewById(id)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() == count);
        return activity.findViewById(id);
    }

    static void tapRow(RecyclerView list, int position) {
        // Scrolling first makes the row get a view holder. findViewHolderForAdapterPosition
        // returns null for positions that are not laid out, so a far row could not be clicked
        // without it.
        list.scrollToPosition(position);
        waitUntil("the row", () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks the option at position in the picker the filter shows. */
    public static void choose(android.app.Activity activity, int filter, int position) {
        click(activity, filter);
        // This assumes clicking the filter opened a dialog, so the latest dialog is its picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ListView) picker.findViewById(1)).performItemClick(null, position, position);
        // button1 is the dialog's positive button. Pressing it confirms the choice; picking the
        // item alone does not.
        picker.findViewById(android.R.id.button1).performClick();
    }

    static void pullToRefresh(SwipeRefreshLayout refresh) throws Exception {
        // SwipeRefreshLayout has no public way to fire its refresh listener, so the private
        // mListener field is read by reflection and onRefresh is called directly, without a drag
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    @Test
    public void homeShowsCityBannerCategoriesLoansAndNewsAndLeadsOn() {
        signIn("13800000101");
        Main2Activity activity = launchTab(R.id.rb_home);
        assertTrue(shownPage(activity) instanceof HomePage1Fragment);
        // Each list call also waits for its rows, so later finds and clicks see loaded data.
        list(activity, R.id.rv_loan_category, 4);
        RecyclerView platforms = list(activity, R.id.rv_loan_platform, 8);
        list(activity, R.id.rv_loan_hot, 3);
        waitUntil("the city and news", () -> "北京".equals(((TextView) activity.findViewById(R.id.tv_city)).getText().toString())
                && "借款前请仔细阅读借款协议".equals(((TextView) activity.findViewById(R.id.ltv_common_news)).getText().toString()));
        // The banner view's first child is its ViewPager. Its adapter must report 3 pages before
        // the first page is clicked.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.cb_banner)).getChildAt(0);
        waitUntil("the banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);

        banner.getChildAt(0).performClick();
        Intent opened = nextStarted(activity);
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The first banner opens product detail with id 1, and the second platform row (position
        // 1) opens it with id 2.
        assertEquals(1, opened.getIntExtra("id", 0));
        tapRow(platforms, 1);
        assertEquals(2, nextStarted(activity).getIntExtra("id", 0));
        tapRow(list(activity, R.id.rv_credit_card_category, 2), 0);
        assertEquals(CreditCardCenterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.moreV);
        assertEquals(ListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.pingu);
        assertEquals(TestCollectInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        View titleBg = activity.findViewById(R.id.fl_title_bg);
        // The title background starts fully transparent, with alpha 0. Scrolling sv_custom far
        // down must make its alpha greater than 0.
        assertEquals(0, titleBg.getBackground().getAlpha());
        activity.findViewById(R.id.sv_custom).scrollTo(0, 100000);
        assertTrue(titleBg.getBackground().getAlpha() > 0);
    }

    @Test
    public void messageDotFollowsTheServersFlagsAndOpensTheNews() throws Exception {
        signIn("13800000102");
        Main2Activity activity = launchTab(R.id.rb_home);
        // This user's data makes the new-message dot show. Opening the news must hide it.
        waitUntil("the dot", () -> activity.findViewById(R.id.view_new_msg).getVisibility() == View.VISIBLE);
        click(activity, R.id.iv_msg);
        assertEquals(CommonNewsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.view_new_msg).getVisibility());

        // A notice added to the server's mjb notices, followed by a refresh, must bring the dot
        // back. This shows the dot follows the data of each refresh, not only the data at launch.
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "新公告");
        server.data().getAsJsonObject("mjb").getAsJsonArray("notices").add(notice);
        pullToRefresh(activity.findViewById(R.id.sr_refresh));
        waitUntil("the dot for the new notice", () -> activity.findViewById(R.id.view_new_msg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void moreLinkListsTheLoans() {
        // The screen takes its title from the "title" extra and lists six loans.
        ListActivity more = launch(ListActivity.class, new Intent().putExtra("title", "贷款平台"));
        assertEquals("贷款平台", ((TextView) more.findViewById(R.id.title)).getText().toString());
        list(more, R.id.rv_product, 6);
    }

    @Test
    public void loanFiltersComeFromTheServerAndNarrowTheList() {
        Main2Activity activity = launchTab(R.id.rb_loan);
        assertTrue(shownPage(activity) instanceof HomePage2Fragment);
        list(activity, R.id.rv_product, 6);
        settle();

        // Traced: type option 3 shows the chosen label in the frame's first child and narrows 6
        // loans to 2. Money option 3 then gives 1 and money option 0 goes back to 2. Type option 0
        // restores all 6, and sort option 3 gives 4.
        choose(activity, R.id.fl_choose_type, 3);
        assertEquals("有公积金", ((TextView) ((ViewGroup) activity.findViewById(R.id.fl_choose_type)).getChildAt(0)).getText().toString());
        list(activity, R.id.rv_product, 2);
        choose(activity, R.id.fl_choose_money, 3);
        list(activity, R.id.rv_product, 1);
        choose(activity, R.id.fl_choose_money, 0);
        list(activity, R.id.rv_product, 2);
        choose(activity, R.id.fl_choose_type, 0);
        list(activity, R.id.rv_product, 6);
        choose(activity, R.id.fl_choose_sort, 3);
        list(activity, R.id.rv_product, 4);
    }

    @Test
    public void loanListLoadsMoreAndStopsAtTheLastPage() {
        Main2Activity activity = launchTab(R.id.rb_loan);
        RecyclerView loans = list(activity, R.id.rv_product, 6);
        // A long scroll loads a second page, growing the list from 6 to 8 rows. Scrolling up a
        // little and then down again asks for another page. The no-more-data toast then appears
        // and the count stays at 8.
        loans.scrollBy(0, 100000);
        list(activity, R.id.rv_product, 8);
        loans.scrollBy(0, -100);
        loans.scrollBy(0, 100000);
        waitUntil("the end", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, loans.getAdapter().getItemCount());
    }

    @Test
    public void creditCardTabShowsBanksAndCardsAndLeadsOn() {
        Main2Activity activity = launchTab(R.id.rb_card);
        assertTrue(shownPage(activity) instanceof HomePage5Fragment);
        RecyclerView recommended = list(activity, R.id.rv_card, 4);
        list(activity, R.id.rv_card2, 4);
        waitUntil("the banks", () -> "工商银行".equals(((TextView) activity.findViewById(R.id.tv_title2)).getText().toString()));
        // The back button stays hidden when the card page is a tab of the main screen.
        assertEquals(View.GONE, activity.findViewById(R.id.back).getVisibility());

        // rv_card2 starts hidden, and ll_toggle_list makes it visible.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_card2).getVisibility());
        click(activity, R.id.ll_toggle_list);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_card2).getVisibility());
        click(activity, R.id.ll_card2);
        Intent opened = nextStarted(activity);
        assertEquals(CreditCardCenterMoreActivity.class.getName(), opened.getComponent().getClassName());
        // ll_card2 opens the card centre with bank 2, while tv_more_2 opens it with bank 0. The
        // third recommended card (position 2) opens detail with id 4.
        assertEquals(2, opened.getIntExtra("bank", 0));
        click(activity, R.id.tv_more_2);
        assertEquals(0, nextStarted(activity).getIntExtra("bank", 0));
        tapRow(recommended, 2);
        opened = nextStarted(activity);
        assertEquals(CreditCardDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("id", 0));
    }
}
