/*
 * Robolectric tests of merchant screens, each started with Robolectric.buildActivity and run
 * against StandIn.server(). setUp stores a bearer token for phone 13800000004 and Identity 3 under
 * the user_data preferences, the keys that login writes, so the screens act as that merchant
 * without going through login. Phone taps are checked by the dialer intent they hand on, and
 * submits by what appears in server.store.
 */
package com.caldetra.fastcharge.commercial;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.confirm;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.commercial.agentCooperation.view.AgentCooperationActivity;
import com.caldetra.fastcharge.commercial.myShop.view.MyShopActivity;
import com.caldetra.fastcharge.commercial.myShopDetails.view.MyShopDetailsActivity;
import com.caldetra.fastcharge.commercial.superiorAgent.SuperiorAgentActivity;
import com.caldetra.fastcharge.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The merchant's phone dialogs, shops and cooperation application. */
@RunWith(RobolectricTestRunner.class)
public class MerchantScreensTest {
    /**
     * Read after a submit to see what reached the server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        // logged in as the merchant 赵商户, as login saves it
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putString("Authorization", server.bearer("13800000004")).putInt("Identity", 3).commit();
    }

    /** Taps 拨打 in the call dialog the tap on tv_phone opened; returns the intent handed to the dialer. */
    private static Intent dial(Activity a) {
        click(a, R.id.tv_phone);
        // Passing null accepts the dialog without checking its message.
        confirm(null);
        return next();
    }

    @Test
    public void phoneDialogsHandTheNumberToTheDialer() {
        Intent superior = intent(SuperiorAgentActivity.class).putExtra("name", "张总").putExtra("phone", "13800000001");
        try (ActivityController<SuperiorAgentActivity> c = Robolectric.buildActivity(SuperiorAgentActivity.class, superior).setup()) {
            Intent dial = dial(c.get());
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is involved.
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The number is passed on from the phone extra unchanged, dashes included.
            assertEquals("tel:13800000001", dial.getDataString());
        }
        Intent cooperation = intent(AgentCooperationActivity.class).putExtra("phone", "400-800-1234");
        try (ActivityController<AgentCooperationActivity> c = Robolectric.buildActivity(AgentCooperationActivity.class, cooperation).setup()) {
            Intent dial = dial(c.get());
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:400-800-1234", dial.getDataString());
        }
    }

    @Test
    public void myShopsAndAShopsDetails() throws Exception {
        Intent details;
        try (ActivityController<MyShopActivity> c = Robolectric.buildActivity(MyShopActivity.class, intent(MyShopActivity.class)).setup()) {
            MyShopActivity a = c.get();
            RecyclerView list = a.findViewById(R.id.rv_data);
            // The list fills from the server reply, so the test waits for the adapter and a first
            // row to exist.
            waitFor("the shop list", () -> list.getAdapter() != null && list.getChildCount() > 0);
            assertEquals(4, list.getAdapter().getItemCount());
            assertEquals("星巴克(人民广场店)", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
            list.getChildAt(0).performClick();
            // Only the intent is kept here; it is used after the list screen's controller has been
            // closed.
            details = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(MyShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        try (ActivityController<MyShopDetailsActivity> c = Robolectric.buildActivity(MyShopDetailsActivity.class, details).setup()) {
            MyShopDetailsActivity a = c.get();
            TextView name = a.findViewById(R.id.tv_shop_name);
            // The shop name stays empty until the details arrive, so a non-empty name marks the
            // load as done.
            waitFor("the shop's details", () -> name.getText().length() > 0);
            assertEquals("星巴克(人民广场店)", name.getText().toString());
            assertEquals("09:00-22:00", ((TextView) a.findViewById(R.id.tv_shop_business_hours)).getText().toString());
            assertEquals("餐饮美食", ((TextView) a.findViewById(R.id.tv_shop_type)).getText().toString());
            // three cables in the shop, and the three tariffs that are switched on
            assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_line_sn)).getAdapter().getItemCount());
            assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_line_expenses)).getAdapter().getItemCount());
        }
    }

    @Test
    public void applyForAgentCooperation() throws Exception {
        Intent intent = intent(AgentCooperationActivity.class).putExtra("phone", "400-800-1234");
        try (ActivityController<AgentCooperationActivity> c = Robolectric.buildActivity(AgentCooperationActivity.class, intent).setup()) {
            Activity a = c.get();
            // Name and phone are both empty at the start, so submitting must be impossible.
            assertFalse("nothing to send yet", a.findViewById(R.id.tv_submit).isEnabled());
            ((EditText) a.findViewById(R.id.et_name)).setText("赵老板");
            ((EditText) a.findViewById(R.id.et_phone)).setText("13912345678");
            a.findViewById(R.id.tv_submit).performClick();
            waitFor("the screen to close", a::isFinishing);
            assertEquals("申请已提交，请等待工作人员联系", ShadowToast.getTextOfLatestToast());
            assertEquals(1, server.store.applications.size());
            assertEquals("13912345678", server.store.applications.get(0).phone);
            // user_id 4 comes from the bearer token of 13800000004, not from the phone number
            // typed into the form.
            assertEquals(4, server.store.applications.get(0).user_id);
        }
    }
}
