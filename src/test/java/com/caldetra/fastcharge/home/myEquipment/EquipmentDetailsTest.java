/*
 * Checks a merchant's details screen against the server's store. setUp writes a bearer token for
 * one phone number into the "user_data" preferences under "Authorization", and each test then
 * opens a shop through shopDetails(id). The tests cover the shop's fields and the map navigation
 * intent, editing the cable tariffs, and unbinding all cables of a type. They also check that
 * deleting a shop succeeds only once no device points at it. Several tests change or read
 * server.store directly to set up a case or confirm what a request saved.
 */
package com.caldetra.fastcharge.home.myEquipment;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.confirm;
import static com.caldetra.fastcharge.StandIn.count;
import static com.caldetra.fastcharge.StandIn.idle;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.shopDetails;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view.EquipmentDetailsActivity;
import com.caldetra.fastcharge.home.myEquipment.lineExpensesType.view.LineExpensesTypeActivity;
import com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.view.UnbundleEquipmentActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A merchant's details (as 张总), its cable tariffs, unbinding its devices, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentDetailsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        // commit() writes synchronously, so the token is stored before any activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putString("Authorization", server.bearer("13800000001")).commit();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void detailsShowTheShopAndNavigateHandsAGeoIntentToAMapApp() throws Exception {
        EquipmentDetailsActivity details = shopDetails(1);
        assertEquals("09:00-22:00", text(details, R.id.tv_shop_business_hours));
        assertEquals("餐饮美食", text(details, R.id.tv_shop_type));
        assertEquals("人民广场101号", text(details, R.id.tv_shop_site));
        assertEquals("赵商户", text(details, R.id.tv_share_benefit_name));
        assertEquals("已开启", text(details, R.id.tv_share_benefit_permission));
        // Three serial numbers and three tariffs are shown before any edit; the tariff test below
        // raises the tariffs to four.
        assertEquals(3, count(details, R.id.rv_line_sn));
        assertEquals(3, count(details, R.id.rv_line_expenses));
        assertEquals("解除绑定", text(details, R.id.tv_unbound));

        // A package with the amap name is installed in Robolectric's package manager before the
        // tap, so the navigation has a map app to hand the geo intent to.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(details.getPackageManager()).installPackage(amap);
        click(details, R.id.iv_shop_navigation);
        Intent geo = next();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        assertEquals("geo", geo.getData().getScheme());
        // The geo URI has 0,0 as coordinates and the shop's full address as the q query.
        assertEquals("0,0?q=上海市黄浦区人民广场", geo.getData().getSchemeSpecificPart());
    }

    @Test
    public void editedCableTariffsShowOnTheDetails() throws Exception {
        EquipmentDetailsActivity details = shopDetails(1);
        click(details, R.id.tv_line_expenses_amend);
        LineExpensesTypeActivity tariffs = start(next());
        RecyclerView rows = tariffs.findViewById(R.id.rv_data_double);
        // The tariff screen lists four rows, one more than the details show, because the fourth is
        // switched off.
        waitFor(() -> rows.getChildCount() == 4);
        rows.getChildAt(3).performClick(); // the 8 h tariff, switched off, goes on
        idle();
        // The count is awaited again after the tap, since the rows may be rebuilt before the price
        // is typed.
        waitFor(() -> rows.getChildCount() == 4);
        ((EditText) rows.getChildAt(0).findViewById(R.id.item_price)).setText("1.5");
        click(tariffs, R.id.tv_amend);
        waitFor(tariffs::isFinishing);
        // The details refresh from 3 to 4 tariffs once the 8 h one is on.
        waitFor(() -> count(details, R.id.rv_line_expenses) == 4);
        Store.Shop shop = Store.byId(server.store.shops, 1);
        assertEquals("1.5", shop.meal_line.get(0).price);
        // State 1 marks the fourth tariff as switched on in the store.
        assertEquals(1, shop.meal_line.get(3).state);
    }

    @Test
    public void unbindingAllCablesOfATypeTakesThemOutOfTheShop() throws Exception {
        EquipmentDetailsActivity details = shopDetails(1);
        click(details, R.id.tv_unbound);
        UnbundleEquipmentActivity unbind = start(next());
        RecyclerView grid = unbind.findViewById(R.id.rv_data);
        waitFor(() -> grid.getChildCount() == 3); // 全部, 10000001, 10000009 (苹果充电线)
        // Cell 0, 全部, selects both cables of the type, so devices 1 and 9 are unbound together.
        grid.getChildAt(0).performClick();
        idle();
        click(unbind, R.id.tv_unbundle);
        waitFor(unbind::isFinishing);
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        // Three bound serial numbers drop to one after the two cables leave.
        waitFor(() -> count(details, R.id.rv_line_sn) == 1);
        // A shop_id of 0 means the device is in no shop.
        assertEquals(0, Store.byId(server.store.devices, 1).shop_id);
        assertEquals(0, Store.byId(server.store.devices, 9).shop_id);
    }

    @Test
    public void aShopIsDeletedOnlyWithoutDevices() throws Exception {
        // Shop 9 has no devices when loaded, so its bottom button reads 删除 instead of 解除绑定.
        EquipmentDetailsActivity details = shopDetails(9);
        assertEquals("删除", text(details, R.id.tv_unbound));
        Store.Device device = Store.byId(server.store.devices, 11);
        // The store is changed after the screen has loaded, so the button still offers 删除 while
        // the server now sees a device in the shop.
        device.shop_id = 9; // meanwhile put into the shop from elsewhere
        confirmDelete(details);
        waitFor(() -> "请先解绑设备".equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete leaves the shop's deleted flag false.
        assertFalse(Store.byId(server.store.shops, 9).deleted);

        // With the device removed again, the same delete goes through and finishes the screen.
        device.shop_id = 0;
        confirmDelete(details);
        waitFor(details::isFinishing);
        assertTrue(Store.byId(server.store.shops, 9).deleted);
    }

    private static void confirmDelete(EquipmentDetailsActivity details) {
        click(details, R.id.tv_unbound);
        // confirm is given the exact question the delete dialog must ask.
        confirm("是否删除当前商户？");
    }
}
