/*
 * Checks the order lists, order details and refunds for an agent account and a merchant account,
 * against the store from StandIn.server(). Each test picks its role with session() before starting
 * screens through the StandIn helpers, which also find tabs and rows and wait for conditions.
 * tearDown closes the screens opened in a test so none still reacts in the next one. The refund
 * tests tap a refund button, accept the confirmation and then check the toast and the order's
 * is_refund flag in the store. The last test sets that flag on the server first, so the refund is
 * refused.
 */
package com.caldetra.fastcharge.home.orderDetails;

import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.confirm;
import static com.caldetra.fastcharge.StandIn.count;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.page;
import static com.caldetra.fastcharge.StandIn.row;
import static com.caldetra.fastcharge.StandIn.session;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.tab;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.commercial.earningsOrder.EarningsOrderActivity;
import com.caldetra.fastcharge.home.loan.LoanActivity;
import com.caldetra.fastcharge.home.loan.SubordinateOrderDetailsActivity;
import com.caldetra.fastcharge.home.loan.loanIOrder.view.LoanIOrderFragment;
import com.caldetra.fastcharge.home.loan.loanSubordinateOrder.view.LoanSubordinateOrderFragment;
import com.caldetra.fastcharge.home.orderDetails.view.OrderDetailsActivity;
import com.caldetra.fastcharge.home.todayOrder.iTodayOrder.view.TodayOrderFragment;
import com.caldetra.fastcharge.home.todayOrder.view.TodayOrderActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The order lists and details of both roles, and refunds from a row and from the details. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * The two login accounts passed to session(); their roles come from the store's data.
     */
    private static final String AGENT = "13800000001", MERCHANT = "13800000004";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Today's own orders with their totals, paged, a row opening its details; the renting orders. */
    @Test
    public void ownOrderLists() throws Exception {
        session(AGENT);
        // tab(...) gives the view of the page that holds that fragment.
        View own = tab(today(), TodayOrderFragment.class);
        RecyclerView list = own.findViewById(R.id.rv_data);
        // A page holds 10 rows.
        waitFor(() -> count(list) == 10);
        assertEquals("18.65", text(own, R.id.tv_earnings));
        assertEquals("27.0", text(own, R.id.tv_order));
        list.scrollToPosition(9);
        // The second page adds 5 rows: 10 + 5 = 15.
        waitFor(() -> count(list) == 15);
        row(list, 0).performClick();
        Intent details = next();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The id travels as a string extra; order 12 is the same order the row refund test later
        // checks.
        assertEquals("12", details.getStringExtra("id"));

        RecyclerView rentingList = tab(start(intent(LoanActivity.class)), LoanIOrderFragment.class).findViewById(R.id.rv_data);
        // Three orders are still renting, fewer than a page.
        waitFor(() -> count(rentingList) == 3);
    }

    /** The sub-agents' row list, and one sub-agent's orders. */
    @Test
    public void subAgentOrders() throws Exception {
        session(AGENT);
        RecyclerView list = tab(today(), LoanSubordinateOrderFragment.class).findViewById(R.id.rv_data);
        waitFor(() -> count(list) == 10);
        // Its return value is unused; the wait that follows expects 4 more rows once the last row
        // of the first page is reached, 10 + 4 = 14.
        row(list, 9);
        waitFor(() -> count(list) == 14);
        row(list, 0).performClick();
        Intent next = next();
        assertEquals("2", next.getStringExtra("id"));
        SubordinateOrderDetailsActivity orders = start(next);
        // The title carries the sub-agent's order count, 3, matching the rows checked next.
        waitFor(() -> text(orders, R.id.tv_title).equals("李代理(3)"));
        assertEquals(3, count(orders.findViewById(R.id.rv_data)));
    }

    /** The merchant's earnings orders, three tabs (all / today / yesterday). */
    @Test
    public void merchantEarningsOrders() throws Exception {
        session(MERCHANT);
        EarningsOrderActivity activity = start(intent(EarningsOrderActivity.class));
        // The literal goes first in equals because tabText gives null until that tab exists; each
        // tab loads its own count, so both are waited for.
        waitFor(() -> "23".equals(tabText(activity, "全部", R.id.tv_order_number)) && "9".equals(tabText(activity, "今日订单", R.id.tv_order_number)));
        assertEquals("7.16", tabText(activity, "全部", R.id.tv_earnings));
        // rv_data here is the row of tab titles; tapping the third opens the yesterday tab, whose
        // count 6 is then waited for.
        row(activity.findViewById(R.id.rv_data), 2).performClick();
        waitFor(() -> "6".equals(tabText(activity, "昨日订单", R.id.tv_order_number)));
    }

    /** Order details for an agent (flag "0") and for the merchant (flag "-1", trader endpoint). */
    @Test
    public void orderDetailsForBothRoles() throws Exception {
        session(AGENT);
        OrderDetailsActivity agent = details("0", "1");
        waitFor(() -> text(agent, R.id.tv_order_number).equals("订单号：FC2025001"));
        assertEquals("¥0.56", text(agent, R.id.tv_my_earnings));
        // For the agent this layout shows the merchant's share of the order.
        assertEquals("¥0.24", text(agent, R.id.layout_commercial_tenant_arnings));
        assertEquals("已完成", text(agent, R.id.tv_title));

        session(MERCHANT);
        OrderDetailsActivity merchant = details("-1", "2");
        waitFor(() -> text(merchant, R.id.tv_order_number).equals("订单号：FC2025002"));
        assertEquals("¥0.1", text(merchant, R.id.tv_my_earnings));
        // The merchant's details hide the paid amount.
        assertEquals(View.GONE, merchant.findViewById(R.id.layout_pay_money).getVisibility());
    }

    /** An agent refunds from a row of today's orders (orders/refund); the reloaded list shows it refunded. */
    @Test
    public void agentRefundsFromListRow() throws Exception {
        session(AGENT);
        RecyclerView list = tab(today(), TodayOrderFragment.class).findViewById(R.id.rv_data);
        waitFor(() -> count(list) == 10);
        row(list, 0).findViewById(R.id.item_refund).performClick();
        // Accepts the confirmation dialog; the refund request goes out only after it.
        confirm(null);
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads after the refund, so the first row's state is waited for instead of
        // read at once.
        waitFor(() -> "已退款".equals(((TextView) row(list, 0).findViewById(R.id.item_state)).getText().toString()));
        assertEquals(1, order(12).is_refund);
    }

    /** An agent refunds from the order details; the screen closes and a later read shows it refunded. */
    @Test
    public void agentRefundsFromDetails() throws Exception {
        session(AGENT);
        OrderDetailsActivity details = details("0", "1");
        // The refund button shows only once the details have loaded, so tapping earlier would hit
        // a hidden button.
        waitFor(() -> details.findViewById(R.id.tv_refund).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.tv_refund).performClick();
        confirm(null);
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()) && details.isFinishing());
        // A second screen reads the order again from the server, showing the refund is stored and
        // not just shown.
        OrderDetailsActivity again = details("0", "1");
        waitFor(() -> text(again, R.id.tv_title).equals("已退款"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_refund).getVisibility());
    }

    /** The merchant refunds from an earnings-order row (trader/orders/refund). */
    @Test
    public void merchantRefundsFromListRow() throws Exception {
        session(MERCHANT);
        EarningsOrderActivity activity = start(intent(EarningsOrderActivity.class));
        waitFor(() -> "23".equals(tabText(activity, "全部", R.id.tv_order_number)));
        // The rows of the all-orders tab; its first row is order 12 as well.
        RecyclerView list = page(activity.getSupportFragmentManager(), "find_flag", "全部").findViewById(R.id.rv_data);
        row(list, 0).findViewById(R.id.item_refund).performClick();
        confirm(null);
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "已退款".equals(((TextView) row(list, 0).findViewById(R.id.item_state)).getText().toString()));
        assertEquals(1, order(12).is_refund);
    }

    /** Error path: the order was refunded meanwhile; the stand-in refuses with 201 and its message is shown. */
    @Test
    public void refusedRefundShowsTheMessage() throws Exception {
        session(MERCHANT);
        OrderDetailsActivity details = details("-1", "2");
        waitFor(() -> details.findViewById(R.id.tv_refund).getVisibility() == View.VISIBLE);
        // The order is marked refunded after the button appeared, so the screen still offers a
        // refund that the server then refuses; the write is made under the store's lock because
        // the store is shared with the code that answers the requests.
        synchronized (server.store) {
            order(2).is_refund = 1;
        }
        details.findViewById(R.id.tv_refund).performClick();
        confirm(null);
        // The toast shows the server's refusal message as it was sent.
        waitFor(() -> "该订单已退款".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Store.Order order(int id) {
        return Store.byId(server.store.orders, id);
    }

    private static OrderDetailsActivity details(String flag, String id) {
        return start(intent(OrderDetailsActivity.class).putExtra("flag", flag).putExtra("id", id));
    }

    /** Today's orders as the home tab opens them. */
    private static TodayOrderActivity today() {
        return start(intent(TodayOrderActivity.class).putExtra("state", "今日订单"));
    }

    /** A text of the EarningsOrderFragment tab with that find_flag, or null before the tab exists. */
    private static String tabText(FragmentActivity activity, String findFlag, int id) {
        // Matches the page by its find_flag argument, which tells apart the three tabs of the same
        // fragment class.
        View page = page(activity.getSupportFragmentManager(), "find_flag", findFlag);
        return page == null ? null : text(page, id);
    }
}
