/*
 * Covers MyNoteActivity, whose two pages list the signed-in user's valuation notes
 * (car_valuations) and sale notes (car_sale_notes) from the user's profile on the test server.
 * Tests seed notes into the profile with note and addNote before launching. They find each page's
 * RecyclerView with list and read rows with SelectCarTypeTest's row and text. A sale note is
 * deleted through a confirm dialog, and a refused delete keeps the row and opens a notice. The
 * empty sale page has a button that goes back to MainActivity's valuation tab.
 */
package com.ralronix.app.car;

import static com.ralronix.app.car.SelectCarTypeTest.row;
import static com.ralronix.app.car.SelectCarTypeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.car.activity.CarValuationResultActivity;
import com.ralronix.app.car.activity.MyNoteActivity;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.server.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My notes: the valuation notes and the sale notes, their deletes and the empty page.
 */
public class MyNoteTest extends AppTest {

    private static JsonObject note(String id, String carName) {
        // Only ID and CarName differ between notes; FirstDate is what a sale row shows as its
        // registration time.
        JsonObject note = new JsonObject();
        note.addProperty("ID", id);
        note.addProperty("BrandName", "大众");
        note.addProperty("CarName", carName);
        note.addProperty("CarPrice", "13.18");
        note.addProperty("FirstDate", "2021-03");
        note.addProperty("CreateTime", "2026-01-02 10:00");
        note.addProperty("ReleaseTime", "2019-05");
        note.addProperty("CarMileage", "3");
        note.addProperty("BrandPic", "");
        return note;
    }

    private static void addNote(ApiServer.User user, String kind, JsonObject note) {
        // The array is created the first time a kind is used. Notes keep the order they were
        // added, and the sale rows appear in that order.
        if (!user.profile.has(kind)) {
            user.profile.add(kind, new JsonArray());
        }
        user.profile.getAsJsonArray(kind).add(note);
    }

    /** The note list of the page (0 valuations, 1 sales). */
    private static RecyclerView list(MyNoteActivity activity, int page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The fragment is chosen by class, not by pager position, and only once its view
            // exists; until then the method returns null, which the callers' waits rely on.
            if ((page == 0 ? fragment instanceof CarMortgageNoteFragment : fragment instanceof CarSaleNoteFragment)
                    && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recycler_note);
            }
        }
        return null;
    }

    private static MyNoteActivity openSales() {
        MyNoteActivity activity = launch(MyNoteActivity.class);
        ((ViewGroup) activity.findViewById(R.id.viewpager_indicator)).getChildAt(1).performClick();
        // The page counts as open once its list exists and has an adapter.
        waitUntil("the sale page", () -> list(activity, 1) != null && list(activity, 1).getAdapter() != null);
        return activity;
    }

    @Test
    public void theTabsListTheValuationAndSaleNotesAndAValuationOpensItsResult() {
        ApiServer.User user = signIn("13800000004");
        addNote(user, "car_valuations", note("71", "迈腾 2019款 1.4T 自动 豪华型"));
        addNote(user, "car_sale_notes", note("72", "速腾 2019款 1.2T 手动 舒适型"));
        MyNoteActivity activity = launch(MyNoteActivity.class);
        ViewGroup tabs = activity.findViewById(R.id.viewpager_indicator);
        // The valuation page is the one selected when the screen opens.
        assertTrue(tabs.getChildAt(0).isSelected());
        // Waiting for tv_car_detail makes the check pass only on a note row.
        waitUntil("the valuation notes", () -> list(activity, 0) != null && row(list(activity, 0), 0) != null
                && row(list(activity, 0), 0).findViewById(R.id.tv_car_detail) != null);
        View valuation = row(list(activity, 0), 0);
        assertEquals("迈腾 2019款 1.4T 自动 豪华型", text(valuation, R.id.tv_car_detail));
        valuation.performClick();
        Intent result = nextStarted(activity);
        assertEquals(CarValuationResultActivity.class.getName(), result.getComponent().getClassName());
        // The note's ID 71 becomes the result screen's valuationId.
        assertEquals("71", result.getStringExtra("valuationId"));

        tabs.getChildAt(1).performClick();
        assertTrue(tabs.getChildAt(1).isSelected());
        waitUntil("the sale notes", () -> list(activity, 1) != null && row(list(activity, 1), 0) != null
                && row(list(activity, 1), 0).findViewById(R.id.tv_car_detail) != null);
        View sale = row(list(activity, 1), 0);
        assertEquals("速腾 2019款 1.2T 手动 舒适型", text(sale, R.id.tv_car_detail));
        // The sale row shows the note's FirstDate.
        assertEquals("上牌时间: 2021-03", text(sale, R.id.tv_car_card_time));
    }

    private static void deleteFirst(MyNoteActivity activity) {
        // Deletes only row 0 of the sale page. The confirm dialog must ask about a sale note and
        // must close as soon as it is confirmed, before any answer arrives.
        row(list(activity, 1), 0).findViewById(R.id.btn_note_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除此条卖车记录吗？", ((android.widget.TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.btn_confirm_delete).performClick();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void aDeletedNoteGoesAndDeletingItAgainShowsTheFailureNotice() {
        ApiServer.User user = signIn("13800000005");
        addNote(user, "car_sale_notes", note("81", "速腾 2019款 1.2T 手动 舒适型"));
        addNote(user, "car_sale_notes", note("82", "朗逸 2020款 1.5L 自动 精英型"));
        MyNoteActivity activity = openSales();
        RecyclerView sales = list(activity, 1);
        // Both seeded notes must be bound before deleting, so the rows read afterwards are real
        // rows.
        waitUntil("the sale notes", () -> sales.getAdapter().getItemCount() == 2 && row(sales, 1) != null);

        ShadowToast.reset();
        deleteFirst(activity);
        // The list shrinks only after the server answers. Then the toast, the profile and the
        // remaining row all show the second note kept.
        waitUntil("the delete", () -> sales.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.profile.getAsJsonArray("car_sale_notes").size());
        assertEquals("朗逸 2020款 1.5L 自动 精英型", text(row(sales, 0), R.id.tv_car_detail));

        // The same note already deleted elsewhere: the server refuses and the notice shows.
        user.profile.getAsJsonArray("car_sale_notes").remove(0);
        // The list still holds the note that was just taken out of the profile, so row 0 is that
        // note again.
        deleteFirst(activity);
        waitUntil("the failure notice", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        // A refused delete leaves the row in the list.
        assertEquals(1, sales.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theEmptyPageSendsTheUserToTheValuationTab() {
        signIn("13800000006");
        // The main screen is launched first, so the empty page's button has a screen whose tab it
        // can switch.
        MainActivity main = launch(MainActivity.class);
        MyNoteActivity activity = openSales();
        RecyclerView sales = list(activity, 1);
        // The empty sale page is a single row carrying btn_valuation_now instead of a note.
        waitUntil("the empty page", () -> row(sales, 0) != null && row(sales, 0).findViewById(R.id.btn_valuation_now) != null);
        row(sales, 0).findViewById(R.id.btn_valuation_now).performClick();
        assertTrue(activity.isFinishing());
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        // The button finishes the notes screen and checks the third radio, the valuation tab.
        assertEquals(tabs.getChildAt(2).getId(), tabs.getCheckedRadioButtonId());
    }
}
