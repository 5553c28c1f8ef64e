package com.ralronix.app.car;

import static com.ralronix.app.car.SelectCarTypeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.car.activity.CarSaleApplyActivity;
import com.ralronix.app.car.activity.SelectCarTypeActivity;
import com.ralronix.app.car.model.CarTypeDetail;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.server.ApiServer;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The sale tab of the main screen: the form, its checks and the submitted sale.
 */
public class CarSaleTest extends AppTest {

    /** The main screen on its sale tab, once the form is there. */
    private static MainActivity saleTab() {
        MainActivity activity = launch(MainActivity.class);
        ((RadioGroup) activity.findViewById(R.id.rg_tab)).getChildAt(3).performClick();
        // Other tabs' fragments may exist too, so this waits for the sale fragment to be shown and
        // have a view.
        waitUntil("the sale form", () -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page instanceof CarSaleFragment && !page.isHidden() && page.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        return activity;
    }

    private static String submit(MainActivity activity) {
        // Clears older toasts, so the text read belongs to this click; it is null when the click
        // raises none.
        ShadowToast.reset();
        click(activity, R.id.btn_sale_car);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The picker that shows, once it has its two wheels: the launcher's pop-up may come after it
     * and be the latest dialog.
     */
    private static Dialog picker() {
        // A one-element array, because the lambda cannot assign a local variable.
        Dialog[] picker = new Dialog[1];
        waitUntil("the picker", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The picker is the showing dialog whose view 2 is a ListView; when several match,
                // the last one checked wins.
                if (dialog.isShowing() && dialog.findViewById(2) instanceof ListView) {
                    picker[0] = dialog;
                }
            }
            return picker[0] != null;
        });
        return picker[0];
    }

    private static void pickFirstMonth(MainActivity activity) {
        // Row 0 of both wheels gives January five years back, as the first test checks.
        click(activity, R.id.tv_first_card);
        Dialog picker = picker();
        ((ListView) picker.findViewById(1)).performItemClick(null, 0, 0);
        ((ListView) picker.findViewById(2)).performItemClick(null, 0, 0);
        // button1 is the dialog's positive button, which confirms the two wheels.
        picker.findViewById(android.R.id.button1).performClick();
    }

    private static void pickShenzhen(MainActivity activity) {
        click(activity, R.id.tv_position_city);
        Dialog picker = picker();
        ((ListView) picker.findViewById(1)).performItemClick(null, 1, 1);
        ((ListView) picker.findViewById(2)).performItemClick(null, 1, 1);
        picker.findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void aFilledFormIsSubmittedAsASaleAndItsPageOpens() {
        ApiServer.User user = signIn("13800000002");
        MainActivity activity = saleTab();
        // An empty form is refused first for the missing car type.
        assertEquals("先选择车型", submit(activity));

        click(activity, R.id.tv_car_type_name);
        // Robolectric records the started activity without running it, so the test launches the
        // chooser itself with the same intent.
        Intent chooser = nextStarted(activity);
        assertEquals(SelectCarTypeActivity.class.getName(), chooser.getComponent().getClassName());
        SelectCarTypeActivity select = launch(SelectCarTypeActivity.class, chooser);
        row(SelectCarTypeTest.hotBrandSeries(select), 1).performClick();
        RecyclerView models = select.findViewById(R.id.recycler_type_detail);
        // The chosen series lists 7 models; row 2 is the one whose name the form should show.
        waitUntil("the models", () -> models.getAdapter() != null && models.getAdapter().getItemCount() == 7);
        row(models, 2).performClick();
        waitUntil("the chosen car", () -> "速腾 2019款 1.2T 手动 舒适型".equals(
                ((TextView) activity.findViewById(R.id.tv_car_type_name)).getText().toString()));
        assertEquals("先选择首次上牌时间", submit(activity));

        pickFirstMonth(activity);
        // Computed from today's calendar, so the expected value holds in any year.
        String fiveYearsAgo = (Calendar.getInstance().get(Calendar.YEAR) - 5) + "-01";
        assertEquals(fiveYearsAgo, ((TextView) activity.findViewById(R.id.tv_first_card)).getText().toString());
        assertEquals("请选择城市", submit(activity));

        pickShenzhen(activity);
        assertEquals("广东深圳市", ((TextView) activity.findViewById(R.id.tv_position_city)).getText().toString());
        assertEquals("请输入手机号", submit(activity));

        ((EditText) activity.findViewById(R.id.et_input_phone_number)).setText("13912345678");
        // Clicked directly, not through submit, because success opens a page instead of relying on
        // a toast.
        click(activity, R.id.btn_sale_car);
        waitUntil("the sale page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = nextStarted(activity);
        assertEquals(CarSaleApplyActivity.class.getName(), page.getComponent().getClassName());
        JsonObject note = user.profile.getAsJsonArray("car_sale_notes").get(0).getAsJsonObject();
        assertEquals("速腾 2019款 1.2T 手动 舒适型", note.get("CarName").getAsString());
        assertEquals(fiveYearsAgo, note.get("FirstDate").getAsString());
        assertEquals("440300", note.get("AreaID").getAsString());
        assertEquals("13912345678", note.get("ContactMobile").getAsString());

        CarSaleApplyActivity apply = launch(CarSaleApplyActivity.class, page);
        String url = shadowOf((WebView) apply.findViewById(R.id.webView)).getLastLoadedUrl();
        // Compared by prefix, so parameters after the page path do not matter.
        assertTrue(url, url.startsWith(server.baseUrl() + "pages/car-sale.html"));
    }

    @Test
    public void aNewViewOfTheFormStillTakesTheChosenCar() {
        // No sign-in is needed, because nothing is submitted here.
        MainActivity activity = saleTab();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof CarSaleFragment) {
                // Detaching and attaching again gives the fragment a fresh view; commitNow applies
                // each step at once, before the event is posted.
                activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
                activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
            }
        }
        CarTypeDetail car = new CarTypeDetail();
        car.setCarName("速腾 2019款 1.2T 手动 舒适型");
        // The check follows the post with no looper idle, so the form must update while post runs
        // on this thread.
        EventBus.getDefault().post(car);
        assertEquals("速腾 2019款 1.2T 手动 舒适型", ((TextView) activity.findViewById(R.id.tv_car_type_name)).getText().toString());
    }

    @Test
    public void aPhoneOfTheWrongLengthIsRefused() {
        ApiServer.User user = signIn("13800000003");
        MainActivity activity = saleTab();
        CarTypeDetail car = new CarTypeDetail();
        car.setID("1001");
        car.setCarName("速腾 2019款 1.2T 手动 舒适型");
        EventBus.getDefault().post(car);
        pickFirstMonth(activity);
        pickShenzhen(activity);
        ((EditText) activity.findViewById(R.id.et_input_phone_number)).setText("1391234567");
        assertEquals("请输入正确手机号", submit(activity));
        // Gives any stray request time to arrive before checking that no page started and no note
        // was stored.
        settle();
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        assertTrue(!user.profile.has("car_sale_notes"));
    }
}
