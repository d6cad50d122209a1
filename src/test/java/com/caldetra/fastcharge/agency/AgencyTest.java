package com.caldetra.fastcharge.agency;

import static com.caldetra.fastcharge.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.caldetra.fastcharge.event.AgentListEvent;
import com.caldetra.fastcharge.fragment.agency.view.AgencyFragment;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Jobs 28-33: 张总's sub-agents, from the agency tab and the sub-agent hub (CompileAgencyActivity). */
@RunWith(RobolectricTestRunner.class)
public class AgencyTest {
    private StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putString("Authorization", server.bearer("13800000001"));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().post(new AgentListEvent(0)); // as AgencyMainActivity does on leaving: the agency tab unregisters
        for (ActivityController<?> c : opened) c.close();
    }

    /** Job 28: the agency tab lists 张总's 14 sub-agents, pages to the rest, searches, and a row opens the sub-agent hub. */
    @Test
    public void subAgentsPageAndSearch() throws Exception {
        AgencyFragment tab = tab();
        RecyclerView list = tab.getView().findViewById(R.id.rv_data);
        waitFor(() -> count(list) == 10);
        assertEquals("(14)", text(tab, R.id.tv_agent_count));
        list.scrollToPosition(9);
        waitFor(() -> count(list) == 14);

        EditText search = tab.getView().findViewById(R.id.et_search);
        search.setText("李");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(list) == 1);
        assertEquals("(1)", text(tab, R.id.tv_agent_count));
        assertEquals("李代理", ((TextView) row(list, 0).findViewById(R.id.item_name)).getText().toString());
        row(list, 0).findViewById(R.id.tv_compile).performClick();
        Intent hub = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(CompileAgencyActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(2, hub.getIntExtra("id", 0));
    }

    /** Job 30: from the hub, allot two 安卓充电线 to 李代理; its recall page then holds them, and recalling gives them back. */
    @Test
    public void allotDevicesToASubAgentAndRecallThem() throws Exception {
        CompileAgencyActivity hub = hub(2);
        AgencyEquipmentActivity allot = picker(hub, 0);
        RecyclerView stock = page(allot, "安卓充电线", 5); // 10000015, 16 (in shops), 17, 18, 19
        pick(stock, 2, 3);
        assertEquals("确定分配", ((TextView) ((View) stock.getParent().getParent()).findViewById(R.id.tv_submit)).getText().toString());
        submit(stock);
        waitFor(allot::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Store.byId(server.store.devices, 17).holder_agent_id);

        AgencyEquipmentActivity recall = picker(hub, 1);
        RecyclerView held = page(recall, "安卓充电线", 4); // 10000017, 18 now with 10000033, 34
        RecyclerView titles = recall.findViewById(R.id.rv_data);
        assertEquals("4条", ((TextView) row(titles, 1).findViewById(R.id.item_content)).getText().toString());
        pick(held, 0, 1);
        submit(held);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        waitFor(recall::isFinishing);
        assertEquals("回收成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.byId(server.store.devices, 17).holder_agent_id);
        assertEquals(1, Store.byId(server.store.devices, 18).holder_agent_id);
    }

    /** Job 33: deleting 李代理 (devices, merchants, a sub-agent) is refused; 代理09 goes, and the agency tab reloads without it. */
    @Test
    public void deleteASubAgent() throws Exception {
        CompileAgencyActivity li = hub(2);
        confirmDelete(li);
        waitFor(() -> "该代理还有设备，请先回收设备".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.userByPhone("13800000002").is_agent);

        AgencyFragment tab = tab();
        waitFor(() -> count(tab.getView().findViewById(R.id.rv_data)) == 10);
        CompileAgencyActivity nine = hub(9);
        confirmDelete(nine);
        waitFor(nine::isFinishing);
        assertFalse(server.store.userByPhone("13800000009").is_agent);
        waitFor(() -> "(13)".equals(text(tab, R.id.tv_agent_count)));
    }

    /** Job 29: a new sub-agent with a share per device type, through the confirm dialog; a bad phone number is the stand-in's 201. */
    @Test
    public void addASubAgent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAgencyActivity.class).putExtra("flag", "添加下级代理");
        AddAgencyActivity add = start(AddAgencyActivity.class, intent);
        waitFor(() -> count(add, R.id.rv_data) == 5);
        type(add, R.id.et_name, "吴代理");
        type(add, R.id.et_phone, "1390000");
        RecyclerView rates = add.findViewById(R.id.rv_data);
        assertEquals("设置苹果充电线分润(%)：", ((TextView) rates.getChildAt(0).findViewById(R.id.item_type)).getText().toString());
        ((EditText) rates.getChildAt(0).findViewById(R.id.item_content)).setText("50");
        confirm(add, "是否确认添加代理(代理信息将做为\n代理登录信息请认真核对)");
        waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.userByPhone("1390000"));

        type(add, R.id.et_phone, "13900000099");
        confirm(add, null);
        waitFor(add::isFinishing);
        Store.User wu = server.store.userByPhone("13900000099");
        assertEquals("吴代理", wu.name);
        assertEquals(1, wu.parent_agent_id);
        assertEquals(Integer.valueOf(50), wu.profit_rate.get("苹果充电线"));
        assertEquals(Integer.valueOf(0), wu.profit_rate.get("充电宝"));

        // 修改代理 from the hub: name and phone stay, the shares are edited, no confirm dialog
        AddAgencyActivity edit = start(AddAgencyActivity.class, grid(hub(2), 3));
        assertEquals("李代理", text(edit, R.id.et_name));
        RecyclerView shares = edit.findViewById(R.id.rv_data);
        waitFor(() -> shares.getChildCount() > 0);
        EditText apple = row(shares, 0).findViewById(R.id.item_content);
        assertEquals("60", apple.getText().toString());
        apple.setText("55");
        click(edit, R.id.tv_add);
        waitFor(edit::isFinishing);
        assertEquals(Integer.valueOf(55), server.store.userByPhone("13800000002").profit_rate.get("苹果充电线"));
        assertEquals(Integer.valueOf(60), server.store.userByPhone("13800000002").profit_rate.get("充电宝"));
    }

    /** Job 31: the ad and package switches send at once; the frozen amount and the withdraw fee on 确定. */
    @Test
    public void settingsOfASubAgentAreSaved() throws Exception {
        Store.User li = server.store.userByPhone("13800000002");
        Activity ad = setting("广告权限", "powerAd", 1);
        click(ad, R.id.sw_advertising);
        waitFor(ad::isFinishing);
        assertEquals(0, li.power_ad);
        Activity meal = setting("套餐金额", "powerMeal", 1);
        click(meal, R.id.sw_money);
        waitFor(meal::isFinishing);
        assertEquals(0, li.power_meal);

        Activity frozen = setting("冻结金额", "frozenMoney", 50);
        assertEquals("50", text(frozen, R.id.et_money));
        ((EditText) frozen.findViewById(R.id.et_money)).setText("80");
        click(frozen, R.id.tv_confirm);
        waitFor(frozen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(80, li.frozen_money);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyAndAdvertisingAndChargeActivity.class)
                .putExtra("flag", "提现手续费").putExtra("id", li.id).putExtra("withdrawFee", 1.0);
        Activity fee = start(MoneyAndAdvertisingAndChargeActivity.class, intent);
        ((EditText) fee.findViewById(R.id.et_service_charge)).setText("0.6");
        click(fee, R.id.tv_confirm);
        waitFor(fee::isFinishing);
        assertEquals(0.6, li.withdraw_fee_rate, 1e-9);
    }

    /** Job 32: 李代理's merchants, and the popup of its devices per type. */
    @Test
    public void merchantsOfASubAgentWithTheirDeviceCounts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantListActivity.class).putExtra("id", 2);
        MerchantListActivity merchants = start(MerchantListActivity.class, intent);
        waitFor(() -> count(merchants, R.id.rv_data) == 1);
        assertEquals("1", text(merchants, R.id.tv_count));
        RecyclerView rows = merchants.findViewById(R.id.rv_data);
        assertEquals("李记面馆", ((TextView) rows.getChildAt(0).findViewById(R.id.item_name)).getText().toString());

        click(merchants, R.id.tv_examine_equipment);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_data);
        assertEquals(5, types.getAdapter().getItemCount());
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        assertEquals("2条", ((TextView) types.getChildAt(0).findViewById(R.id.item_number)).getText().toString()); // 苹果充电线
        assertEquals("1台", ((TextView) types.getChildAt(3).findViewById(R.id.item_number)).getText().toString()); // 六口充电座
    }

    /** MoneyAndAdvertisingAndChargeActivity as CompileAgencyActivity opens it for 李代理. */
    private Activity setting(String flag, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyAndAdvertisingAndChargeActivity.class)
                .putExtra("flag", flag).putExtra("id", 2).putExtra(key, value);
        return start(MoneyAndAdvertisingAndChargeActivity.class, intent);
    }

    /** Types into a field the way a user does: it takes the focus first (AddAgencyActivity reads the focused field). */
    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** tv_add, then 确定 in the confirm dialog (its text checked when given). */
    private static void confirm(Activity activity, String content) {
        click(activity, R.id.tv_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (content != null) assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** The agency tab, hosted (until AgencyMainActivity comes) in a plain FragmentActivity. */
    private AgencyFragment tab() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(host);
        AgencyFragment tab = new AgencyFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** CompileAgencyActivity as the agency tab opens it, once its details (agents/{id}, kept in a private field) are in. */
    private CompileAgencyActivity hub(int id) throws Exception {
        CompileAgencyActivity hub = start(CompileAgencyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompileAgencyActivity.class).putExtra("id", id));
        Field details = CompileAgencyActivity.class.getDeclaredField("agentsDetails");
        details.setAccessible(true);
        waitFor(() -> {
            try {
                return details.get(hub) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return hub;
    }

    /** Taps a grid entry of the hub; the intent it starts. */
    private static Intent grid(CompileAgencyActivity hub, int position) {
        row(hub.findViewById(R.id.rv_data), position).performClick();
        idle();
        return shadowOf(hub).getNextStartedActivity();
    }

    private AgencyEquipmentActivity picker(CompileAgencyActivity hub, int position) {
        return start(AgencyEquipmentActivity.class, grid(hub, position));
    }

    /** The picker's page of one device type, once it shows that many devices. */
    private static RecyclerView page(AgencyEquipmentActivity picker, String type, int devices) throws Exception {
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : picker.getSupportFragmentManager().getFragments())
                if (type.equals(f.getArguments().getString("name")) && f.getView() != null) grid[0] = f.getView().findViewById(R.id.rv_data);
            return grid[0] != null && count(grid[0]) == devices;
        });
        return grid[0];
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
        assertNull(grid(hub, 10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确定删除代理", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static int count(Activity activity, int id) {
        return count((RecyclerView) activity.findViewById(id));
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
