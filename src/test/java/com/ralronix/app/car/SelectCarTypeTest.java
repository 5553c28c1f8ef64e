/*
 * Runs SelectCarTypeActivity against the test server: the brand list with its hot-brand grid and
 * letter index bar, a brand's series, and a series' models under gear and output filters. Choosing
 * a model posts its CarTypeDetail on the default EventBus and closes the screen. The test
 * subscribes only around that tap and collects the events in chosen. The row helper, shared with
 * the other car tests, lays a RecyclerView out on a tall fixed frame so rows can be read by
 * position.
 */
package com.ralronix.app.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralronix.app.AppTest;
import com.ralronix.app.R;
import com.ralronix.app.car.activity.SelectCarTypeActivity;
import com.ralronix.app.car.model.CarTypeDetail;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/**
 * Choosing a car: brands, a brand's series, a series' models and their filters.
 */
public class SelectCarTypeTest extends AppTest {
    /**
     * onChosen fills this list, and it runs on the posting thread, since EventBus's default thread
     * mode is POSTING. The event is therefore here as soon as the click returns.
     */
    private final List<CarTypeDetail> chosen = new ArrayList<>();

    @Subscribe
    public void onChosen(CarTypeDetail detail) {
        chosen.add(detail);
    }

    /** The row views a list shows now, after laying it out. */
    static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 × 100000 before each lookup, so rows far down
        // get view holders. A position with no holder yet gives null, and callers wait on that.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the first hot brand, 大众, and returns its series once the list has them. */
    static RecyclerView hotBrandSeries(SelectCarTypeActivity activity) {
        RecyclerView brands = activity.findViewById(R.id.recycler_brand);
        // The hot-brand grid sits inside row 0 of the brand list and holds four brands.
        waitUntil("the hot brands", () -> row(brands, 0) != null
                && ((RecyclerView) row(brands, 0).findViewById(R.id.recycler_hot_brand)).getAdapter().getItemCount() == 4);
        // row is applied to the nested grid to tap its first brand.
        row(row(brands, 0).findViewById(R.id.recycler_hot_brand), 0).performClick();
        RecyclerView series = activity.findViewById(R.id.recycler_type_name);
        waitUntil("the series", () -> series.getAdapter() != null && series.getAdapter().getItemCount() == 6);
        return series;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aModelChosenFromBrandSeriesAndFiltersIsPostedAndTheScreenCloses() {
        signIn("13800000001");
        SelectCarTypeActivity activity = launch(SelectCarTypeActivity.class);
        RecyclerView brands = activity.findViewById(R.id.recycler_brand);
        // The 11 rows are the hot-brand row at position 0 followed by brands, with the first at 1
        // and the last at 10.
        waitUntil("the brands", () -> brands.getAdapter().getItemCount() == 11);
        RecyclerView hot = row(brands, 0).findViewById(R.id.recycler_hot_brand);
        waitUntil("the hot brands", () -> hot.getAdapter().getItemCount() == 4);
        // A-Z by pinyin: 奥迪 first, then the B brands.
        assertEquals("奥迪", text(row(brands, 1), R.id.tvCity));
        assertEquals("雪佛兰", text(row(brands, 10), R.id.tvCity));

        // Touching the index bar at its top shows the first letter.
        View indexBar = activity.findViewById(R.id.indexBar);
        // The down event is at x 5, y 1. The up event, sent at the same point, hides the hint
        // again.
        indexBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 1, 0));
        TextView hint = activity.findViewById(R.id.tvSideBarHint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("A", hint.getText().toString());
        indexBar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 1, 0));
        assertEquals(View.GONE, hint.getVisibility());

        // 大众 from the hot grid: its series grouped by maker.
        assertEquals("大众", text(row(hot, 0), R.id.tv_brand_name));
        row(hot, 0).performClick();
        RecyclerView series = activity.findViewById(R.id.recycler_type_name);
        // The six items include maker headers: row 0 is a maker and row 1 is that maker's first
        // series.
        waitUntil("the series", () -> series.getAdapter() != null && series.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_type_name).getVisibility());
        assertEquals("一汽-大众", text(row(series, 0), R.id.tv_car_model));
        assertEquals("速腾", text(row(series, 1), R.id.tvTypeName));

        // 速腾: filter header, then its four models under two model years.
        row(series, 1).performClick();
        RecyclerView models = activity.findViewById(R.id.recycler_type_detail);
        waitUntil("the models", () -> models.getAdapter() != null && models.getAdapter().getItemCount() == 1 + 6);
        View header = row(models, 0);
        RecyclerView gears = header.findViewById(R.id.recycler_car_gear);
        assertEquals("手动", text(row(gears, 0), R.id.btn_content));

        // The 手动 filter keeps the one manual model.
        row(gears, 0).findViewById(R.id.btn_content).performClick();
        // The count is the filter header, the one manual model and its year row, so the model sits
        // at position 2.
        waitUntil("the manual models", () -> models.getAdapter().getItemCount() == 1 + 2);
        assertTrue(row(gears, 0).findViewById(R.id.btn_content).isSelected());
        assertEquals("速腾 2019款 1.2T 手动 舒适型", text(row(models, 2), R.id.tv_car_detail));

        // The test is subscribed only around the tap, and unsubscribed in finally, so a failing
        // tap still leaves no stale subscriber on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            row(models, 2).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one model was posted, and choosing it also finishes the screen.
        assertEquals(1, chosen.size());
        assertEquals("速腾 2019款 1.2T 手动 舒适型", chosen.get(0).getCarName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherSeriesStartsWithNoFilter() {
        signIn("13800000001");
        SelectCarTypeActivity activity = launch(SelectCarTypeActivity.class);
        RecyclerView series = hotBrandSeries(activity);
        // Row 1 is the first series under the maker header.
        row(series, 1).performClick();
        RecyclerView models = activity.findViewById(R.id.recycler_type_detail);
        waitUntil("the models", () -> models.getAdapter() != null && models.getAdapter().getItemCount() == 1 + 6);
        // 速腾 in 1.5L only.
        RecyclerView outputs = row(models, 0).findViewById(R.id.recycler_car_output);
        // The third output button is 1.5L.
        assertEquals("1.5L", text(row(outputs, 2), R.id.btn_content));
        row(outputs, 2).findViewById(R.id.btn_content).performClick();
        // The count is the header, one model and its year row.
        waitUntil("the 1.5L model", () -> models.getAdapter().getItemCount() == 1 + 2);

        // 迈腾, then 自动: its three automatic models, of every output.
        row(series, 2).performClick();
        // The count is back to the header and six rows, which shows the 1.5L filter was not kept
        // for the new series.
        waitUntil("the other models", () -> models.getAdapter().getItemCount() == 1 + 6);
        RecyclerView gears = row(models, 0).findViewById(R.id.recycler_car_gear);
        assertEquals("自动", text(row(gears, 1), R.id.btn_content));
        row(gears, 1).findViewById(R.id.btn_content).performClick();
        // The count is the header, three automatic models and two year rows.
        waitUntil("the automatic models", () -> models.getAdapter().getItemCount() == 1 + 5);
    }
}
