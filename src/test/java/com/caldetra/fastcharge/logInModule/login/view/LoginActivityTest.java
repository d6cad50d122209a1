package com.caldetra.fastcharge.logInModule.login.view;

import static com.caldetra.fastcharge.StandIn.waitFor;
import static com.caldetra.fastcharge.StandIn.weChatAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.logInModule.selectIdentity.SelectIdentityActivity;
import com.caldetra.fastcharge.main.AgencyMainActivity;
import com.caldetra.fastcharge.main.commercialMain.view.CommercialMainActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

/** From the launcher: job 1 (password login routed by identity, the privacy page), job 2's refused phone number, job 3 (WeChat login), and a walk into each main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;
    private Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) c.close();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The app as the home screen starts it: the package's launch intent. */
    private Activity launch() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("a launcher activity in the manifest", intent);
        Activity login = start(intent);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** Types phone and password into the launcher and taps 登录; returns what it opens once it closes. */
    private Intent logIn(Activity login, String phone) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login, R.id.tv_log_in);
        waitFor("the login screen to close", login::isFinishing);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void job1_passwordLoginOpensTheScreenOfTheIdentity() throws Exception {
        assertEquals(AgencyMainActivity.class.getName(), screen(logIn(launch(), "13800000002")));
        assertEquals(SelectIdentityActivity.class.getName(), screen(logIn(launch(), "13800000006")));
        assertEquals(5, SharedPreferencesUtils.getInstance(app).getInt("Identity"));
    }

    @Test
    public void job1_wrongPasswordStaysOnTheLoginScreen() throws Exception {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        click(login, R.id.tv_log_in);
        waitFor("the stand-in's answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void job2_aBadPhoneNumberIsRefusedOnTheLoginScreen() throws Exception {
        Activity login = launch();
        click(login, R.id.tv_switchover_log_in);
        assertEquals("下一步", ((TextView) login.findViewById(R.id.tv_log_in)).getText().toString());
        ((EditText) login.findViewById(R.id.et_verification_phone)).setText("1380000");
        click(login, R.id.tv_log_in);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void job1_privacyDialogShowsTheBundledPage() throws Exception {
        Activity login = launch();
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull("shown on the first start", first);
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) first.findViewById(R.id.web)).getLastLoadedUrl());
        first.findViewById(R.id.tv_confirm).performClick();
        assertTrue(!first.isShowing());
        try (java.io.InputStream page = app.getAssets().open("privacy.html")) {
            assertTrue(page.read() >= 0);
        }

        click(login, R.id.tv_privacy);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != first && again.isShowing());
        login.finish();
        launch();
        assertTrue("only the first start shows it by itself", ShadowDialog.getLatestDialog() == again);
    }

    @Test
    public void job3_weChatLoginFromTheLauncherOpensTheAgentSide() throws Exception {
        Activity login = launch();
        click(login, R.id.iv_wx);
        start(weChatAnswer("login", "wx_zhang"));
        waitFor("the login screen to close", login::isFinishing);
        assertEquals(AgencyMainActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        assertEquals(1, SharedPreferencesUtils.getInstance(app).getInt("Identity"));
    }

    @Test
    public void walkFromTheLauncherIntoEachMainScreen() throws Exception {
        // agent: the home tab shows the agent's balance
        Activity agent = start(logIn(launch(), "13800000001"));
        assertTrue(agent instanceof AgencyMainActivity);
        TextView agentBalance = agent.findViewById(R.id.tv_withdraw_income);
        waitFor("the agent's balance", () -> "729.76".equals(agentBalance.getText().toString()));

        // merchant: the merchant home shows the merchant's balance
        Activity merchant = start(logIn(launch(), "13800000004"));
        assertTrue(merchant instanceof CommercialMainActivity);
        String balance = String.valueOf(server.store.userByPhone("13800000004").wallet.money_balance);
        TextView merchantBalance = merchant.findViewById(R.id.tv_withdraw_income);
        waitFor("the merchant's balance", () -> balance.equals(merchantBalance.getText().toString()));

        // both: the identity choice, 我是代理 then the arrow, opens the agent side
        Activity choice = start(logIn(launch(), "13800000005"));
        assertTrue(choice instanceof SelectIdentityActivity);
        RecyclerView rows = choice.findViewById(R.id.rv_data);
        assertEquals("我是代理", ((TextView) rows.getChildAt(0).findViewById(R.id.item_content)).getText().toString());
        rows.getChildAt(0).performClick();
        click(choice, R.id.iv_enter);
        assertTrue(choice.isFinishing());
        Activity agentToo = start(shadowOf(app).getNextStartedActivity());
        assertTrue(agentToo instanceof AgencyMainActivity);
        TextView balance5 = agentToo.findViewById(R.id.tv_withdraw_income);
        String expected = String.valueOf(server.store.userByPhone("13800000005").wallet.money_balance);
        waitFor("the second agent's balance", () -> expected.equals(balance5.getText().toString()));
    }
}
