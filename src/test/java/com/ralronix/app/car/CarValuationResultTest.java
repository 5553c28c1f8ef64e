/*
 * Drives the valuation result screen and the loan application form under Robolectric against the
 * test ApiServer. Valuations are made straight through the app's Retrofit service by the shared
 * valuation helper. The result helper opens a result screen for a valuation id and waits for its
 * car detail. The first test checks the shown figures, the condition toggles and the three ways
 * out: the test-drive page, the loan form and MainActivity's sale tab. The second fills the loan
 * form, checks what the server stored in the user's profile, then checks the countdown that blocks
 * a second application.
 */
package com.ralronix.app.car;

import static com.ralronix.app.car.CarValuationTest.pick;
import static com.ralronix.app.car.CarValuationTest.text;
import static com.ralronix.app.car.CarValuationTest.valuation;
import static com.ralronix.app.car.SelectCarTypeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.car.activity.CarApplyLoanActivity;
import com.ralronix.app.car.activity.CarValuationResultActivity;
import com.ralronix.app.car.activity.H5Activity;
import com.ralronix.app.car.model.CarMortgageNoteItem;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.server.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A valuation's result screen and the car loan it leads to.
 */
public class CarValuationResultTest extends AppTest {

    private static CarValuationResultActivity result(String id) {
        // The id travels in the valuationId extra, the same key the valuation tab and the note
        // list put on the intents they start.
        CarValuationResultActivity screen = launch(CarValuationResultActivity.class,
                new Intent().putExtra("valuationId", id));
        // The wait ends only once tv_car_detail has some text, so callers can assert on the
        // screen's fields right after this returns.
        waitUntil("the valuation", () -> !text(screen, R.id.tv_car_detail).isEmpty());
        return screen;
    }

    @Test
    public void theValuationIsShownAndLeadsToTestDriveSaleAndLoan() {
        // Each test in this file signs in with a different number, so the profile and valuations
        // it reads are its own.
        signIn("13800000021");
        CarMortgageNoteItem valuation = valuation("3");
        // MainActivity is started first and kept, because the sale button at the end is checked
        // against the tab this instance selects.
        MainActivity main = launch(MainActivity.class);
        MyApplication.getContext().showVip = true;
        CarValuationResultActivity screen = result(valuation.getID());
        assertEquals("速腾 2019款 1.2T 手动 舒适型", text(screen, R.id.tv_car_detail));
        assertEquals("新车指导价: 13.18万", text(screen, R.id.tv_car_price));
        assertEquals("行驶里程: 3万公里", text(screen, R.id.tv_car_driven_distance));
        assertEquals("上市时间: 2019-01", text(screen, R.id.tv_car_card_time));
        assertEquals("汽车状态: 全款购车", text(screen, R.id.tv_car_status));
        // The range is built from the valuation's own low and high values, so the assertion holds
        // whatever figures the server computed.
        assertEquals("您的爱车评估值为: " + valuation.getCarCanZhiYi() + "万元~" + valuation.getCarCanZhiLiang() + "万元",
                text(screen, R.id.tv_car_valuation));
        // Before any loan application, the apply image shows and the hour countdown is hidden; the
        // second test checks the reverse after applying.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_car_apply_loan_status_1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_apply_hour).getVisibility());

        // The medium condition swaps the status rows, showing ll_car_status_3 and hiding
        // ll_car_status; good3 brings ll_car_status back.
        click(screen, R.id.tv_Car_condition_medium);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_car_status_3).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_car_status).getVisibility());
        click(screen, R.id.tv_Car_condition_good3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_car_status).getVisibility());

        click(screen, R.id.btn_test_drive);
        Intent drive = nextStarted(screen);
        assertEquals(H5Activity.class.getName(), drive.getComponent().getClassName());
        // The test-drive page opens in H5Activity with the server's base URL plus the page path as
        // its url extra.
        assertEquals(server.baseUrl() + "pages/test-drive.html", drive.getStringExtra("url"));

        click(screen, R.id.iv_car_apply_loan_status_1);
        assertEquals(CarApplyLoanActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Opening the loan form finishes the result screen, so a fresh one is opened below for the
        // sale button.
        assertTrue(screen.isFinishing());

        CarValuationResultActivity again = result(valuation.getID());
        click(again, R.id.btn_sale_car);
        assertTrue(again.isFinishing());
        // The condition holds once a visible CarSaleFragment is in the main screen and rg_tab has
        // its fourth radio (index 3) checked; it is false while no such fragment is visible.
        waitUntil("the sale tab", () -> {
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                if (page instanceof CarSaleFragment && !page.isHidden()) {
                    return ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId()
                            == ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(3).getId();
                }
            }
            return false;
        });
    }

    @Test
    public void aLoanApplicationIsStoredTickedAndWaitedFor() {
        ApiServer.User user = signIn("13800000022");
        // The valuation is made up front only so that its result screen can be opened after the
        // application.
        CarMortgageNoteItem valuation = valuation("3");
        CarApplyLoanActivity form = launch(CarApplyLoanActivity.class);
        RecyclerView ticker = form.findViewById(R.id.recycler_loan_note);
        waitUntil("the ticker", () -> ticker.getAdapter() != null && row(ticker, 0) != null);
        assertEquals("深圳市", SelectCarTypeTest.text(row(ticker, 0), R.id.tv_city));
        assertEquals("成功获取8万信用额度", SelectCarTypeTest.text(row(ticker, 0), R.id.tv_loan_amount));
        ViewGroup questions = form.findViewById(R.id.ll_loan_options);
        // The three questions are added to ll_loan_options after loading, and pick reaches them by
        // index, so filling waits for all three.
        waitUntil("the questions", () -> questions.getChildCount() == 3);

        ((EditText) form.findViewById(R.id.et_input_name)).setText("张三");
        ((RadioGroup) form.findViewById(R.id.rg_sex)).check(R.id.rb_male);
        ((EditText) form.findViewById(R.id.et_input_phone_number)).setText("13912345678");
        // Only two of the three questions are answered, so the amount is still missing and the
        // form refuses with that toast; resetting first makes the latest toast this click's.
        pick(questions.getChildAt(0), 0);
        pick(questions.getChildAt(1), 1);
        ShadowToast.reset();
        click(form, R.id.btn_apply_loan);
        assertEquals("请选择借款金额", ShadowToast.getTextOfLatestToast());
        pick(questions.getChildAt(2), 2);
        // The city picker has two wheels; items 0 and 0 are stored as areaid 110100, and the new
        // deal later shows 北京市.
        pick(form.findViewById(R.id.tv_position_city), 0, 0);
        click(form, R.id.btn_apply_loan);
        // The result page intent is read only after the form has finished.
        waitUntil("the result page", form::isFinishing);
        Intent page = nextStarted(form);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/car-loan.html", page.getStringExtra("url"));
        JsonObject loan = user.profile.getAsJsonObject("car_loan");
        // Traced from the picks: question 0 item 0 is stored as sbgjjqk 1, question 1 item 1 as
        // qccqqk 2, question 2 item 2 as jkje 10, and the male radio as sex 男.
        assertEquals("{\"sbgjjqk\":\"1\",\"qccqqk\":\"2\",\"jkje\":\"10\",\"idcard_name\":\"张三\",\"sex\":\"男\","
                + "\"mobile\":\"13912345678\",\"areaid\":\"110100\"}", withoutTime(loan));

        // The valuation now counts down to the next application, which is refused until then.
        CarValuationResultActivity screen = result(valuation.getID());
        // After applying, the apply image becomes INVISIBLE, so it keeps its space, tv_apply_no
        // shows and the countdown reads 23 hours.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_car_apply_loan_status_1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_apply_no).getVisibility());
        assertEquals("23", text(screen, R.id.tv_apply_hour));
        CarApplyLoanActivity second = launch(CarApplyLoanActivity.class);
        RecyclerView ticker2 = second.findViewById(R.id.recycler_loan_note);
        // The second form's ticker is waited on until its first row is the new application with
        // its name masked; its city matches the areaid picked above.
        waitUntil("the new deal first", () -> ticker2.getAdapter() != null && row(ticker2, 0) != null
                && SelectCarTypeTest.text(row(ticker2, 0), R.id.tv_name).equals("张**"));
        assertEquals("北京市", SelectCarTypeTest.text(row(ticker2, 0), R.id.tv_city));
    }

    private static String withoutTime(JsonObject loan) {
        // The deep copy lets the profile keep its time field; dropping time from the copy leaves
        // only fields whose values the test can predict.
        JsonObject copy = loan.deepCopy();
        copy.remove("time");
        return copy.toString();
    }
}
