package com.caldetra.fastcharge.home.withdrawRecord;

import static com.caldetra.fastcharge.StandIn.waitFor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.withdrawRecord.view.WithdrawRecordActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** Job 13: the withdrawal records, agent side (withdraws, paged) and merchant side (trader/withdraws). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordTest {
    private StandInServer server;
    private ActivityController<WithdrawRecordActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void agentRecordsPage() throws Exception {
        WithdrawRecordActivity activity = open("13800000001", "代理");
        RecyclerView list = activity.findViewById(R.id.rv_data);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("(12)", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("531.0", ((TextView) activity.findViewById(R.id.tv_have_withdrawal)).getText().toString());
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void merchantRecords() throws Exception {
        WithdrawRecordActivity activity = open("13800000004", "商户");
        TextView number = activity.findViewById(R.id.tv_number);
        waitFor(() -> number.getText().toString().equals("(2)"));
        assertEquals("55.0", ((TextView) activity.findViewById(R.id.tv_have_withdrawal)).getText().toString());
    }

    private WithdrawRecordActivity open(String phone, String flag) {
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putString("Authorization", server.bearer(phone));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawRecordActivity.class).putExtra("flag", flag);
        controller = Robolectric.buildActivity(WithdrawRecordActivity.class, intent).setup();
        return controller.get();
    }
}
