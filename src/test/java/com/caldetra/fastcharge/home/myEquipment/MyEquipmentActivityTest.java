/*
 * Tests the device list screen for one logged-in user. setUp writes both the bearer token and
 * Identity 1 into "user_data". Each test builds MyEquipmentActivity through an ActivityController
 * in try-with-resources, so the screen is closed when the block ends. The first test walks the tab
 * counts, the per-type sub-tabs, paging to the second page, and search by serial number. It then
 * checks the extras sent to EquipmentDetailsActivity. The second test unbinds a placed seat from
 * its details and checks that a placed power bank's row opens the details the same way. lineList
 * finds one type's page by its "name" argument once that child fragment exists.
 */
package com.caldetra.fastcharge.home.myEquipment;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.confirm;
import static com.caldetra.fastcharge.StandIn.count;
import static com.caldetra.fastcharge.StandIn.idle;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.page;
import static com.caldetra.fastcharge.StandIn.row;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.myEquipment.equipment.view.EquipmentFragment;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view.EquipmentDetailsActivity;
import com.caldetra.fastcharge.home.myEquipment.myEquipmentActivity.view.MyEquipmentActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My devices (as 张总) by tab and type, paged, searched by serial number; a placed device opens its merchant. */
@RunWith(RobolectricTestRunner.class)
public class MyEquipmentActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putString("Authorization", server.bearer("13800000001")).putInt("Identity", 1).commit();
    }

    @Test
    public void devicesByTypePagedSearchedAndAPlacedOneOpensItsMerchant() throws Exception {
        try (ActivityController<MyEquipmentActivity> c = Robolectric.buildActivity(MyEquipmentActivity.class).setup()) {
            MyEquipmentActivity a = c.get();
            RecyclerView tabs = a.findViewById(R.id.rv_data);
            // The outer tabs are 28 own and 17 subordinate devices.
            waitFor("the tab counts", () -> "本人设备(28)".equals(text(tabs, 0, R.id.item_content))
                    && "下级设备(17)".equals(text(tabs, 1, R.id.item_content)));

            // Fragment 0 is the own tab, as its "flag" argument confirms.
            Fragment own = a.getSupportFragmentManager().getFragments().get(0);
            assertEquals("本人设备", own.getArguments().getString("flag"));
            RecyclerView types = own.getView().findViewById(R.id.rv_title);
            assertEquals(5, types.getAdapter().getItemCount()); // every device type, one sub-tab each
            assertEquals("苹果充电线", text(types, 0, R.id.item_title));
            // The "14条" label matches the list size after paging, 10 on the first page plus 4 on
            // the second.
            assertEquals("14条", text(types, 0, R.id.item_content));

            RecyclerView list = lineList((EquipmentFragment) own, "苹果充电线");
            waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            list.scrollToPosition(9);
            // The main looper's clock advances 1.1 s, so work posted with a delay up to that time
            // runs before the second page is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            waitFor("the second page", () -> list.getAdapter().getItemCount() == 14);

            tabs.findViewHolderForAdapterPosition(0).itemView.performClick(); // the tab flag is static and outlives the screen
            a.findViewById(R.id.iv_search).performClick();
            idle();
            EditText search = a.findViewById(R.id.et_search);
            search.setText("10000009");
            // Calling onEditorAction with IME_ACTION_SEARCH acts as pressing the keyboard's search
            // key.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Both the adapter count and the laid-out child count must be 1, so row 0 exists as a
            // view before its text is read.
            waitFor("the search result", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
            assertEquals("星巴克(人民广场店)", text(list, 0, R.id.item_name));

            list.getChildAt(0).performClick();
            Intent details = next();
            assertEquals(EquipmentDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(1, details.getIntExtra("id", 0));
            // "id" is the shop (1) and "equipmentId" is the found device (9).
            assertEquals(9, details.getIntExtra("equipmentId", 0));
            assertEquals("设备", details.getStringExtra("flag"));
        }
    }

    /** From a placed seat: its row opens the shop details as a device's, whose 解除绑定 takes it out; a placed power bank's row opens them the same way. */
    @Test
    public void aPlacedSeatIsUnboundFromItsDetailsAndAPowerBankOpensThemAlike() throws Exception {
        try (ActivityController<MyEquipmentActivity> c = Robolectric.buildActivity(MyEquipmentActivity.class).setup()) {
            EquipmentFragment own = (EquipmentFragment) c.get().getSupportFragmentManager().getFragments().get(0);
            RecyclerView types = own.getView().findViewById(R.id.rv_title);
            waitFor("the device types", () -> count(types) == 5);
            // Sub-tab 3 is 六口充电座, and lineList then waits for that type's page.
            click(row(types, 3));
            RecyclerView seats = lineList(own, "六口充电座");
            // A laid-out child is required as well as three items, because getChildAt(0) is
            // clicked next.
            waitFor("the seats", () -> count(seats) == 3 && seats.getChildCount() > 0);
            seats.getChildAt(0).performClick(); // 10000023, in 星巴克(人民广场店)
            // The details are built from the intent the row tap sent, and the inner try closes
            // them before the power-bank part.
            try (ActivityController<EquipmentDetailsActivity> d = Robolectric.buildActivity(EquipmentDetailsActivity.class, next()).setup()) {
                waitFor("the shop", () -> "星巴克(人民广场店)".equals(text(d.get(), R.id.tv_shop_name)));
                click(d.get(), R.id.tv_unbound);
                confirm(null);
                // The store is polled until device 23's shop_id drops to 0.
                waitFor("the unbinding", () -> Store.byId(server.store.devices, 23).shop_id == 0);
            }

            click(row(types, 4));
            RecyclerView banks = lineList(own, "充电宝");
            waitFor("the power banks", () -> count(banks) == 3 && banks.getChildCount() > 0);
            banks.getChildAt(0).performClick(); // 10000026, in shop 2
            Intent details = next();
            assertEquals("设备", details.getStringExtra("flag"));
            assertEquals(2, details.getIntExtra("id", 0));
            // As with the seat, the row sends "设备", the shop id (2) and the device id (26).
            assertEquals(26, details.getIntExtra("equipmentId", 0));
        }
    }

    /** The device list of one type's page in a tab. */
    private static RecyclerView lineList(EquipmentFragment tab, String type) throws InterruptedException {
        // The page is looked up again after the wait, because the lambda's lookup result is not
        // kept.
        waitFor("the " + type + " page", () -> page(tab.getChildFragmentManager(), "name", type) != null);
        return page(tab.getChildFragmentManager(), "name", type).findViewById(R.id.rv_data);
    }
}
