package com.caldetra.fastcharge.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.personal.aboutUs.AboutUsActivity;
import com.caldetra.fastcharge.personal.amendPassword.view.AmendPasswordActivity;
import com.caldetra.fastcharge.personal.download.DownloadActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 7 (change the password, forced and by choice) and job 38 (about us, on to the download QR page). */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {
    private StandInServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        app = RuntimeEnvironment.getApplication();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Asks for the code for the phone on screen, types it and the new password twice, confirms; waits until the screen closes. */
    private void changePassword(Activity a, String phone, String password) throws InterruptedException {
        a.findViewById(R.id.tv_verification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the code", () -> server.lastCode(phone) != null);
        ((EditText) a.findViewById(R.id.et_verification)).setText(server.lastCode(phone));
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((EditText) a.findViewById(R.id.et_repetition_password)).setText(password);
        a.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the screen to close", a::isFinishing);
    }

    @Test
    public void job7_forcedPasswordChangeStopsThePrompt() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        prefs.putString("Authorization", server.bearer("13800000007"));
        prefs.putInt("Is_change_pswd", 0);
        prefs.putString("phone", "13800000007");
        Intent intent = new Intent(app, AmendPasswordActivity.class).putExtra("flag", 1);
        try (ActivityController<AmendPasswordActivity> c = Robolectric.buildActivity(AmendPasswordActivity.class, intent).setup()) {
            Activity a = c.get();
            assertEquals(View.GONE, a.findViewById(R.id.iv_return).getVisibility());
            assertEquals("13800000007", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
            changePassword(a, "13800000007", "abc987");
            assertEquals(1, prefs.getInt("Is_change_pswd"));
            assertEquals("abc987", server.store.userByPhone("13800000007").password);
            assertEquals(1, server.store.userByPhone("13800000007").is_change_pswd);
        }
    }

    @Test
    public void job7_changePasswordByChoiceFromSettings() throws Exception {
        SharedPreferencesUtils.getInstance(app).putString("Authorization", server.bearer("13800000004"));
        try (ActivityController<AmendPasswordActivity> c = Robolectric.buildActivity(AmendPasswordActivity.class).setup()) {
            Activity a = c.get();
            assertEquals(View.VISIBLE, a.findViewById(R.id.iv_return).getVisibility());
            ((EditText) a.findViewById(R.id.et_phone)).setText("13800000004");
            changePassword(a, "13800000004", "xyz654");
            assertEquals("xyz654", server.store.userByPhone("13800000004").password);
        }
    }

    @Test
    public void job38_aboutUsLeadsToTheDownloadQrPage() throws Exception {
        String qr = server.store.config.download_qrcode;
        Intent intent = new Intent(app, AboutUsActivity.class).putExtra("picture", qr);
        try (ActivityController<AboutUsActivity> c = Robolectric.buildActivity(AboutUsActivity.class, intent).setup()) {
            c.get().findViewById(R.id.tv_download).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(qr, next.getStringExtra("picture"));
        }
    }
}
