package com.caldetra.fastcharge.logInModule;

import static com.caldetra.fastcharge.StandIn.loggedInUser;
import static com.caldetra.fastcharge.StandIn.waitFor;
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
import com.caldetra.fastcharge.logInModule.login.presenter.LoginPresenterImpl;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 4 and 5: SMS-code login, binding a mobile after WeChat, resetting a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
    }

    @Test
    public void job2_smsCodeTypedIntoTheSixBoxesLogsIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetCodeActivity.class).putExtra("phone", "13800000004");
        try (ActivityController<ForgetCodeActivity> c = Robolectric.buildActivity(ForgetCodeActivity.class, intent).setup()) {
            Activity a = c.get();
            waitFor("the code", () -> server.lastCode("13800000004") != null);
            waitFor("the toast", () -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) a.findViewById(R.id.verify_code_view).findViewById(R.id.edit_text_view)).setText(server.lastCode("13800000004"));
            waitFor("the screen to close", a::isFinishing);
            assertEquals(4, loggedInUser());
            assertEquals(3, SharedPreferencesUtils.getInstance(a).getInt("Identity"));
        }
    }

    @Test
    public void job4_bindMobileAfterWeChatLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingMobileActivity.class)
                .putExtra("openid", "o_wx_li").putExtra("unionid", "u_wx_li");
        try (ActivityController<BindingMobileActivity> c = Robolectric.buildActivity(BindingMobileActivity.class, intent).setup()) {
            Activity a = c.get();
            assertFalse("nothing to send yet", a.findViewById(R.id.tv_confirm).isEnabled());
            ((EditText) a.findViewById(R.id.et_phone)).setText("13800000002");
            a.findViewById(R.id.tv_verification).performClick();
            waitFor("the code", () -> server.lastCode("13800000002") != null);
            ((EditText) a.findViewById(R.id.et_verification)).setText(server.lastCode("13800000002"));
            a.findViewById(R.id.tv_confirm).performClick();
            waitFor("the screen to close", a::isFinishing);
            assertEquals("u_wx_li", server.store.userByPhone("13800000002").unionid);
            assertEquals("o_wx_li", server.store.userByPhone("13800000002").openid);
            assertEquals(2, loggedInUser());
            assertEquals("no forced password change", 1, SharedPreferencesUtils.getInstance(a).getInt("Is_change_pswd"));
        }
    }

    @Test
    public void job5_resetForgottenPasswordThenLogInWithIt() throws Exception {
        try (ActivityController<ForgetPasswordActivity> c = Robolectric.buildActivity(ForgetPasswordActivity.class).setup()) {
            Activity a = c.get();
            ((EditText) a.findViewById(R.id.et_phone)).setText("13800000003");
            a.findViewById(R.id.tv_verification).performClick();
            waitFor("the code", () -> server.lastCode("13800000003") != null);
            ((EditText) a.findViewById(R.id.et_verification)).setText(server.lastCode("13800000003"));
            ((EditText) a.findViewById(R.id.et_password)).setText("abc987");
            ((EditText) a.findViewById(R.id.et_repetition_password)).setText("abc987");
            a.findViewById(R.id.tv_confirm).performClick();
            waitFor("the screen to close", a::isFinishing);
            assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

            new LoginPresenterImpl().login(a, "13800000003", "abc987");
            waitFor("the login", () -> loggedInUser() == 3);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("登录成功"));
        }
    }
}
