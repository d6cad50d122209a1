/*
 * Drives MyMerchantActivity and the screens it opens under Robolectric, against the server from
 * StandIn.server(), whose store each test reads afterwards to see where devices ended up. setUp
 * writes a bearer token and identity 1 into the "user_data" preferences before any activity is
 * built, so the requests made during setup() already carry that session. One test checks paging
 * and keyword search on the merchant list. The other three put devices into shop 9 by the scanner
 * screen, the stock picker and the SN-range filter, then check each device's shop_id and, where
 * the merchant list is still open, the row's device count after it reloads.
 */
package com.caldetra.fastcharge.home.myMerchan;

import static com.caldetra.fastcharge.StandIn.idle;
import static com.caldetra.fastcharge.StandIn.page;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.agency.agencyEquipment.view.AgencyEquipmentActivity;
import com.caldetra.fastcharge.home.filtrateEquipment.FiltrateEquipmentActivity;
import com.caldetra.fastcharge.home.filtrateResult.view.FiltrateResultActivity;
import com.caldetra.fastcharge.home.myMerchan.merchantList.view.MyMerchantActivity;
import com.caldetra.fastcharge.home.myMerchan.second.SecondActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My merchants (as 张总), paged and searched; putting devices into one by QR scan, from stock and by SN range. */
@RunWith(RobolectricTestRunner.class)
public class MyMerchantActivityTest {
    /**
     * Set fresh for each test; it gives the bearer token for the session and the store whose
     * devices the assertions read.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        // Has to run before buildActivity(...).setup(), because the first page is requested while
        // the activity is being set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putString("Authorization", server.bearer("13800000001")).putInt("Identity", 1).commit();
    }

    @Test
    public void myMerchantsPagedAndSearched() throws Exception {
        try (ActivityController<MyMerchantActivity> c = Robolectric.buildActivity(MyMerchantActivity.class).setup()) {
            MyMerchantActivity a = c.get();
            RecyclerView list = a.findViewById(R.id.rv_data);
            // The adapter is set only once the first answer is in, so the null check keeps the
            // count lookup from failing; a page holds 10 rows.
            waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            assertEquals("星巴克(人民广场店)", text(list, 0, R.id.item_name));
            assertEquals("相对分润30%", text(list, 0, R.id.item_share_benefit));
            // Reaching the last row of the first page starts the next-page load.
            list.scrollToPosition(9);
            // Moves the main looper's clock past the delay of about a second before the next page
            // is asked for; the second page adds 2 rows, 10 + 2 = 12.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);

            // The result replaces the list; the keyword matches 2 merchants.
            search(a, "便利店");
            waitFor("the search result", () -> list.getAdapter().getItemCount() == 2);
            // Rows are read from bound view holders, so the list goes back to the top and is laid
            // out before both names are read.
            list.scrollToPosition(0);
            idle();
            assertEquals("全家便利店", text(list, 0, R.id.item_name));
            assertEquals("罗森便利店", text(list, 1, R.id.item_name));
        }
    }

    @Test
    public void aScannedDeviceGoesIntoTheMerchant() throws Exception {
        // Granted up front so the scanner and its storage use meet no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        try (ActivityController<MyMerchantActivity> c = Robolectric.buildActivity(MyMerchantActivity.class).setup()) {
            MyMerchantActivity a = c.get();
            // The list now holds just shop 9, with 0 devices, so any count shown later comes from
            // this test.
            RecyclerView list = hanting(a);
            popup(list, R.id.item_distribution);
            // Robolectric only records the started intent; the test builds SecondActivity itself
            // from that intent.
            Intent scanner = shadowOf(a).getNextStartedActivity();
            assertEquals(SecondActivity.class.getName(), scanner.getComponent().getClassName());
            try (ActivityController<SecondActivity> s = Robolectric.buildActivity(SecondActivity.class, scanner).setup()) {
                CaptureFragment camera = (CaptureFragment) s.get().getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
                // Hands the QR text straight to the capture fragment, skipping the camera; serial
                // 10000011 is device 11 in the store.
                camera.scan("https://qr.example.com/device?sn=10000011");
            }
            // The placement request answers asynchronously, so the toast is waited for instead of
            // read at once.
            waitFor("the toast", () -> "铺货成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(9, Store.byId(server.store.devices, 11).shop_id);
            // After placing, the list reloads without the keyword, and shop 9's row shows 1
            // device.
            assertShows(list, "1");
        }
    }

    @Test
    public void devicesPickedFromStockGoIntoTheMerchant() throws Exception {
        try (ActivityController<MyMerchantActivity> c = Robolectric.buildActivity(MyMerchantActivity.class).setup()) {
            MyMerchantActivity a = c.get();
            RecyclerView list = hanting(a);
            // The picker entry starts AgencyEquipmentActivity in placement mode for shop 9, as the
            // two extras checked next show.
            popup(list, R.id.item_select);
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals("铺货", intent.getStringExtra("flag"));
            assertEquals(9, intent.getIntExtra("id", 0));
            try (ActivityController<AgencyEquipmentActivity> p = Robolectric.buildActivity(AgencyEquipmentActivity.class, intent).setup()) {
                AgencyEquipmentActivity picker = p.get();
                // page(...) gives null until the tab for that category exists, so the wait comes
                // before the lookup.
                waitFor("the 苹果充电线 page", () -> page(picker.getSupportFragmentManager(), "name", "苹果充电线") != null);
                View stock = page(picker.getSupportFragmentManager(), "name", "苹果充电线");
                RecyclerView grid = stock.findViewById(R.id.rv_data);
                waitFor("the first page", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
                grid.scrollToPosition(9);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
                // The second stock page adds 4 devices: 10 + 4 = 14.
                waitFor("the second page", () -> grid.getAdapter().getItemCount() == 14);
                // Kept so the wait after the pull can tell a newly built adapter from the old one,
                // not just a changed count.
                RecyclerView.Adapter<?> loaded = grid.getAdapter();
                pull(stock.findViewById(R.id.refresh)); // the stock reloads as it first loaded
                waitFor("the first page again", () -> grid.getAdapter() != loaded && grid.getAdapter().getItemCount() == 10);
                // Paging again must give 14 once more, which shows the refresh restarted the page
                // count instead of appending to the old pages.
                grid.scrollToPosition(9);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
                waitFor("the second page again", () -> grid.getAdapter().getItemCount() == 14);
                // Scrolled to the end so rows 10 and 11 are bound and can be tapped.
                grid.scrollToPosition(13);
                idle();
                grid.findViewHolderForAdapterPosition(10).itemView.performClick(); // 10000011, in stock
                grid.findViewHolderForAdapterPosition(11).itemView.performClick(); // 10000012, in stock
                idle();
                TextView submit = stock.findViewById(R.id.tv_submit);
                // In placement mode the submit button reads 铺货.
                assertEquals("铺货", submit.getText().toString());
                submit.performClick();
                idle();
                // The picker finishes once placement succeeds; the toast is checked after its
                // controller is closed.
                waitFor("the picker to close", picker::isFinishing);
            }
            assertEquals("铺货成功", ShadowToast.getTextOfLatestToast());
            assertEquals(9, Store.byId(server.store.devices, 11).shop_id);
            assertEquals(9, Store.byId(server.store.devices, 12).shop_id);
            // Two devices placed, so shop 9's reloaded row shows 2.
            assertShows(list, "2");
        }
    }

    @Test
    public void devicesInAnSnRangeGoIntoTheMerchant() throws Exception {
        // Built by hand with the same extras the popup entry sets, so this test starts at the
        // picker and never opens the merchant list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgencyEquipmentActivity.class)
                .putExtra("flag", "铺货").putExtra("id", 9); // as a merchant row's 选择设备 opens it
        try (ActivityController<AgencyEquipmentActivity> p = Robolectric.buildActivity(AgencyEquipmentActivity.class, intent).setup()) {
            AgencyEquipmentActivity picker = p.get();
            // The filter icon opens FiltrateEquipmentActivity, whose intent is taken as recorded.
            picker.findViewById(R.id.iv_screen).performClick();
            idle();
            try (ActivityController<FiltrateEquipmentActivity> f = Robolectric.buildActivity(FiltrateEquipmentActivity.class,
                    shadowOf(picker).getNextStartedActivity()).setup()) {
                FiltrateEquipmentActivity range = f.get();
                ((EditText) range.findViewById(R.id.et_begin_sn)).setText("10000011");
                ((EditText) range.findViewById(R.id.et_end_sn)).setText("10000018");
                range.findViewById(R.id.tv_search).performClick();
                idle();
                try (ActivityController<FiltrateResultActivity> r = Robolectric.buildActivity(FiltrateResultActivity.class,
                        shadowOf(range).getNextStartedActivity()).setup()) {
                    FiltrateResultActivity result = r.get();
                    TextView found = result.findViewById(R.id.tv_filtrate_number);
                    // The result count is filled in asynchronously; 8 is every device in the
                    // range.
                    waitFor("the devices in the range", () -> "8".equals(found.getText().toString()));
                    result.findViewById(R.id.tv_submit).performClick(); // the 6 in stock come selected
                    idle();
                    waitFor("the result to close", result::isFinishing);
                }
            }
        }
        // The toast outlives all three screens, so it is read after they are closed.
        assertEquals("铺货成功", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{11, 12, 13, 14, 17, 18}) assertEquals(9, Store.byId(server.store.devices, id).shop_id);
        assertEquals(1, Store.byId(server.store.devices, 15).shop_id); // placed before, left where it is
    }

    /** The list searched down to 汉庭酒店 (shop 9, no devices yet). */
    private RecyclerView hanting(MyMerchantActivity a) throws InterruptedException {
        // Waits for the first page before searching, so the one-row result that follows cannot be
        // mixed up with the first load.
        RecyclerView list = a.findViewById(R.id.rv_data);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        search(a, "汉庭");
        // Checks the name as well as the count, so any one-row list is not taken for the search
        // result.
        waitFor("the search result", () -> list.getAdapter().getItemCount() == 1 && "汉庭酒店".equals(text(list, 0, R.id.item_name)));
        assertEquals("0", text(list, 0, R.id.item_line));
        return list;
    }

    /** The list reloads whole (without the keyword); 汉庭酒店 is its 9th row, with that many cables. */
    private static void assertShows(RecyclerView list, String cables) throws InterruptedException {
        // The reload without a keyword gives back the first page of 10.
        waitFor("the reloaded list", () -> list.getAdapter().getItemCount() == 10);
        // Row 8 may be outside the laid-out rows, so it is scrolled to and laid out before being
        // read.
        list.scrollToPosition(8);
        idle();
        assertEquals("汉庭酒店", text(list, 8, R.id.item_name));
        assertEquals(cables, text(list, 8, R.id.item_line));
    }

    /** A pull to refresh: the list's refresh listener runs as the swipe's end runs it. */
    private static void pull(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        // SwipeRefreshLayout has no getter for its listener, and setRefreshing(true) does not call
        // it, so the private field is read by reflection and the listener is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Opens the first row's 铺货 popup and taps one of its two entries. */
    private static void popup(RecyclerView list, int entry) {
        // The popup opens from the row's 铺货 button; the entry id given is then looked up inside
        // the popup's own content view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_distribution).performClick();
        idle();
        // Robolectric keeps the last shown PopupWindow, which is the one just opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        idle();
    }

    private static void search(MyMerchantActivity a, String keyword) {
        EditText search = a.findViewById(R.id.et_search);
        search.setText(keyword);
        // Setting the text starts no search here; the search runs as the keyboard's search key
        // would start it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
