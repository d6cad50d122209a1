/*
 * Opens the three tabbed order screens in one agent session and checks each title and the counts
 * in its own and subordinate tab labels. Counts arrive asynchronously, so the labels are waited
 * for. open() closes the earlier screen first, and a tap on a tab title must move the ViewPager.
 */
package com.caldetra.fastcharge.home.todayOrder;

import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.row;
import static com.caldetra.fastcharge.StandIn.session;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.loan.LoanActivity;
import com.caldetra.fastcharge.home.todayOrder.view.TodayOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The tab screens: today's / all orders and the renting orders, with their titles and the own / subordinate tab counts. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabsTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
        // One agent session serves every screen this test opens.
        session("13800000001");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void orderTabsWithTitlesAndCounts() throws Exception {
        Activity today = open(TodayOrderActivity.class, "今日订单");
        assertEquals("今日订单", text(today, R.id.tv_title));
        // Today's orders: 15 own and 4 subordinate.
        waitFor(() -> tab(today, 0).equals("本人订单(15)") && tab(today, 1).equals("下级订单(4)"));
        // The tab titles sit in a RecyclerView; tapping the second one has to move the ViewPager
        // to page 1.
        row(today.findViewById(R.id.rv_data), 1).performClick();
        assertEquals(1, ((ViewPager) today.findViewById(R.id.vp_data)).getCurrentItem());

        Activity all = open(TodayOrderActivity.class, "全部订单");
        assertEquals("全部订单", text(all, R.id.tv_title));
        // The all-orders screen counts 33 own and 11 subordinate orders.
        waitFor(() -> tab(all, 0).equals("本人订单(33)") && tab(all, 1).equals("下级订单(11)"));

        // No state extra is passed; the renting screen's title does not come from it.
        Activity renting = open(LoanActivity.class, null);
        assertEquals("租借中", text(renting, R.id.tv_title));
        waitFor(() -> tab(renting, 0).equals("本人订单(3)") && tab(renting, 1).equals("下级订单(1)"));
    }

    /** As the home tab opens them (TodayOrderActivity with its state extra); the screen before is closed. */
    private static Activity open(Class<? extends Activity> type, String state) {
        closeAll();
        return start(intent(type).putExtra("state", state));
    }

    /** A title of the tab grid. */
    private static String tab(Activity activity, int position) {
        // The label, with its count, is the row's item_content text.
        return text(row(activity.findViewById(R.id.rv_data), position), R.id.item_content);
    }
}
