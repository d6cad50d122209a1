/*
 * Robolectric tests that drive the sub-agent screens of the agent with phone 13800000001 against
 * the server from StandIn.server(), checking what the screens show and what ends up in
 * server.store. Screens are reached in two ways: through the launcher and the agency tab (tab), or
 * by starting an activity with the extras its caller would pass (hub, setting). The private
 * helpers wrap repeated steps. hub waits for a sub-agent's details before its grid is used, grid
 * taps an entry and returns the intent it started, typePage waits for one device-type page of a
 * picker, and pick and submit select devices and press the page's button. Checks that depend on a
 * server reply are passed to waitFor instead of being asserted once.
 */
package com.caldetra.fastcharge.agency;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.confirm;
import static com.caldetra.fastcharge.StandIn.count;
import static com.caldetra.fastcharge.StandIn.idle;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.logIn;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.page;
import static com.caldetra.fastcharge.StandIn.row;
import static com.caldetra.fastcharge.StandIn.session;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.type;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.agency.addAgency.view.AddAgencyActivity;
import com.caldetra.fastcharge.agency.agencyEquipment.view.AgencyEquipmentActivity;
import com.caldetra.fastcharge.agency.compileAgency.view.CompileAgencyActivity;
import com.caldetra.fastcharge.agency.merchantList.view.MerchantListActivity;
import com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.view.MoneyAndAdvertisingAndChargeActivity;
import com.caldetra.fastcharge.fragment.agency.view.AgencyFragment;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** 张总's sub-agents, from the agency tab and the sub-agent hub (CompileAgencyActivity). */
@RunWith(RobolectricTestRunner.class)
public class AgencyTest {
    /**
     * Set before each test; the tests read its store to see what the screens sent, such as a
     * device's holder_agent_id after an allot.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        // logIn in tab() uses the same phone number, so the tab and the directly started screens
        // act for one agent.
        session("13800000001");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** The agency tab lists 张总's 14 sub-agents, pages to the rest, searches, and a row opens the sub-agent hub. */
    @Test
    public void subAgentsPageAndSearch() throws Exception {
        View tab = tab();
        RecyclerView list = tab.findViewById(R.id.rv_data);
        // The first page holds 10 of the 14 sub-agents, while tv_agent_count already shows the
        // full total, (14), not the page size.
        waitFor(() -> count(list) == 10);
        assertEquals("(14)", text(tab, R.id.tv_agent_count));
        // Scrolling to position 9, the last row of page one, is what loads the second page: 10 + 4
        // = 14 rows.
        list.scrollToPosition(9);
        waitFor(() -> count(list) == 14);

        EditText search = tab.findViewById(R.id.et_search);
        search.setText("李");
        // The search is fired through IME_ACTION_SEARCH, as pressing search on the keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(list) == 1);
        assertEquals("(1)", text(tab, R.id.tv_agent_count));
        assertEquals("李代理", ((TextView) row(list, 0).findViewById(R.id.item_name)).getText().toString());
        // its 充电宝 row: 3 devices, of which 1 is placed in a shop
        RecyclerView devices = row(list, 0).findViewById(R.id.rv_data);
        // Each agent row nests its own per-type device list; position 3 is the power-bank row,
        // with 3 devices in all, of which 1 is placed in a shop.
        assertEquals("3", text(row(devices, 3), R.id.item_power_bank_pedestal));
        assertEquals("1", text(row(devices, 3), R.id.item_power_bank_distribution));
        // The hub is opened by tv_compile, not by the row itself; its id extra 2 is the sub-agent
        // id that hub(2) passes in the other tests.
        row(list, 0).findViewById(R.id.tv_compile).performClick();
        Intent hub = next();
        assertEquals(CompileAgencyActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(2, hub.getIntExtra("id", 0));
    }

    /** From the hub, allot two 安卓充电线 to 李代理; its recall page then holds them, and recalling gives them back. */
    @Test
    public void allotDevicesToASubAgentAndRecallThem() throws Exception {
        CompileAgencyActivity hub = hub(2);
        // Grid entry 0 opens the allot picker and entry 1 the recall picker, both for the same
        // sub-agent.
        AgencyEquipmentActivity allot = picker(hub, 0);
        RecyclerView stock = typePage(allot, "安卓充电线", 5); // 10000015, 16 (in shops), 17, 18, 19
        // From the stock 10000015 to 10000019, positions 2 and 3 are 10000017 and 10000018, the
        // two devices whose holder is checked after the allot and again after the recall.
        pick(stock, 2, 3);
        assertEquals("确定分配", ((TextView) ((View) stock.getParent().getParent()).findViewById(R.id.tv_submit)).getText().toString());
        submit(stock);
        waitFor(allot::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // Allotting sets holder_agent_id to the sub-agent's id, 2.
        assertEquals(2, Store.byId(server.store.devices, 17).holder_agent_id);

        AgencyEquipmentActivity recall = picker(hub, 1);
        // The recall page lists what the sub-agent holds: the 2 just allotted plus 2 it already
        // had, so 4.
        RecyclerView held = typePage(recall, "安卓充电线", 4); // 10000017, 18 now with 10000033, 34
        RecyclerView titles = recall.findViewById(R.id.rv_data);
        assertEquals("4条", ((TextView) row(titles, 1).findViewById(R.id.item_content)).getText().toString());
        pick(held, 0, 1);
        submit(held);
        // Unlike allotting, recalling asks for confirmation in a dialog before it is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        waitFor(recall::isFinishing);
        assertEquals("回收成功", ShadowToast.getTextOfLatestToast());
        // After the recall, both devices are off holder 2 and back on holder 1.
        assertEquals(1, Store.byId(server.store.devices, 17).holder_agent_id);
        assertEquals(1, Store.byId(server.store.devices, 18).holder_agent_id);
    }

    /** Deleting 李代理 (devices, merchants, a sub-agent) is refused; 代理09 goes, and the agency tab reloads without it. */
    @Test
    public void deleteASubAgent() throws Exception {
        CompileAgencyActivity li = hub(2);
        // Agent 2 still holds devices, so the delete is refused, and the refusal arrives as a
        // toast after the reply.
        confirmDelete(li);
        waitFor(() -> "该代理还有设备，请先回收设备".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.userByPhone("13800000002").is_agent);

        // The tab is opened and loaded first, so that the delete below can be seen to drop its
        // count from (14) to (13) on a screen that is already showing.
        View tab = tab();
        waitFor(() -> count((RecyclerView) tab.findViewById(R.id.rv_data)) == 10);
        // Agent 9 holds nothing, so its delete goes through and its hub closes.
        CompileAgencyActivity nine = hub(9);
        confirmDelete(nine);
        waitFor(nine::isFinishing);
        assertFalse(server.store.userByPhone("13800000009").is_agent);
        waitFor(() -> "(13)".equals(text(tab, R.id.tv_agent_count)));
    }

    /** A new sub-agent with a share per device type, through the confirm dialog; a bad phone number is the stand-in's 201. */
    @Test
    public void addASubAgent() throws Exception {
        // The flag 添加下级代理 selects the add mode; the edit mode later in this test comes from the
        // hub's own intent.
        AddAgencyActivity add = start(intent(AddAgencyActivity.class).putExtra("flag", "添加下级代理"));
        // One share row per device type, 5 in all, must be shown before they are filled in.
        waitFor(() -> count(add, R.id.rv_data) == 5);
        assertFalse("nothing to send yet", add.findViewById(R.id.tv_add).isEnabled());
        type(add, R.id.et_name, "吴代理");
        // A 7-digit number: the first add must fail with 手机号格式不正确 and create no user.
        type(add, R.id.et_phone, "1390000");
        RecyclerView rates = add.findViewById(R.id.rv_data);
        assertEquals("设置苹果充电线分润(%)：", ((TextView) rates.getChildAt(0).findViewById(R.id.item_type)).getText().toString());
        ((EditText) rates.getChildAt(0).findViewById(R.id.item_content)).setText("50");
        // a share typed as 10 and edited down to 0 is sent as 0
        ((EditText) rates.getChildAt(1).findViewById(R.id.item_content)).setText("10");
        ((EditText) rates.getChildAt(1).findViewById(R.id.item_content)).setText("0");
        // The confirm dialog's text is checked on this first add; the second add passes null and
        // leaves it unchecked.
        add(add, "是否确认添加代理(代理信息将做为\n代理登录信息请认真核对)");
        waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.userByPhone("1390000"));

        type(add, R.id.et_phone, "13900000099");
        add(add, null);
        waitFor(add::isFinishing);
        Store.User wu = server.store.userByPhone("13900000099");
        assertEquals("吴代理", wu.name);
        assertEquals(1, wu.parent_agent_id);
        assertNotNull(wu.password);
        assertNotEquals("no fixed password anyone could guess", "123456", wu.password);
        assertEquals(Integer.valueOf(50), wu.profit_rate.get("苹果充电线"));
        // Row 0 was set to 50 and row 1 ended at 0 after 10, and a share that is never typed is
        // also stored as 0, so both remaining types read 0.
        assertEquals(Integer.valueOf(0), wu.profit_rate.get("充电宝"));
        assertEquals(Integer.valueOf(0), wu.profit_rate.get("安卓充电线"));

        // 修改代理 from the hub: name and phone stay, the shares are edited, no confirm dialog
        AddAgencyActivity edit = start(grid(hub(2), 3));
        assertEquals("李代理", text(edit, R.id.et_name));
        RecyclerView shares = edit.findViewById(R.id.rv_data);
        waitFor(() -> shares.getChildCount() > 0);
        EditText apple = row(shares, 0).findViewById(R.id.item_content);
        assertEquals("60", apple.getText().toString());
        apple.setText("55");
        click(edit, R.id.tv_add);
        waitFor(edit::isFinishing);
        assertEquals(Integer.valueOf(55), server.store.userByPhone("13800000002").profit_rate.get("苹果充电线"));
        // Only the edited type changes: 苹果充电线 goes from 60 to 55, while 充电宝 keeps 60.
        assertEquals(Integer.valueOf(60), server.store.userByPhone("13800000002").profit_rate.get("充电宝"));
    }

    /** The ad and package switches send at once; the frozen amount and the withdraw fee on 确定. */
    @Test
    public void settingsOfASubAgentAreSaved() throws Exception {
        // Fetched once; the asserts below read this same object after each save, so they depend on
        // the server updating the record in place.
        Store.User li = server.store.userByPhone("13800000002");
        Activity ad = setting("广告权限", "powerAd", 1);
        // One tap flips the switch from the passed 1 to 0 and saves it without a confirm button.
        click(ad, R.id.sw_advertising);
        waitFor(ad::isFinishing);
        assertEquals(0, li.power_ad);
        Activity meal = setting("套餐金额", "powerMeal", 1);
        click(meal, R.id.sw_money);
        waitFor(meal::isFinishing);
        assertEquals(0, li.power_meal);

        Activity frozen = setting("冻结金额", "frozenMoney", 50);
        assertEquals("50", text(frozen, R.id.et_money));
        ((EditText) frozen.findViewById(R.id.et_money)).setText("");
        assertFalse("an emptied amount can't be confirmed", frozen.findViewById(R.id.tv_confirm).isEnabled());
        ((EditText) frozen.findViewById(R.id.et_money)).setText("80");
        click(frozen, R.id.tv_confirm);
        waitFor(frozen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(80, li.frozen_money);

        // 提现手续费 takes a double extra, withdrawFee, unlike the int extras that setting() passes, so
        // it is started directly.
        Activity fee = start(intent(MoneyAndAdvertisingAndChargeActivity.class)
                .putExtra("flag", "提现手续费").putExtra("id", li.id).putExtra("withdrawFee", 1.0));
        ((EditText) fee.findViewById(R.id.et_service_charge)).setText("0.6");
        click(fee, R.id.tv_confirm);
        waitFor(fee::isFinishing);
        // The rate is a double, so it is compared within a tolerance.
        assertEquals(0.6, li.withdraw_fee_rate, 1e-9);
    }

    /** 李代理's merchants, and the popup of its devices per type. */
    @Test
    public void merchantsOfASubAgentWithTheirDeviceCounts() throws Exception {
        MerchantListActivity merchants = start(intent(MerchantListActivity.class).putExtra("id", 2));
        waitFor(() -> count(merchants, R.id.rv_data) == 1);
        assertEquals("1", text(merchants, R.id.tv_count));
        RecyclerView rows = merchants.findViewById(R.id.rv_data);
        assertEquals("李记面馆", ((TextView) rows.getChildAt(0).findViewById(R.id.item_name)).getText().toString());

        click(merchants, R.id.tv_examine_equipment);
        // The device popup is read through Robolectric's shadow of the application, which records
        // the latest PopupWindow shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_data);
        assertEquals(5, types.getAdapter().getItemCount());
        // A RecyclerView creates its child views only during layout; measuring it with spec 0 and
        // laying it out in 1000 by 1000 pixels gives getChildAt rows to return.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        // Position 0 counts cables, in 条, and position 3 counts docks, in 台.
        assertEquals("2条", ((TextView) types.getChildAt(0).findViewById(R.id.item_number)).getText().toString()); // 苹果充电线
        assertEquals("1台", ((TextView) types.getChildAt(3).findViewById(R.id.item_number)).getText().toString()); // 六口充电座
    }

    /** MoneyAndAdvertisingAndChargeActivity as CompileAgencyActivity opens it for 李代理. */
    private static Activity setting(String flag, String key, int value) {
        // Every setting uses sub-agent id 2; key names the extra that holds the current value, for
        // example powerAd 1 or frozenMoney 50.
        return start(intent(MoneyAndAdvertisingAndChargeActivity.class).putExtra("flag", flag).putExtra("id", 2).putExtra(key, value));
    }

    /** tv_add, then 确定 in the confirm dialog (its text checked when given). */
    private static void add(Activity activity, String content) {
        click(activity, R.id.tv_add);
        confirm(content);
    }

    /** The agency tab of 张总's main screen, reached from the launcher. */
    private static View tab() throws InterruptedException {
        Activity agent = logIn("13800000001");
        click(agent, R.id.rb_agency);
        return StandIn.tab(agent, AgencyFragment.class);
    }

    /** CompileAgencyActivity as the agency tab opens it, once its details (agents/{id}, kept in a private field) are in. */
    private static CompileAgencyActivity hub(int id) throws Exception {
        CompileAgencyActivity hub = start(intent(CompileAgencyActivity.class).putExtra("id", id));
        // The details are read from the private field agentsDetails by reflection, which stays
        // null until they have arrived.
        Field details = CompileAgencyActivity.class.getDeclaredField("agentsDetails");
        details.setAccessible(true);
        waitFor(() -> {
            try {
                return details.get(hub) != null;
            } catch (IllegalAccessException e) {
                // setAccessible(true) has already run, so any failure here is turned into an
                // AssertionError and fails the test.
                throw new AssertionError(e);
            }
        });
        return hub;
    }

    /** Taps a grid entry of the hub; the intent it starts. */
    private static Intent grid(CompileAgencyActivity hub, int position) {
        row(hub.findViewById(R.id.rv_data), position).performClick();
        idle();
        // next() gives null when the tap started nothing, and confirmDelete relies on this for the
        // delete entry.
        return next();
    }

    private static AgencyEquipmentActivity picker(CompileAgencyActivity hub, int position) {
        return start(grid(hub, position));
    }

    /** The picker's page of one device type, once it shows that many devices. */
    private static RecyclerView typePage(AgencyEquipmentActivity picker, String type, int devices) throws Exception {
        waitFor(() -> {
            // page() can return null until the picker has added that type's page, hence the null
            // check before counting.
            View page = page(picker.getSupportFragmentManager(), "name", type);
            return page != null && count((RecyclerView) page.findViewById(R.id.rv_data)) == devices;
        });
        // Looked up again because the wait's lambda only answers true or false.
        return page(picker.getSupportFragmentManager(), "name", type).findViewById(R.id.rv_data);
    }

    private static void pick(RecyclerView grid, int... positions) {
        for (int p : positions) row(grid, p).performClick();
        idle();
    }

    private static void submit(RecyclerView grid) {
        ((View) grid.getParent().getParent()).findViewById(R.id.tv_submit).performClick();
        idle();
    }

    /** 删除代理 (the grid's last entry), then 确定 in the dialog. */
    private static void confirmDelete(CompileAgencyActivity hub) {
        // The last grid entry, position 10, starts no activity; it opens the confirm dialog
        // instead.
        assertNull(grid(hub, 10));
        confirm("是否确定删除代理");
    }
}
