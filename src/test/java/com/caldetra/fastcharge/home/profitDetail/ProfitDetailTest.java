package com.caldetra.fastcharge.home.profitDetail;

import static com.caldetra.fastcharge.StandIn.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.profitDetail.view.ProfitDetailActivity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: profit details, the agent's own (paged), a merchant's and a sub-agent's, each with its total. */
@RunWith(RobolectricTestRunner.class)
public class ProfitDetailTest {
    private StandInServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void ownMerchantAndSubAgentProfit() throws Exception {
        login("13800000001");
        ProfitDetailActivity own = open("0", "代理");
        RecyclerView list = own.findViewById(R.id.rv_data);
        waitFor(() -> count(list) == 10);
        assertEquals("60.76", text(own, R.id.tv_profit));
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> count(list) == 20);

        ProfitDetailActivity subAgent = open("2", "代理");
        waitFor(() -> count(subAgent.findViewById(R.id.rv_data)) == 7);
        assertEquals("6.96", text(subAgent, R.id.tv_profit));

        login("13800000004");
        ProfitDetailActivity merchant = open("0", "商户");
        waitFor(() -> count(merchant.findViewById(R.id.rv_data)) == 10);
        assertEquals("7.16", text(merchant, R.id.tv_profit));
    }

    private void login(String phone) {
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putString("Authorization", server.bearer(phone));
    }

    /** As the home screens open it: flag "0" (own) or a sub-agent's id, status 代理 or 商户; the screen before is closed (every open one hears the answers). */
    private ProfitDetailActivity open(String flag, String status) {
        tearDown();
        opened.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitDetailActivity.class)
                .putExtra("flag", flag).putExtra("status", status);
        ActivityController<ProfitDetailActivity> c = Robolectric.buildActivity(ProfitDetailActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
