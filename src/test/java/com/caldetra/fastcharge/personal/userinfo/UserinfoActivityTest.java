package com.caldetra.fastcharge.personal.userinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.personal.userinfo.view.UserinfoActivity;
import com.caldetra.fastcharge.server.StandInServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 34 (part): edit my profile name; a later read shows it. */
@RunWith(RobolectricTestRunner.class)
public class UserinfoActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putString("Authorization", server.bearer("13800000002")).putInt("Identity", 2).commit();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen without the parcel, so it reads my/info itself; returns the name it shows. */
    private static String shownName(UserinfoActivity a) throws InterruptedException {
        EditText name = a.findViewById(R.id.et_name);
        waitFor("my info", () -> name.getText().length() > 0);
        return name.getText().toString();
    }

    @Test
    public void job34_editMyNameAndReadItBack() throws Exception {
        try (ActivityController<UserinfoActivity> c = Robolectric.buildActivity(UserinfoActivity.class).setup()) {
            UserinfoActivity a = c.get();
            assertEquals("李代理", shownName(a));
            ((EditText) a.findViewById(R.id.et_name)).setText("李新名");
            a.findViewById(R.id.tv_save).performClick();
            waitFor("the screen to close", a::isFinishing);
        }
        try (ActivityController<UserinfoActivity> c = Robolectric.buildActivity(UserinfoActivity.class).setup()) {
            assertEquals("李新名", shownName(c.get()));
        }
    }
}
