/*
 * Checks the mine tab as HomePage4Fragment shows it once the server's show-more reply has been
 * applied. It covers a seeded user's name and wallet figures, the module rows and what each opens,
 * the contact dialogs, a pull-to-refresh after a withdrawal, and an expired login that signs the
 * user out. The shown page is found as the fragment in fl_container that is not hidden.
 */
package com.ralronix.app.jinrirong.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.HomePage4Fragment;
import com.ralronix.app.jinrirong.fragment.home.HomePage4aFragment;
import com.ralronix.server.ApiServer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab while show-more is on: HomePage4Fragment and the rows it opens.
 */
public class AgentMineTest extends AppTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first fragment placed in fl_container that is not hidden, or null when there is
     * none.
     */
    private static Fragment shownPage(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Clicks the view and returns the class name of the screen it started, or null when nothing
     * was started.
     */
    private static String opened(MainActivity activity, int id) {
        click(activity, id);
        Intent next = nextStarted(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Selects the mine tab once the launcher's show-more reply has come. */
    private static void selectMine(MainActivity activity) {
        waitUntil("show-more", () -> UserManager.getInstance().isShowMore());
        click(activity, R.id.rb_home);
        click(activity, R.id.rb_mine);
        // The page counts as shown only once it has a view.
        waitUntil("the mine page", () -> shownPage(activity) != null && shownPage(activity).getView() != null);
    }

    @Test
    public void showMoreGivesTheAgentPageWithTheWalletFiguresModulesAndRows() throws Exception {
        // The seed has this phone's incomes: 210.00 in all, 190.00 of it settled.
        ApiServer.User user = server.addUser("13800000031", "secret1");
        // Logging in through the login screen gives the app this user's session; the wait ends
        // when that screen finishes.
        waitUntil("login", LoginActivityTest.login("13800000031", "secret1")::isFinishing);
        JsonObject person = new JsonObject();
        person.addProperty("idcard_name", "李四");
        JsonObject apply = new JsonObject();
        apply.add("persion_info", person);
        // The nickname is expected to show the name stored under apply.persion_info.idcard_name,
        // followed by the member level.
        user.profile.add("apply", apply);

        MainActivity activity = launch(MainActivity.class);
        selectMine(activity);
        assertTrue(shownPage(activity) instanceof HomePage4Fragment);

        waitUntil("the member", () -> "210.00".equals(text(activity, R.id.tv_total)));
        assertEquals("李四(普通会员)", text(activity, R.id.tv_nickname));
        assertEquals("190.00", text(activity, R.id.tv_settled));
        // Before any withdrawal, billable equals settled at 190.00.
        assertEquals("190.00", text(activity, R.id.tv_billable));
        waitUntil("the modules", () -> "一键查询个人信用报告".equals(text(activity, R.id.tv_credit_des)));
        waitUntil("the message dot", () -> activity.findViewById(R.id.view_new_msg).getVisibility() == View.VISIBLE);

        assertEquals(QueryCreditActivity.class.getName(), opened(activity, R.id.rl_query_credit));
        assertEquals(RongKeStoreActivity.class.getName(), opened(activity, R.id.rl_rkd));
        assertEquals(ShareActivity.class.getName(), opened(activity, R.id.rl_recommend));
        assertEquals(PriceTableActivity.class.getName(), opened(activity, R.id.ll_price_table));
        assertEquals(HelpActivity.class.getName(), opened(activity, R.id.ll_help));
        assertEquals(BuyLoanProxyActivity.class.getName(), opened(activity, R.id.rl_proxy));
        assertEquals(MoneyActivity.class.getName(), opened(activity, R.id.ll_wallet));
        // The total-income row opens MoneyActivity on its income page.
        click(activity, R.id.ll_total_income);
        assertEquals(MoneyActivity.PAGE_INCOME, nextStarted(activity).getIntExtra("page", 0));

        // Tapped before the contact data arrives, the row asks for it again.
        waitUntil("the contact data", () -> {
            // Clicking inside the condition repeats the tap on every check until the dialog with
            // the contact text shows.
            click(activity, R.id.ll_wechat_kefu);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null;
        });
        assertEquals("客服微信：ralronix_kefu",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Confirming copies the WeChat id alone, without the label shown in the dialog.
        assertEquals("ralronix_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(activity, R.id.ll_contact_us);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // Confirming the contact dialog starts a dial intent for the service number.
        assertEquals("tel:400-800-1234", nextStarted(activity).getDataString());

        // Pulling down reloads the figures, which follow a withdrawal.
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("uid", user.id);
        withdrawal.addProperty("money", "40.00");
        // The withdrawal goes straight into the server's records under this user's id: 190.00 less
        // 40.00 leaves 150.00 billable.
        server.records("withdraw").add(withdrawal);
        // setRefreshing does not notify the listener. The test therefore reads the private
        // mListener field by reflection and calls onRefresh itself, which ties it to that field
        // name in the support library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(shownPage(activity).getView().findViewById(R.id.sr_refresh))).onRefresh();
        waitUntil("the new figures", () -> "150.00".equals(text(activity, R.id.tv_billable)));
    }

    @Test
    public void expiredLoginOnTheAgentPageAsksToLogIn() {
        // Login data with a token the server does not accept makes this session expired.
        UserManager.getInstance().saveLoginData("13800000041", "gone", "9");
        MainActivity activity = launch(MainActivity.class);
        selectMine(activity);
        assertTrue(shownPage(activity) instanceof HomePage4Fragment);
        waitUntil("the sign-out", () -> !UserManager.getInstance().isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // After sign-out, the header falls back to the log-in prompt.
        assertEquals("点击登录", text(activity, R.id.tv_nickname));

        // Once signed out, both a module row and the user header lead to LoginActivity.
        assertEquals(LoginActivity.class.getName(), opened(activity, R.id.rl_rkd));
        assertEquals(LoginActivity.class.getName(), opened(activity, R.id.fl_user_info));
    }
}
