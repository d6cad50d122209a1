package com.caldetra.fastcharge.wxapi;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.confirm;
import static com.caldetra.fastcharge.StandIn.session;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static com.caldetra.fastcharge.StandIn.weChatAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.personal.userinfo.view.UserinfoActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Bind / unbind WeChat from my info (WeChat login: LoginActivityTest, and an unbound one going on to bind a mobile: LoginScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    /**
     * Fetched again before each test; the tests read its store afterwards to see what the app
     * changed.
     */
    private StandInServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens my info (it reads my/info itself), taps the WeChat row and confirms the dialog. */
    private Activity tapWeChatRowAndConfirm(ActivityController<UserinfoActivity> c, String shown) throws InterruptedException {
        Activity a = c.get();
        TextView wx = a.findViewById(R.id.tv_wx);
        // The row stays empty until the activity's own info request returns, so asserting its text
        // earlier would compare against an empty string.
        waitFor("my info", () -> wx.getText().length() > 0);
        assertEquals(shown, wx.getText().toString());
        // The dialog must be confirmed after the tap, or neither bind nor unbind goes ahead.
        click(wx);
        confirm(null);
        return a;
    }

    @Test
    public void bindWeChatFromMyInfo() throws Exception {
        session("13800000002");
        try (ActivityController<UserinfoActivity> c = Robolectric.buildActivity(UserinfoActivity.class).setup()) {
            Activity a = tapWeChatRowAndConfirm(c, "未绑定");
            // Stands in for WeChat returning to the app with a bind answer for the user "wx_li";
            // the activity has to stay open until the waits and asserts below are done.
            try (ActivityController<WXEntryActivity> wx = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("bind", "wx_li")).setup()) {
                // My info finishes only once binding completes, so this wait keeps the asserts
                // from running before the server store and preferences are updated.
                waitFor("my info to close", a::isFinishing);
                assertEquals("o_wx_li", server.store.userByPhone("13800000002").openid);
                // The saved flag is checked as well as the server, because the app keeps its own
                // bound state locally.
                assertEquals(1, SharedPreferencesUtils.getInstance(app).getInt("Is_bind_wx"));
            }
        }
    }

    @Test
    public void unbindWeChatFromMyInfo() throws Exception {
        session("13800000001");
        try (ActivityController<UserinfoActivity> c = Robolectric.buildActivity(UserinfoActivity.class).setup()) {
            // This phone's row must already read bound, so this user starts with an openid.
            Activity a = tapWeChatRowAndConfirm(c, "已绑定");
            waitFor("my info to close", a::isFinishing);
            assertNull(server.store.userByPhone("13800000001").openid);
        }
    }
}
