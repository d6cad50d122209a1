package com.caldetra.fastcharge.home.todayOrder;

import static com.caldetra.fastcharge.StandIn.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.loan.LoanActivity;
import com.caldetra.fastcharge.home.todayOrder.view.TodayOrderActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 16 (the tab screens): today's / all orders and the renting orders, with their titles and the own / subordinate tab counts. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabsTest {
    private ActivityController<? extends Activity> opened;

    @Before
    public void setUp() throws Exception {
        StandInServer server = StandIn.server();
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putString("Authorization", server.bearer("13800000001"));
    }

    @After
    public void tearDown() {
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
    }

    @Test
    public void orderTabsWithTitlesAndCounts() throws Exception {
        Activity today = open(TodayOrderActivity.class, "今日订单");
        assertEquals("今日订单", text(today.findViewById(R.id.tv_title)));
        waitFor(() -> tab(today, 0).equals("本人订单(15)") && tab(today, 1).equals("下级订单(4)"));
        row(today, 1).performClick();
        assertEquals(1, ((ViewPager) today.findViewById(R.id.vp_data)).getCurrentItem());

        Activity all = open(TodayOrderActivity.class, "全部订单");
        assertEquals("全部订单", text(all.findViewById(R.id.tv_title)));
        waitFor(() -> tab(all, 0).equals("本人订单(33)") && tab(all, 1).equals("下级订单(11)"));

        Activity renting = open(LoanActivity.class, null);
        assertEquals("租借中", text(renting.findViewById(R.id.tv_title)));
        waitFor(() -> tab(renting, 0).equals("本人订单(3)") && tab(renting, 1).equals("下级订单(1)"));
    }

    /** As the home tab opens them (TodayOrderActivity with its state extra); the screen before is closed. */
    private Activity open(Class<? extends Activity> type, String state) {
        tearDown();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("state", state);
        opened = Robolectric.buildActivity(type, intent).setup();
        return opened.get();
    }

    private static View row(Activity activity, int position) {
        RecyclerView tabs = activity.findViewById(R.id.rv_data);
        tabs.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return tabs.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String tab(Activity activity, int position) {
        return text(row(activity, position).findViewById(R.id.item_content));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
