/*
 * Opens the withdrawal-record screen for an agent and for a merchant against the server from
 * StandIn.server(). It checks the record count and the total shown at the top and, for the agent,
 * that the list loads a second page. open logs the phone in with session before it starts the
 * screen with the side's flag.
 */
package com.caldetra.fastcharge.home.withdrawRecord;

import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.session;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.waitFor;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.withdrawRecord.view.WithdrawRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The withdrawal records, agent side (withdraws, paged) and merchant side (trader/withdraws). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordTest {
    @Before
    public void setUp() throws Exception {
        StandIn.server();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void agentRecordsPage() throws Exception {
        WithdrawRecordActivity activity = open("13800000001", "代理");
        RecyclerView list = activity.findViewById(R.id.rv_data);
        // The first page holds 10 rows, while the header counts all 12 records and shows a total
        // of 531.0.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("(12)", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("531.0", ((TextView) activity.findViewById(R.id.tv_have_withdrawal)).getText().toString());
        // Scrolling to index 9, the last loaded row, brings in the next page, whose 2 rows make
        // 12.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void merchantRecords() throws Exception {
        WithdrawRecordActivity activity = open("13800000004", "商户");
        TextView number = activity.findViewById(R.id.tv_number);
        // The header fills only when the answer arrives, so the merchant's count of 2 is waited
        // for before its total of 55.0 is read.
        waitFor(() -> number.getText().toString().equals("(2)"));
        assertEquals("55.0", ((TextView) activity.findViewById(R.id.tv_have_withdrawal)).getText().toString());
    }

    private static WithdrawRecordActivity open(String phone, String flag) {
        session(phone);
        return start(intent(WithdrawRecordActivity.class).putExtra("flag", flag));
    }
}
