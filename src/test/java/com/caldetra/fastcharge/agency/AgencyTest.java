package com.caldetra.fastcharge.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.agency.addAgency.view.AddAgencyActivity;
import com.caldetra.fastcharge.agency.merchantList.view.MerchantListActivity;
import com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.view.MoneyAndAdvertisingAndChargeActivity;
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
import java.util.function.BooleanSupplier;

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
        for (ActivityController<?> c : opened) c.close();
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
    }

    /** Job 31: the ad and package switches send at once; the frozen amount and the withdraw fee on 确定. */
    @Test
    public void settingsOfASubAgentAreSaved() throws Exception {
        Store.User li = server.store.userByPhone("13800000002");
        click(setting("广告权限", "powerAd", 1), R.id.sw_advertising);
        waitFor(() -> li.power_ad == 0);
        click(setting("套餐金额", "powerMeal", 1), R.id.sw_money);
        waitFor(() -> li.power_meal == 0);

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

    private static int count(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }
}
