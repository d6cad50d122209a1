/*
 * Opens ProfitDetailActivity three times: the agent's own profit, a sub-agent's, and, after
 * switching the session to the merchant account, the merchant's, checking each list's row count
 * and the total shown above it. open() closes the earlier screen before starting the next, so each
 * answer is checked on the newest screen alone.
 */
package com.caldetra.fastcharge.home.profitDetail;

import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.count;
import static com.caldetra.fastcharge.StandIn.idle;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.session;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.profitDetail.view.ProfitDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Profit details, the agent's own (paged), a merchant's and a sub-agent's, each with its total. */
@RunWith(RobolectricTestRunner.class)
public class ProfitDetailTest {
    @Before
    public void setUp() throws Exception {
        // The returned server is not kept because nothing here reads its store.
        StandIn.server();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void ownMerchantAndSubAgentProfit() throws Exception {
        session("13800000001");
        ProfitDetailActivity own = open("0", "代理");
        RecyclerView list = own.findViewById(R.id.rv_data);
        waitFor(() -> count(list) == 10);
        // The total covers all of the agent's profit, not only the rows of the first page.
        assertEquals("60.76", text(own, R.id.tv_profit));
        list.scrollToPosition(9);
        idle();
        // Lets the delayed next-page request go out; the second page brings another 10, so 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> count(list) == 20);

        // Flag "2" is the sub-agent's id; its 7 rows fit on one page.
        ProfitDetailActivity subAgent = open("2", "代理");
        waitFor(() -> count(subAgent.findViewById(R.id.rv_data)) == 7);
        assertEquals("6.96", text(subAgent, R.id.tv_profit));

        // The session changes before the next screen is opened, so its requests go out as the
        // merchant.
        session("13800000004");
        ProfitDetailActivity merchant = open("0", "商户");
        waitFor(() -> count(merchant.findViewById(R.id.rv_data)) == 10);
        assertEquals("7.16", text(merchant, R.id.tv_profit));
    }

    /** As the home screens open it: flag "0" (own) or a sub-agent's id, status 代理 or 商户; the screen before is closed (every open one hears the answers). */
    private static ProfitDetailActivity open(String flag, String status) {
        closeAll();
        return start(intent(ProfitDetailActivity.class).putExtra("flag", flag).putExtra("status", status));
    }
}
