/*
 * Starts from the launcher screen and walks three ways in: an SMS code typed into the code boxes,
 * a WeChat login for an unbound account followed by binding a phone, and a reset password that is
 * then used to log in. The launcher stays underneath each flow, so routed(login) is read to see
 * which main screen it opened, and loggedInUser() gives the user the session ended on. Codes come
 * from server.lastCode for the phone, so each test waits until the server holds one before typing
 * it.
 */
package com.caldetra.fastcharge.logInModule;

import static com.caldetra.fastcharge.StandIn.click;
import static com.caldetra.fastcharge.StandIn.closeAll;
import static com.caldetra.fastcharge.StandIn.launch;
import static com.caldetra.fastcharge.StandIn.loggedInUser;
import static com.caldetra.fastcharge.StandIn.next;
import static com.caldetra.fastcharge.StandIn.routed;
import static com.caldetra.fastcharge.StandIn.start;
import static com.caldetra.fastcharge.StandIn.type;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static com.caldetra.fastcharge.StandIn.weChatAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.logInModule.bindingMobile.view.BindingMobileActivity;
import com.caldetra.fastcharge.logInModule.forgetCode.view.ForgetCodeActivity;
import com.caldetra.fastcharge.logInModule.forgetPassword.view.ForgetPasswordActivity;
import com.caldetra.fastcharge.main.AgencyMainActivity;
import com.caldetra.fastcharge.main.commercialMain.view.CommercialMainActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * From the launcher, which stays below and opens the side of the identity once logged in: SMS-code login, binding
 * a mobile after an unbound WeChat login, and resetting a forgotten password, then logging in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    /**
     * Used for lastCode and to read the users in the store after binding.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void smsCodeTypedIntoTheSixBoxesLogsIn() throws Exception {
        Activity login = launch();
        // Switching to code login changes the phone field to et_verification_phone and makes the
        // button a next step that opens ForgetCodeActivity.
        click(login, R.id.tv_switchover_log_in);
        type(login, R.id.et_verification_phone, "13800000004");
        click(login, R.id.tv_log_in);
        Activity a = start(next());
        assertTrue(a instanceof ForgetCodeActivity);
        // Each wait has its own label so that a timeout names what was missing: first the code on
        // the server, then the sent toast on the screen.
        waitFor("the code", () -> server.lastCode("13800000004") != null);
        waitFor("the toast", () -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.verify_code_view).findViewById(R.id.edit_text_view)).setText(server.lastCode("13800000004"));
        // No confirm is clicked: filling the six boxes through the inner edit text is enough to
        // log in and route the launcher to the merchant side.
        assertEquals(CommercialMainActivity.class.getName(), routed(login).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals(4, loggedInUser());
    }

    @Test
    public void bindMobileAfterWeChatLogin() throws Exception {
        Activity login = launch();
        click(login, R.id.iv_wx);
        // Starting the WeChat answer for a login with wx_new continues the flow that the WeChat
        // tap began.
        start(weChatAnswer("login", "wx_new"));
        Intent[] bind = new Intent[1];
        // The binding screen starts only after the answer is handled, so the lambda stores each
        // next() result in the one-element array until one is not null; a lambda cannot assign a
        // local variable.
        waitFor("the binding screen", () -> (bind[0] = next()) != null);
        assertEquals(BindingMobileActivity.class.getName(), bind[0].getComponent().getClassName());
        // No user is logged in until a phone is bound.
        assertEquals(0, loggedInUser());
        Activity a = start(bind[0]);
        // The confirm button starts disabled and is clicked only after a phone and a code are
        // typed.
        assertFalse("nothing to send yet", a.findViewById(R.id.tv_confirm).isEnabled());
        type(a, R.id.et_phone, "13800000002");
        click(a, R.id.tv_verification);
        waitFor("the code", () -> server.lastCode("13800000002") != null);
        type(a, R.id.et_verification, server.lastCode("13800000002"));
        click(a, R.id.tv_confirm);
        assertEquals(AgencyMainActivity.class.getName(), routed(login).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Binding puts the WeChat ids derived from wx_new, with the u_ and o_ prefixes, on the
        // account of the typed phone.
        assertEquals("u_wx_new", server.store.userByPhone("13800000002").unionid);
        assertEquals("o_wx_new", server.store.userByPhone("13800000002").openid);
        assertEquals(2, loggedInUser());
        // Is_change_pswd is 1 after binding, and the assertion's message ties that value to the
        // agent screen not forcing a password change.
        assertEquals("no forced password change", 1, SharedPreferencesUtils.getInstance(a).getInt("Is_change_pswd"));
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() throws Exception {
        Activity login = launch();
        click(login, R.id.tv_forget_password);
        Activity a = start(next());
        assertTrue(a instanceof ForgetPasswordActivity);
        type(a, R.id.et_phone, "13800000003");
        click(a, R.id.tv_verification);
        waitFor("the code", () -> server.lastCode("13800000003") != null);
        type(a, R.id.et_verification, server.lastCode("13800000003"));
        type(a, R.id.et_password, "abc987");
        type(a, R.id.et_repetition_password, "abc987");
        click(a, R.id.tv_confirm);
        // The reset screen closes on success, and the success toast is checked only after it has
        // closed.
        waitFor("the screen to close", a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, "13800000003");
        type(login, R.id.et_password, "abc987");
        click(login, R.id.tv_log_in);
        // The launcher, still open, logs in with the new password and routes this account to the
        // agent side.
        assertEquals(AgencyMainActivity.class.getName(), routed(login).getComponent().getClassName());
        assertEquals(3, loggedInUser());
    }
}
