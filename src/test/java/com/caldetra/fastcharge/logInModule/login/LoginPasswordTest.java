package com.caldetra.fastcharge.logInModule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.event.LoginSuccessEvent;
import com.caldetra.fastcharge.logInModule.login.presenter.LoginPresenterImpl;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1: log in with phone and password (LoginPresenterImpl → LoginRequesterImpl → auth/login). */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest {
    private static final String PHONE = "13800000001";
    private StandInServer server;
    private Activity activity;
    private final List<LoginSuccessEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        events.add(event);
    }

    @Test
    public void rightPasswordStoresTheSessionAndAnnouncesIt() throws Exception {
        new LoginPresenterImpl().login(activity, PHONE, "123456");
        waitFor(() -> !events.isEmpty());

        assertEquals(1, events.get(0).type);
        SharedPreferences prefs = activity.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        Store.User user = server.store.userByPhone(PHONE);
        String authorization = prefs.getString("Authorization", "");
        assertTrue(authorization, authorization.startsWith("Bearer "));
        assertEquals(Integer.valueOf(user.id), server.store.tokens.get(authorization.substring("Bearer ".length())));
        assertTrue(prefs.getBoolean("isLogin", false));
        assertEquals(server.store.identity(user), prefs.getInt("Identity", 0));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        new LoginPresenterImpl().login(activity, PHONE, "654321");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
        assertEquals("", activity.getSharedPreferences("user_data", Context.MODE_PRIVATE).getString("Authorization", ""));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
