/*
 * Covers the message screen's two tabs, found by fragment argument "state": "1" for 公告 and "2" for
 * 系统消息. The tests check that each tab loads ten rows, that the notices page to twelve, and where
 * tapping a row leads. They also check that opening or mark-all-read sets read_by in the server's
 * store, and that a details load for an unknown id stops its spinner with a toast. The server
 * returned in setUp is kept in a field so the tests can inspect server.store. Every read of
 * server.store here holds the store's monitor.
 */
package com.caldetra.fastcharge.home.message;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.count;
import static com.caldetra.fastcharge.StandIn.intent;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.page;
import static com.caldetra.fastcharge.StandIn.row;
import static com.caldetra.fastcharge.StandIn.session;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.text;
import static com.caldetra.fastcharge.StandIn.waitFor;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.message.messageDetails.view.MessageDetailsActivity;
import com.caldetra.fastcharge.home.message.messageList.view.MessageActivity;
import com.caldetra.fastcharge.home.orderDetails.view.OrderDetailsActivity;
import com.caldetra.fastcharge.home.withdrawRecord.view.WithdrawRecordActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message list (公告 / 系统消息), paging, opening a message, mark all read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        session("13800000001");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void tabsPageAndRowsOpenWhatTheyJumpTo() throws Exception {
        MessageActivity activity = start(intent(MessageActivity.class));
        // list() waits until the activity has both tab fragments before looking one up, so either
        // tab can be fetched right after start.
        RecyclerView notices = list(activity, "1"), system = list(activity, "2");
        // Ten rows each is the first page of each tab.
        waitFor(() -> count(notices) == 10 && count(system) == 10);

        notices.scrollToPosition(9);
        // Scrolling to the tenth row loads the next page, and the notice tab grows from 10 to its
        // full 12.
        waitFor(() -> count(notices) == 12);

        // 系统消息, newest first: an order (jump_type 3, order 1), then the withdrawal records (jump_type 2)
        click(row(system, 0));
        // Each row's intent is captured without starting it, so the list screen stays on top for
        // the next tap.
        Intent order = next();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("id"));
        // An order jump carries the order id and flag "0" as string extras.
        assertEquals("0", order.getStringExtra("flag"));
        click(row(system, 1));
        Intent records = next();
        assertEquals(WithdrawRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("代理", records.getStringExtra("flag"));

        // 公告: the newest announcement opens its details, and is marked read
        click(row(notices, 0));
        Intent details = next();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // This waits until user 1 appears in read_by of messages 1, 13 and 14, and checks it
        // before the details screen is started.
        waitFor(() -> readByZhang(1) && readByZhang(13) && readByZhang(14));
        MessageDetailsActivity page = start(details);
        waitFor(() -> text(page, R.id.tv_title).equals("平台公告第12期"));
        WebView web = page.findViewById(R.id.web);
        // The body is given to the WebView through loadDataWithBaseURL, and the check reads the
        // shadow's record of that call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("快充吧平台将持续优化设备与分润服务"));
    }

    @Test
    public void markAllRead() throws Exception {
        MessageActivity activity = start(intent(MessageActivity.class));
        RecyclerView notices = list(activity, "1"), system = list(activity, "2");
        waitFor(() -> count(notices) == 10 && count(system) == 10);
        activity.findViewById(R.id.tv_all_read).performClick();
        waitFor(() -> {
            // All messages addressed to user 0 or user 1 must list user 1 in read_by, and the
            // condition returns false at the first one that does not.
            synchronized (server.store) {
                for (Store.Message m : server.store.messages) if ((m.user_id == 0 || m.user_id == 1) && !m.read_by.contains(1)) return false;
                return true;
            }
        });
    }

    @Test
    public void detailsThatFailToLoadEndTheSpinner() throws Exception {
        // Id "999" is not in the store, so the details request fails.
        MessageDetailsActivity page = start(intent(MessageDetailsActivity.class).putExtra("id", "999"));
        SwipeRefreshLayout refresh = page.findViewById(R.id.refresh);
        // The spinner must stop even though loading failed, and only then is the toast checked.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
    }

    private boolean readByZhang(int messageId) {
        synchronized (server.store) {
            return Store.byId(server.store.messages, messageId).read_by.contains(1);
        }
    }

    /** The list of the MessageFragment tab with that state. */
    private static RecyclerView list(MessageActivity activity, String state) throws Exception {
        // Without this wait, page() could run before the two tab fragments are attached.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        return page(activity.getSupportFragmentManager(), "state", state).findViewById(R.id.rv_data);
    }
}
