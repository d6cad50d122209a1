/*
 * Drives the filter screen from four list screens: each scenario opens a list activity, taps its
 * filter control, picks a device type or fills a field, presses search and waits for the result
 * screen's title to show the matching count. filterFrom, pickType and search are shared by both
 * tests. filterFrom captures the intent the tap started and starts it, and search also asserts
 * that intent targets FiltrateResultActivity. setUp calls StandIn.server() and then logs in with
 * session for one phone number before each test, and tearDown calls closeAll.
 */
package com.caldetra.fastcharge.home.FiltrateProfit;

import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.count;
import static com.caldetra.fastcharge.StandIn.idle;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.row;
import static com.caldetra.fastcharge.StandIn.session;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static com.caldetra.fastcharge.StandIn.withText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.FiltrateProfit.view.FiltrateActivity;
import com.caldetra.fastcharge.home.faultEquipment.FaultEquipmentActivity;
import com.caldetra.fastcharge.home.filtrateResult.view.FiltrateResultActivity;
import com.caldetra.fastcharge.home.loan.LoanActivity;
import com.caldetra.fastcharge.home.profitDetail.view.ProfitDetailActivity;
import com.caldetra.fastcharge.home.todayOrder.view.TodayOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The filter screen, opened from each list, sends its fields to the filtered result list. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
        session("13800000001");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Profit by device type (result total and count); faults by SN and an end time from the date picker. */
    @Test
    public void filterProfitAndFaults() throws Exception {
        // The "flag" and "status" extras choose which profit list opens. The ten rows are awaited
        // before the filter is opened, so the list has finished its first load.
        ProfitDetailActivity profit = start(intent(ProfitDetailActivity.class).putExtra("flag", "0").putExtra("status", "代理"));
        waitFor(() -> count(profit.findViewById(R.id.rv_data)) == 10);
        FiltrateActivity filter = filterFrom(profit, R.id.tv_filtrate);
        assertEquals("筛选收益", text(filter, R.id.tv_title));
        pickType(filter, "充电宝");
        Activity result = search(filter);
        // The result title carries the hit count in parentheses. Here 6 of the list's rows are
        // devices of type 充电宝, and 20.02 is their total profit as checked below.
        waitFor(() -> text(result, R.id.tv_title).equals("筛选结果(6)"));
        assertEquals("20.02", text(result, R.id.tv_profit));
        assertEquals(6, count(result.findViewById(R.id.rv_data)));

        // The profit screens are closed before the faults part, so the faults part starts its own
        // screens from a fresh state.
        closeAll();
        FaultEquipmentActivity faults = start(intent(FaultEquipmentActivity.class));
        FiltrateActivity faultFilter = filterFrom(faults, R.id.iv_rule);
        // The six type chips are awaited before typing the SN, so the filter screen has finished
        // loading.
        waitFor(() -> count(faultFilter.findViewById(R.id.rv_data)) == 6);
        ((EditText) faultFilter.findViewById(R.id.et_sn)).setText("10000002");
        faultFilter.findViewById(R.id.tv_end_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year wheel is found by its view tag "年" inside the latest dialog, not by an id.
        NumberPicker year = picker.getWindow().getDecorView().findViewWithTag("年");
        // The year is moved one past the current calendar year. For example, with the clock in
        // year Y, the assertion below expects tv_end_time to begin with "Y+1-".
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + 1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        // This lets the dialog's confirm callback run before tv_end_time is read.
        idle();
        assertTrue(text(faultFilter, R.id.tv_end_time).startsWith((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-"));
        Activity faultResult = search(faultFilter);
        // SN 10000002 together with the end date leaves two faults.
        waitFor(() -> text(faultResult, R.id.tv_title).equals("筛选结果(2)"));
    }

    /** Today's orders by shop name; renting orders by device type. */
    @Test
    public void filterOrdersAndRentals() throws Exception {
        TodayOrderActivity today = start(intent(TodayOrderActivity.class).putExtra("state", "今日订单"));
        FiltrateActivity filter = filterFrom(today, R.id.tv_filtrate);
        // The device-type chips are awaited before entering the shop name, so the filter screen
        // has loaded.
        waitFor(() -> count(filter.findViewById(R.id.rv_data)) == 6);
        ((EditText) filter.findViewById(R.id.et_commercial_name)).setText("星巴克");
        Activity result = search(filter);
        waitFor(() -> text(result, R.id.tv_title).equals("筛选结果(4)"));

        closeAll();
        LoanActivity renting = start(intent(LoanActivity.class));
        FiltrateActivity rentFilter = filterFrom(renting, R.id.tv_filtrate);
        // The rental filter has no explicit wait here, because pickType waits for the six chips
        // itself.
        pickType(rentFilter, "苹果充电线");
        Activity rentResult = search(rentFilter);
        waitFor(() -> text(rentResult, R.id.tv_title).equals("筛选结果(2)"));
    }

    /** Taps the list screen's filter button and opens the filter screen it asks for. */
    private static FiltrateActivity filterFrom(Activity list, int button) {
        // The button id differs per list screen, for example tv_filtrate or iv_rule, so the caller
        // passes it.
        list.findViewById(button).performClick();
        // next() returns the intent the tap started without launching it, and start launches it.
        return start(next());
    }

    /** Waits for the device-type chips ("全部" and the stand-in's five types) and taps one. */
    private static void pickType(FiltrateActivity filter, String type) throws InterruptedException {
        RecyclerView chips = filter.findViewById(R.id.rv_data);
        waitFor(() -> count(chips) == 6);
        // The loop does not stop at the first match, so every chip whose tv_content equals the
        // type gets clicked.
        for (int i = 0; i < count(chips); i++) {
            View chip = row(chips, i);
            if (text(chip, R.id.tv_content).equals(type)) chip.performClick();
        }
    }

    private static Activity search(FiltrateActivity filter) {
        // idle() runs first, so the search tap comes after any work queued by the earlier clicks,
        // text entry or date dialog.
        idle();
        filter.findViewById(R.id.tv_search).performClick();
        Intent next = next();
        // This fails if search opened any screen other than the filtered result list.
        assertEquals(FiltrateResultActivity.class.getName(), next.getComponent().getClassName());
        return start(next);
    }
}
