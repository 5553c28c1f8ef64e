/*
 * Exercises the valuation tab of MainActivity: the form's checks in their order, the car chosen
 * over EventBus, the valuation stored in the signed-in user's profile, and the count of owners
 * beaten. Some helpers here are shared with the other car tests. valuationTab opens the tab and
 * waits for its three status rows, pick drives the wheel picker dialogs, and text reads a
 * TextView's text. valuation posts a valuation to the Retrofit service without the form. signIn
 * has to come before valuation, because valuation reads the current user's token.
 */
package com.ralronix.app.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.car.activity.CarBuyActivity;
import com.ralronix.app.car.activity.CarValuationResultActivity;
import com.ralronix.app.car.activity.H5Activity;
import com.ralronix.app.car.activity.SelectCarTypeActivity;
import com.ralronix.app.car.model.CarMortgageNoteItem;
import com.ralronix.app.car.model.CarTypeDetail;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.server.ApiServer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The valuation tab of the main screen: the form, its checks and the valuation it stores.
 */
public class CarValuationTest extends AppTest {

    /** The main screen on its valuation tab, once the status questions are there. */
    static MainActivity valuationTab() {
        MainActivity activity = launch(MainActivity.class);
        ((RadioGroup) activity.findViewById(R.id.rg_tab)).getChildAt(2).performClick();
        waitUntil("the valuation form", () -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page instanceof CarValuationFragment && !page.isHidden() && page.getView() != null) {
                    return ((ViewGroup) page.getView().findViewById(R.id.ll_car_status)).getChildCount() == 3;
                }
            }
            return false;
        });
        return activity;
    }

    static String text(Activity activity, int id) {
        // The view is cast to TextView, so the id must name one; an EditText also qualifies.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String submit(MainActivity activity) {
        // Resetting before the click makes the returned text the toast raised by this click, not
        // one left from an earlier step.
        ShadowToast.reset();
        click(activity, R.id.btn_valuation);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens a picker by tapping the view, picks the items of its wheels and confirms. */
    static void pick(View opener, int... items) {
        opener.performClick();
        // The wheels are found by the ids 1 to items.length. Waiting for a ListView whose id
        // equals the wheel count means every wheel asked for exists, so pick(city, 1, 1) waits for
        // list 2 and then taps item 1 on lists 1 and 2.
        waitUntil("the picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(items.length) instanceof ListView);
        Dialog picker = ShadowDialog.getLatestDialog();
        for (int i = 0; i < items.length; i++) {
            ((ListView) picker.findViewById(i + 1)).performItemClick(null, items[i], items[i]);
        }
        // button1 is the dialog's positive button, which confirms the wheels' choice.
        picker.findViewById(android.R.id.button1).performClick();
        waitUntil("the choice", () -> true);
    }

    /** Fills everything but the car: Shenzhen, the mileage, 按揭中 with its fields, the agreement. */
    private static void fillAllButTheCar(MainActivity activity, String mileage) {
        // These are the same choices the first test makes by hand. Wheels 1, 1 give 广东深圳市, status
        // row 0 item 1 gives 按揭中, row 1 item 3 gives 2018 as the mortgage year, and the owed
        // amount is 2.
        pick(activity.findViewById(R.id.tv_position_city), 1, 1);
        ((EditText) activity.findViewById(R.id.et_car_mileage)).setText(mileage);
        ViewGroup status = activity.findViewById(R.id.ll_car_status);
        pick(status.getChildAt(0), 1);
        pick(status.getChildAt(1), 3);
        pick(status.getChildAt(2), 2);
        ((EditText) activity.findViewById(R.id.et_mortgage_money)).setText("2");
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
    }

    private static CarTypeDetail car() {
        // Only the ID and name are set, and the form shows the name once the object is posted; the
        // valuation helper sends the same id 1001.
        CarTypeDetail car = new CarTypeDetail();
        car.setID("1001");
        car.setCarName("速腾 2019款 1.2T 手动 舒适型");
        return car;
    }

    /** A valuation of model 1001 in Shenzhen, paid in full, made through the service. */
    static CarMortgageNoteItem valuation(String mileage) {
        // The JSON body is built by hand and posted with the app's Retrofit service, blocking on
        // the first emission. CarAreaID 440300 is the area stored for the Shenzhen pick in the
        // first test, and qczt 1 shows on the result screen as the paid-in-full state.
        JsonObject body = new JsonObject();
        body.addProperty("token", UserManager.getInstance().getToken());
        body.addProperty("CarDetailID", "1001");
        body.addProperty("CarAreaID", "440300");
        body.addProperty("CarMileage", mileage);
        body.addProperty("qczt", "1");
        return RetrofitHelper.getInstance().getService().postFreeValuation(
                RequestBody.create(MediaType.parse("application/json"), body.toString())).blockingFirst().data;
    }

    @Test
    public void aFilledFormIsValuedAndItsResultOpens() {
        ApiServer.User user = signIn("13800000011");
        MainActivity activity = valuationTab();
        // Both texts are waited for rather than asserted at once, because they appear only after
        // the tab has loaded.
        waitUntil("the agreement and the beaten line", () -> text(activity, R.id.tv_agreement).equals("《车辆估值服务协议》")
                && text(activity, R.id.tv_beating_num).equals("爱车估值已击败0位车主"));

        click(activity, R.id.tv_car_type_name);
        // Tapping the car field only records the start of SelectCarTypeActivity; the chooser never
        // runs here, so the model it would post is posted directly below.
        assertEquals(SelectCarTypeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // What the chooser posts for a model (its own tests choose one).
        EventBus.getDefault().post(car());
        waitUntil("the chosen car", () -> text(activity, R.id.tv_car_type_name).equals("速腾 2019款 1.2T 手动 舒适型"));

        pick(activity.findViewById(R.id.tv_position_city), 1, 1);
        assertEquals("广东深圳市", text(activity, R.id.tv_position_city));
        // The checks come one at a time: mileage, then status, then the agreement. Each submit
        // fills just enough to reach the next message.
        assertEquals("请输入行驶里程", submit(activity));
        ((EditText) activity.findViewById(R.id.et_car_mileage)).setText("3");
        assertEquals("请选择车辆状态", submit(activity));
        ViewGroup status = activity.findViewById(R.id.ll_car_status);
        pick(status.getChildAt(0), 1);
        pick(status.getChildAt(1), 3);
        assertEquals("何时按揭：2018年", ((TextView) status.getChildAt(1)).getText().toString());
        pick(status.getChildAt(2), 2);
        ((EditText) activity.findViewById(R.id.et_mortgage_money)).setText("2");
        assertEquals("请阅读并同意服务协议", submit(activity));
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);

        click(activity, R.id.btn_valuation);
        // The next started activity appears only after the server answers, so the test waits for
        // it before reading the intent.
        waitUntil("the result screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = nextStarted(activity);
        assertEquals(CarValuationResultActivity.class.getName(), result.getComponent().getClassName());
        // The new valuation is the first entry of car_valuations in the user's profile, and its ID
        // is the valuationId the result screen receives.
        JsonObject stored = user.profile.getAsJsonArray("car_valuations").get(0).getAsJsonObject();
        assertEquals(stored.get("ID").getAsString(), result.getStringExtra("valuationId"));
        assertEquals("1001", stored.get("CarDetailID").getAsString());
        assertEquals("440300", stored.get("CarAreaID").getAsString());
        assertEquals("按揭中", stored.get("IsMortgage").getAsString());
        // The credit line is what the car is worth, less the 2万 still owed.
        double value = stored.get("CarCanZhiLiang").getAsDouble();
        // The high value must stay below the 13.18 guide price of this model.
        assertTrue(value > 0 && value < 13.18);
        // Worked example: a high value of 10 gives a credit line of 10 × 0.7 − 2 = 5, compared
        // within 0.011.
        assertEquals(value * 0.7 - 2, stored.get("CarXinYongLiang").getAsDouble(), 0.011);
    }

    @Test
    public void withoutACarTypeNothingIsValued() {
        ApiServer.User user = signIn("13800000012");
        MainActivity activity = valuationTab();
        fillAllButTheCar(activity, "3");
        // With everything else filled, the missing car is the only check left, and it stops the
        // form before any request.
        assertEquals("先选择车型", submit(activity));
        settle();
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        // The server recorded no postFreeValuation call, so the check stopped the valuation before
        // it reached the network.
        assertTrue(server.records("postFreeValuation").isEmpty());

        // Posting a model is all the filled form was missing, so the same form now submits without
        // refilling.
        EventBus.getDefault().post(car());
        click(activity, R.id.btn_valuation);
        waitUntil("the valuation", () -> user.profile.getAsJsonArray("car_valuations").size() == 1);
    }

    @Test
    public void anotherMileageGivesAnotherValueAndBeatsOthersByIt() {
        signIn("13800000013");
        // Two users value the same model at mileages 8 and 1, and the car driven further must be
        // worth less.
        CarMortgageNoteItem far = valuation("8");
        signIn("13800000014");
        CarMortgageNoteItem near = valuation("1");
        assertTrue(Double.parseDouble(String.valueOf(far.getCarCanZhiLiang()))
                < Double.parseDouble(String.valueOf(near.getCarCanZhiLiang())));
        assertNotEquals(near.getID(), far.getID());

        // The last signIn was the mileage-1 user, so the tab opens for that user.
        MainActivity activity = valuationTab();
        // The seed value 3.5 and the other user's car driven further.
        waitUntil("the beaten line", () -> text(activity, R.id.tv_beating_num).equals("爱车估值已击败2位车主"));
    }

    @Test
    public void theBuyLinkShowsTheAdWhichOpensItsPage() {
        signIn("13800000015");
        MainActivity activity = valuationTab();
        click(activity, R.id.tv_buy_car);
        // Robolectric records started intents without launching them, so the buy screen is
        // launched by hand from the recorded intent.
        CarBuyActivity buy = launch(CarBuyActivity.class, nextStarted(activity));
        waitUntil("the ad", () -> text(buy, R.id.tv_ad_title).equals("准新车低首付"));
        click(buy, R.id.ll_ad);
        Intent page = nextStarted(buy);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The ad opens H5Activity on the car-buy page under the server's base URL.
        assertEquals(server.baseUrl() + "pages/car-buy.html", page.getStringExtra("url"));
    }
}
