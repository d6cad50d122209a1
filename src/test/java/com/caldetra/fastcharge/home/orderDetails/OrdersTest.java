package com.caldetra.fastcharge.home.orderDetails;

import static com.caldetra.fastcharge.StandIn.waitFor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.commercial.earningsOrder.EarningsOrderActivity;
import com.caldetra.fastcharge.home.loan.SubordinateOrderDetailsActivity;
import com.caldetra.fastcharge.home.loan.loanIOrder.view.LoanIOrderFragment;
import com.caldetra.fastcharge.home.loan.loanSubordinateOrder.view.LoanSubordinateOrderFragment;
import com.caldetra.fastcharge.home.orderDetails.view.OrderDetailsActivity;
import com.caldetra.fastcharge.home.todayOrder.iTodayOrder.view.TodayOrderFragment;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16 and 17: the order lists and details of both roles, and refunds from a row and from the details. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private static final String AGENT = "13800000001", MERCHANT = "13800000004";
    private StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Job 16: today's own orders with their totals, paged, a row opening its details; the renting orders. */
    @Test
    public void ownOrderLists() throws Exception {
        login(AGENT);
        FragmentActivity host = host(new TodayOrderFragment(), "flag", "0", "state", "今日订单");
        RecyclerView list = host.findViewById(R.id.rv_data);
        waitFor(() -> count(list) == 10);
        assertEquals("18.65", text(host, R.id.tv_earnings));
        assertEquals("27.0", text(host, R.id.tv_order));
        list.scrollToPosition(9);
        waitFor(() -> count(list) == 15);
        row(list, 0).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("12", details.getStringExtra("id"));

        FragmentActivity renting = host(new LoanIOrderFragment(), "flag", "0", "state", "租借中");
        RecyclerView rentingList = renting.findViewById(R.id.rv_data);
        waitFor(() -> count(rentingList) == 3);
    }

    /** Job 16: the sub-agents' row list, and one sub-agent's orders. */
    @Test
    public void subAgentOrders() throws Exception {
        login(AGENT);
        FragmentActivity host = host(new LoanSubordinateOrderFragment(), "state", "今日订单");
        RecyclerView list = host.findViewById(R.id.rv_data);
        waitFor(() -> count(list) == 14);
        row(list, 0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("id"));
        SubordinateOrderDetailsActivity orders = open(SubordinateOrderDetailsActivity.class, next);
        waitFor(() -> text(orders, R.id.tv_title).equals("李代理(3)"));
        assertEquals(3, count(orders.findViewById(R.id.rv_data)));
    }

    /** Job 16: the merchant's earnings orders, three tabs (all / today / yesterday). */
    @Test
    public void merchantEarningsOrders() throws Exception {
        login(MERCHANT);
        EarningsOrderActivity activity = open(EarningsOrderActivity.class, new Intent());
        waitFor(() -> "23".equals(tab(activity, "全部", R.id.tv_order_number)) && "9".equals(tab(activity, "今日订单", R.id.tv_order_number)));
        assertEquals("7.16", tab(activity, "全部", R.id.tv_earnings));
        row(activity.findViewById(R.id.rv_data), 2).performClick();
        waitFor(() -> "6".equals(tab(activity, "昨日订单", R.id.tv_order_number)));
    }

    /** Job 16: order details for an agent (flag "0") and for the merchant (flag "-1", trader endpoint). */
    @Test
    public void orderDetailsForBothRoles() throws Exception {
        login(AGENT);
        OrderDetailsActivity agent = details("0", "1");
        waitFor(() -> text(agent, R.id.tv_order_number).equals("订单号：FC2025001"));
        assertEquals("¥0.56", text(agent, R.id.tv_my_earnings));
        assertEquals("¥0.24", text(agent, R.id.layout_commercial_tenant_arnings));
        assertEquals("已完成", text(agent, R.id.tv_title));

        login(MERCHANT);
        OrderDetailsActivity merchant = details("-1", "2");
        waitFor(() -> text(merchant, R.id.tv_order_number).equals("订单号：FC2025002"));
        assertEquals("¥0.1", text(merchant, R.id.tv_my_earnings));
        assertEquals(View.GONE, merchant.findViewById(R.id.layout_pay_money).getVisibility());
    }

    /** Job 17: an agent refunds from a row of today's orders (orders/refund); the reloaded list shows it refunded. */
    @Test
    public void agentRefundsFromListRow() throws Exception {
        login(AGENT);
        FragmentActivity host = host(new TodayOrderFragment(), "flag", "0", "state", "今日订单");
        RecyclerView list = host.findViewById(R.id.rv_data);
        waitFor(() -> count(list) == 10);
        row(list, 0).findViewById(R.id.item_refund).performClick();
        confirm();
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "已退款".equals(((TextView) row(list, 0).findViewById(R.id.item_state)).getText().toString()));
        assertEquals(1, order(12).is_refund);
    }

    /** Job 17: an agent refunds from the order details; the screen closes and a later read shows it refunded. */
    @Test
    public void agentRefundsFromDetails() throws Exception {
        login(AGENT);
        OrderDetailsActivity details = details("0", "1");
        waitFor(() -> details.findViewById(R.id.tv_refund).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.tv_refund).performClick();
        confirm();
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()) && details.isFinishing());
        OrderDetailsActivity again = details("0", "1");
        waitFor(() -> text(again, R.id.tv_title).equals("已退款"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_refund).getVisibility());
    }

    /** Job 17: the merchant refunds from an earnings-order row (trader/orders/refund). */
    @Test
    public void merchantRefundsFromListRow() throws Exception {
        login(MERCHANT);
        EarningsOrderActivity activity = open(EarningsOrderActivity.class, new Intent());
        waitFor(() -> "23".equals(tab(activity, "全部", R.id.tv_order_number)));
        RecyclerView list = fragment(activity, "全部").getView().findViewById(R.id.rv_data);
        row(list, 0).findViewById(R.id.item_refund).performClick();
        confirm();
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "已退款".equals(((TextView) row(list, 0).findViewById(R.id.item_state)).getText().toString()));
        assertEquals(1, order(12).is_refund);
    }

    /** Job 17, error path: the order was refunded meanwhile; the stand-in refuses with 201 and its message is shown. */
    @Test
    public void refusedRefundShowsTheMessage() throws Exception {
        login(MERCHANT);
        OrderDetailsActivity details = details("-1", "2");
        waitFor(() -> details.findViewById(R.id.tv_refund).getVisibility() == View.VISIBLE);
        synchronized (server.store) {
            order(2).is_refund = 1;
        }
        details.findViewById(R.id.tv_refund).performClick();
        confirm();
        waitFor(() -> "该订单已退款".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void login(String phone) {
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putString("Authorization", server.bearer(phone));
    }

    private Store.Order order(int id) {
        return Store.byId(server.store.orders, id);
    }

    private OrderDetailsActivity details(String flag, String id) {
        return open(OrderDetailsActivity.class, new Intent().putExtra("flag", flag).putExtra("id", id));
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        opened.add(c);
        return c.get();
    }

    /** A list fragment hosted alone, with the arguments its screens give it. */
    private FragmentActivity host(Fragment fragment, String... args) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        fragment.setArguments(bundle);
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static Fragment fragment(FragmentActivity activity, String findFlag) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (findFlag.equals(f.getArguments().getString("find_flag"))) return f;
        return null;
    }

    /** A text of the EarningsOrderFragment tab with that find_flag, or null before the tab exists. */
    private static String tab(FragmentActivity activity, String findFlag, int id) {
        Fragment f = fragment(activity, findFlag);
        return f == null || f.getView() == null ? null : ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The "是否确定退款？" dialog's confirm button. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
