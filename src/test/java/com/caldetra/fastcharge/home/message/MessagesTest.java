package com.caldetra.fastcharge.home.message;

import static com.caldetra.fastcharge.StandIn.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.message.messageDetails.view.MessageDetailsActivity;
import com.caldetra.fastcharge.home.message.messageList.view.MessageActivity;
import com.caldetra.fastcharge.home.orderDetails.view.OrderDetailsActivity;
import com.caldetra.fastcharge.home.withdrawRecord.view.WithdrawRecordActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: the message list (公告 / 系统消息), paging, opening a message, mark all read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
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
    public void tabsPageAndRowsOpenWhatTheyJumpTo() throws Exception {
        MessageActivity activity = open(MessageActivity.class, new Intent());
        RecyclerView notices = list(activity, "1"), system = list(activity, "2");
        waitFor(() -> count(notices) == 10 && count(system) == 10);

        notices.scrollToPosition(9);
        waitFor(() -> count(notices) == 12);

        // 系统消息, newest first: an order (jump_type 3, order 1), then the withdrawal records (jump_type 2)
        click(system, 0);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("id"));
        assertEquals("0", order.getStringExtra("flag"));
        click(system, 1);
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("代理", records.getStringExtra("flag"));

        // 公告: the newest announcement opens its details, and is marked read
        click(notices, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        waitFor(() -> readByZhang(1) && readByZhang(13) && readByZhang(14));
        MessageDetailsActivity page = open(MessageDetailsActivity.class, details);
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_title)).getText().toString().equals("平台公告第12期"));
        WebView web = page.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("快充吧平台将持续优化设备与分润服务"));
    }

    @Test
    public void markAllRead() throws Exception {
        MessageActivity activity = open(MessageActivity.class, new Intent());
        RecyclerView notices = list(activity, "1"), system = list(activity, "2");
        waitFor(() -> count(notices) == 10 && count(system) == 10);
        activity.findViewById(R.id.tv_all_read).performClick();
        waitFor(() -> {
            synchronized (server.store) {
                for (Store.Message m : server.store.messages) if ((m.user_id == 0 || m.user_id == 1) && !m.read_by.contains(1)) return false;
                return true;
            }
        });
    }

    private boolean readByZhang(int messageId) {
        synchronized (server.store) {
            return Store.byId(server.store.messages, messageId).read_by.contains(1);
        }
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        opened.add(c);
        return c.get();
    }

    /** The list of the MessageFragment tab with that state. */
    private static RecyclerView list(MessageActivity activity, String state) throws Exception {
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (state.equals(f.getArguments().getString("state"))) return f.getView().findViewById(R.id.rv_data);
        throw new AssertionError(state);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
