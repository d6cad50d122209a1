/*
 * Checks the launcher's password login, the privacy dialog, refusal of a short phone number on the
 * code-login path, and WeChat login. logIn(launch(), phone) returns the intent of the screen that
 * the login opened, and screen() reduces an intent to its target class name for comparison. A
 * refusal is checked through the latest toast and through next() returning null, which means no
 * screen was started.
 */
package com.caldetra.fastcharge.logInModule.login.view;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.launch;
import static com.caldetra.fastcharge.StandIn.logIn;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.routed;
import static com.caldetra.fastcharge.StandIn.start;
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.logInModule.selectIdentity.SelectIdentityActivity;
import com.caldetra.fastcharge.main.AgencyMainActivity;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the launcher: password login routed by identity, the privacy page, the SMS-code login's refused phone number, WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Used to read the shared preferences that the login writes.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void passwordLoginOpensTheScreenOfTheIdentity() throws Exception {
        assertEquals(AgencyMainActivity.class.getName(), screen(logIn(launch(), "13800000002")));
        // A both-sides account opens the identity choice; Identity is read after this second
        // login, so its value of 5 belongs to 13800000006.
        assertEquals(SelectIdentityActivity.class.getName(), screen(logIn(launch(), "13800000006")));
        assertEquals(5, SharedPreferencesUtils.getInstance(app).getInt("Identity"));
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreen() throws Exception {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        // The server does not accept 654321 for this account, so its refusal arrives as a toast
        // that has to be waited for.
        click(login, R.id.tv_log_in);
        waitFor("the stand-in's answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the launcher must stay open and start nothing.
        assertTrue(!login.isFinishing());
        assertNull(next());
    }

    @Test
    public void aBadPhoneNumberIsRefusedOnTheLoginScreen() throws Exception {
        Activity login = launch();
        click(login, R.id.tv_switchover_log_in);
        assertEquals("下一步", ((TextView) login.findViewById(R.id.tv_log_in)).getText().toString());
        ((EditText) login.findViewById(R.id.et_verification_phone)).setText("1380000");
        // Seven digits fail the screen's own phone check before any request is made, so the toast
        // is already there after the click without a wait.
        click(login, R.id.tv_log_in);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void privacyDialogShowsTheBundledPage() throws Exception {
        Activity login = launch();
        // On a first start the launcher shows the privacy dialog by itself, loading the page
        // bundled in the app's assets.
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull("shown on the first start", first);
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) first.findViewById(R.id.web)).getLastLoadedUrl());
        first.findViewById(R.id.tv_confirm).performClick();
        assertTrue(!first.isShowing());

        // Tapping tv_privacy builds a new dialog instead of showing the first one again.
        click(login, R.id.tv_privacy);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != first && again.isShowing());
        // After finishing and launching again, the latest dialog is still the tapped one, so the
        // automatic dialog appears on the first start only.
        login.finish();
        launch();
        assertTrue("only the first start shows it by itself", ShadowDialog.getLatestDialog() == again);
    }

    @Test
    public void weChatLoginFromTheLauncherOpensTheAgentSide() throws Exception {
        Activity login = launch();
        click(login, R.id.iv_wx);
        start(weChatAnswer("login", "wx_zhang"));
        // The WeChat account wx_zhang is routed to the agent side, and Identity holds 1
        // afterwards.
        assertEquals(AgencyMainActivity.class.getName(), screen(routed(login)));
        assertEquals(1, SharedPreferencesUtils.getInstance(app).getInt("Identity"));
    }
}
