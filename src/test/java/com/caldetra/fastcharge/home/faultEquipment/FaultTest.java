package com.caldetra.fastcharge.home.faultEquipment;

import static com.caldetra.fastcharge.StandIn.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.faultEquipment.faultDetails.view.FaultDetailsActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.caldetra.fastcharge.utils.ViewPagerUtils;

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

/** Job 25: faulty devices (own and subordinates' tabs), a fault's details with its photo full screen, approving its refund. */
@RunWith(RobolectricTestRunner.class)
public class FaultTest {
    private StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putString("Authorization", server.bearer("13800000001"));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void faultListDetailsPhotoAndRefund() throws Exception {
        FaultEquipmentActivity faults = open(FaultEquipmentActivity.class, new Intent());
        RecyclerView tabs = faults.findViewById(R.id.rv_data);
        waitFor(() -> text(row(tabs, 0), R.id.item_content).equals("本人设备(13)") && text(row(tabs, 1), R.id.item_content).equals("下级设备(2)"));
        RecyclerView own = list(faults, "本人");
        assertEquals(10, own.getAdapter().getItemCount());
        assertEquals("FC2025022", text(row(own, 2), R.id.item_order_number));
        assertEquals("退款中", text(row(own, 2), R.id.item_state));
        row(own, 2).performClick();
        Intent next = shadowOf(faults).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("flag", 0));

        FaultDetailsActivity details = open(FaultDetailsActivity.class, next);
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_sn).equals("10000001"));
        assertEquals("星巴克(人民广场店)", text(details.getWindow().getDecorView(), R.id.tv_commercial_name));
        row(details.findViewById(R.id.rv_picture), 0).performClick();
        Intent photo = shadowOf(details).getNextStartedActivity();
        ViewPagerUtils viewer = open(ViewPagerUtils.class, photo);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPager)).getAdapter().getCount());

        details.findViewById(R.id.tv_line_refund).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()) && details.isFinishing());
        waitFor(() -> text(row(own, 2), R.id.item_state).equals("退款成功"));
        assertEquals(View.GONE, row(own, 2).findViewById(R.id.item_refund).getVisibility());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        opened.add(c);
        return c.get();
    }

    /** The list of the tab fragment with that flag. */
    private static RecyclerView list(FragmentActivity activity, String flag) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (flag.equals(f.getArguments().getString("flag"))) return f.getView().findViewById(R.id.rv_data);
        return null;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
