/*
 * Tests for the home tab of MainActivity, run against the test server and helpers inherited from
 * AppTest. Each test first shapes the server's data or the signed-in user's profile, then launches
 * the screen and polls until the expected page and views appear, because server answers arrive
 * asynchronously. shownPage finds the visible fragment in the fl_container slot, and homeChild
 * looks one level deeper into that fragment's child manager. apply writes the application state
 * into a profile. That state must be written before launch, or before posting
 * EventBeanFinishVerify, so that the app reads it on its next load.
 */
package com.ralronix.app.jinrirong.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.activity.user.CollectUserCommonAllInfoActivity;
import com.ralronix.app.jinrirong.activity.user.CollectUserInfoActivity;
import com.ralronix.app.jinrirong.activity.user.CommonNewsActivity;
import com.ralronix.app.jinrirong.activity.user.ExamineFailActivity;
import com.ralronix.app.jinrirong.activity.user.ExamineFailFragment;
import com.ralronix.app.jinrirong.activity.user.TestCollectInfoActivity;
import com.ralronix.app.jinrirong.model.EventBeanFinishVerify;
import com.ralronix.server.ApiServer;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The home tab of the main screen: the container, its loan page, the refused page and the
 * assessment page.
 */
public class HomePageTest extends AppTest {

    /**
     * Checks isHidden as well as the id, so a fragment still attached to fl_container but hidden
     * is skipped; null means nothing is shown there yet.
     */
    static Fragment shownPage(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** The page the home container shows, once it shows one. */
    private static Fragment homeChild(MainActivity activity) {
        // Assumes shownPage already finds a page; a null container throws NullPointerException on
        // the next call.
        Fragment container = shownPage(activity);
        for (Fragment child : container.getChildFragmentManager().getFragments()) {
            // Returns the first added child, so the answer is only meaningful while the container
            // holds a single page.
            if (child.isAdded()) {
                return child;
            }
        }
        return null;
    }

    /**
     * RadioGroup reports -1 when no button is checked, so a mismatch with a tab id also covers an
     * unchecked group.
     */
    static int checkedTab(MainActivity activity) {
        return ((RadioGroup) activity.findViewById(R.id.rg_tab)).getCheckedRadioButtonId();
    }

    /**
     * Replaces any earlier "apply" entry in the profile, because JsonObject.add overwrites a
     * member of the same name.
     */
    private static void apply(ApiServer.User user, String isdone, String passed, long againInMillis) {
        JsonObject apply = new JsonObject();
        apply.addProperty("isdone", isdone);
        apply.addProperty("passed", passed);
        // The re-apply time is the current clock plus againInMillis, formatted in the default time
        // zone. For example, 2 days plus 5 minutes lands just over two days ahead, while a
        // negative value lands in the past.
        apply.addProperty("allow_again_apply_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + againInMillis)));
        user.profile.add("apply", apply);
    }

    private static MainActivity launchHome() {
        MainActivity activity = launch(MainActivity.class);
        // Waits for both the child page and its view, since views are looked up by id right after
        // this returns.
        waitUntil("the home page", () -> homeChild(activity) != null && homeChild(activity).getView() != null);
        return activity;
    }

    @Test
    public void homeShowsTheRecommendedLoansOfTheChannel() {
        signIn("13800000001");
        MainActivity activity = launchHome();

        assertTrue(homeChild(activity) instanceof HomePage1aFragment);
        RecyclerView list = activity.findViewById(R.id.recycle_vew);
        // The list fills only after the server answers, so the item count is polled rather than
        // asserted at once.
        waitUntil("five loans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_zhenggui).getVisibility());
        assertEquals("200,000", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void anotherChannelShowsThePanelAndPullToRefreshAsksAgain() throws Exception {
        // Setting bgn to "0" before launch makes the home page show the home_zhenggui panel in
        // place of the loan list.
        server.data().getAsJsonObject("channel_state").addProperty("bgn", "0");
        MainActivity activity = launchHome();
        waitUntil("the panel", () -> activity.findViewById(R.id.home_zhenggui).getVisibility() == View.VISIBLE);
        // Lets pending work finish so that list_ll cannot change after the visibility check.
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.list_ll).getVisibility());

        // Changing the server value has no effect until the page asks again, which the refresh
        // below triggers.
        server.data().getAsJsonObject("channel_state").addProperty("bgn", "1");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.sr_refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
        // reflection fetches it and calls onRefresh as a pull gesture would, without simulating
        // touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitUntil("the loans", () -> activity.findViewById(R.id.list_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bannerOpensTheFormOfTheApplyModeAndPassedUsersGoToTheSaleTab() {
        ApiServer.User user = signIn("13800000002");
        MainActivity activity = launchHome();
        waitUntil("show-more", () -> activity.getApplication() != null && com.ralronix.app.jinrirong.config.UserManager.getInstance().isShowMore());

        click(activity, R.id.home_top_notce_iv);
        assertEquals(CollectUserCommonAllInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // applyMode is read when the banner is clicked, so switching it to 2 changes the next
        // target without a relaunch.
        com.ralronix.app.jinrirong.MyApplication.getContext().applyMode = 2;
        click(activity, R.id.home_top_notce_iv);
        assertEquals(CollectUserInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        apply(user, "y", "y", 0);
        // The event makes the home page reload the profile that now holds the passed application.
        // The wait also checks tv_count for null because the views may be rebuilt during the
        // reload.
        EventBus.getDefault().post(new EventBeanFinishVerify());
        waitUntil("the passed banner", () -> activity.findViewById(R.id.tv_count) != null
                && "您的额度已用完".equals(((TextView) activity.findViewById(R.id.tv_count)).getText().toString()));
        click(activity, R.id.home_top_notce_iv);
        // Once the user has passed, the banner switches to the rb_sale tab instead of starting an
        // activity.
        assertEquals(R.id.rb_sale, checkedTab(activity));
    }

    @Test
    public void refusedApplicationCountsDownListsProductsAndChecksMore() {
        ApiServer.User user = signIn("13800000003");
        // The offset is 172,800,000 ms plus 300,000 ms, or 173,100,000 ms. The extra five minutes
        // keep tv_day at "2" while the test runs instead of dropping to 1.
        apply(user, "y", "n", 2 * 24 * 3600 * 1000L + 5 * 60 * 1000L);
        MainActivity activity = launchHome();

        assertTrue(homeChild(activity) instanceof ExamineFailFragment);
        waitUntil("the countdown", () -> activity.findViewById(R.id.ll_cut_down).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_day)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_re_apply).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rv_product);
        waitUntil("the refused list", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_list).getVisibility());

        // With show-more on, iv_check_more leads to the loan tab, whose page is
        // HomePage2aFragment.
        click(activity, R.id.iv_check_more);
        waitUntil("the loan tab", () -> checkedTab(activity) == R.id.rb_loan);
        assertTrue(shownPage(activity) instanceof HomePage2aFragment);
    }

    @Test
    public void theRefusedScreenKeepsOnePageWhenRecreated() {
        // recreate destroys the activity and rebuilds it from saved state, so counting
        // ExamineFailFragment instances shows whether a restored page was joined by a second one.
        ExamineFailActivity screen = Robolectric.buildActivity(ExamineFailActivity.class).setup().recreate().get();
        int pages = 0;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            pages += fragment instanceof ExamineFailFragment ? 1 : 0;
        }
        assertEquals(1, pages);
    }

    @Test
    public void refusedListAndCountdownFollowTheSwitches() {
        JsonObject config = server.data().getAsJsonObject("config");
        // Both switches are turned off before sign-in and launch, so the first config the app
        // reads already has them.
        config.addProperty("ShowCountDown", false);
        config.addProperty("ShowRefuseList", false);
        ApiServer.User user = signIn("13800000004");
        // A re-apply time one minute in the past brings up cl_re_apply instead of the countdown.
        apply(user, "y", "n", -60 * 1000L);
        MainActivity activity = launchHome();
        waitUntil("show-more", () -> !com.ralronix.app.jinrirong.MyApplication.getContext().ShowRefuseList
                && activity.findViewById(R.id.cl_re_apply).getVisibility() == View.VISIBLE);
        // Reloading through the event must keep the refused page with its list and countdown still
        // hidden.
        EventBus.getDefault().post(new EventBeanFinishVerify());
        waitUntil("the refused page again", () -> homeChild(activity) instanceof ExamineFailFragment
                && activity.findViewById(R.id.ll_list) != null
                && activity.findViewById(R.id.ll_list).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_cut_down).getVisibility());
    }

    @Test
    public void moreIsOfferedOnlyWithShowMore() {
        // A showmore of 0 hides both "more" links and puts HomePage2bFragment on the loan tab.
        server.data().getAsJsonObject("config").addProperty("showmore", 0);
        MainActivity activity = launchHome();
        waitUntil("show-more off", () -> activity.findViewById(R.id.tv_more).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_check_more).getVisibility());
        click(activity, R.id.rb_loan);
        assertTrue(shownPage(activity) instanceof HomePage2bFragment);
    }

    @Test
    public void newsReportsThePointAndListsTheServersNews() {
        // No signIn call here, so the news entry is used while logged out.
        MainActivity activity = launchHome();
        click(activity, R.id.ll_common_news);

        waitUntil("the point", () -> !server.records("addPoint").isEmpty());
        // server.records lists the requests received under a name, and the first addPoint call
        // must carry the point "message".
        assertEquals("message", server.records("addPoint").get(0).get("point").getAsString());
        android.content.Intent opened = nextStarted(activity);
        assertEquals(CommonNewsActivity.class.getName(), opened.getComponent().getClassName());
        // The captured intent is launched as-is so that CommonNewsActivity receives its extras;
        // the server's news gives three rows.
        CommonNewsActivity news = launch(CommonNewsActivity.class, opened);
        ListView list = news.findViewById(R.id.lv_news);
        waitUntil("the news", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }

    @Test
    public void assessmentModeShowsTheTestBanner() {
        // In assessment mode, HomePage1bFragment sits directly in fl_container. launchHome is not
        // used here because homeChild would look one level too deep.
        server.data().addProperty("assess_state", 1);
        MainActivity activity = launch(MainActivity.class);
        waitUntil("the test page", () -> shownPage(activity) instanceof HomePage1bFragment && shownPage(activity).getView() != null);

        click(activity, R.id.home_top_notce_iv);
        assertEquals(TestCollectInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        click(activity, R.id.tv_more);
        assertEquals(R.id.rb_loan, checkedTab(activity));
    }
}
