/*
 * Walks one fault from the faulty-device list to its refund. It first waits for both tab labels
 * with their counts, then reads row 2 of the 本人 page and opens its details with flag 1. From the
 * details it opens the first photo in the ViewPagerUtils viewer. It then approves the refund and
 * checks that the details screen finishes and that the same list row now reads 退款成功 with its
 * refund button hidden. The list reference captured at the start is reused at the end, so the
 * check passes only if the list updates after the details screen closes.
 */
package com.caldetra.fastcharge.home.faultEquipment;

import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.confirm;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.page;
import static com.caldetra.fastcharge.StandIn.row;
import static com.caldetra.fastcharge.StandIn.session;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.faultEquipment.faultDetails.view.FaultDetailsActivity;
import com.caldetra.fastcharge.utils.ViewPagerUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Faulty devices (own and subordinates' tabs), a fault's details with its photo full screen, approving its refund. */
@RunWith(RobolectricTestRunner.class)
public class FaultTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
        session("13800000001");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void faultListDetailsPhotoAndRefund() throws Exception {
        FaultEquipmentActivity faults = start(intent(FaultEquipmentActivity.class));
        RecyclerView tabs = faults.findViewById(R.id.rv_data);
        // Both labels are awaited together: 13 own devices and 2 subordinate devices.
        waitFor(() -> text(row(tabs, 0), R.id.item_content).equals("本人设备(13)") && text(row(tabs, 1), R.id.item_content).equals("下级设备(2)"));
        RecyclerView own = page(faults.getSupportFragmentManager(), "flag", "本人").findViewById(R.id.rv_data);
        // Only ten of the thirteen own faults are in the adapter, because only the first page has
        // loaded.
        assertEquals(10, own.getAdapter().getItemCount());
        assertEquals("FC2025022", text(row(own, 2), R.id.item_order_number));
        assertEquals("退款中", text(row(own, 2), R.id.item_state));
        row(own, 2).performClick();
        Intent next = next();
        // The default of 0 makes a missing "flag" extra fail this check.
        assertEquals(1, next.getIntExtra("flag", 0));

        FaultDetailsActivity details = start(next);
        waitFor(() -> text(details, R.id.tv_sn).equals("10000001"));
        assertEquals("星巴克(人民广场店)", text(details, R.id.tv_commercial_name));
        row(details.findViewById(R.id.rv_picture), 0).performClick();
        ViewPagerUtils viewer = start(next());
        // The viewer's pager holds exactly the fault's one photo.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPager)).getAdapter().getCount());

        details.findViewById(R.id.tv_line_refund).performClick();
        confirm(null);
        // The toast and the finishing details screen are awaited in one condition, so both must
        // happen.
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()) && details.isFinishing());
        // The row read here comes from the list fetched before the details screen opened, so the
        // fault list itself must show the new state.
        waitFor(() -> text(row(own, 2), R.id.item_state).equals("退款成功"));
        assertEquals(View.GONE, row(own, 2).findViewById(R.id.item_refund).getVisibility());
    }
}
