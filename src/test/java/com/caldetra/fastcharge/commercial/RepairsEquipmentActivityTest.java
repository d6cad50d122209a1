/*
 * Robolectric test of the fault report screen, for the merchant whose token setUp stores, running
 * one report from scan to submit and then checking the record the server keeps. The scan goes
 * through SecondActivity, whose CaptureFragment is handed a QR text directly, and the photo goes
 * through GalleryPick.picked, so the test needs neither a camera nor a gallery.
 */
package com.caldetra.fastcharge.commercial;

import static com.caldetra.fastcharge.StandIn.idle;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.commercial.repairsEquipment.view.RepairsEquipmentActivity;
import com.caldetra.fastcharge.home.myMerchan.second.SecondActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.server.Store;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.yancy.gallerypick.config.GalleryPick;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Report a faulty device: scan its QR, add a photo, describe it, submit. */
@RunWith(RobolectricTestRunner.class)
public class RepairsEquipmentActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putString("Authorization", server.bearer("13800000004")).putInt("Identity", 3).commit();
    }

    @Test
    public void scanPhotographDescribeAndSubmitAFault() throws Exception {
        // Granted up front so that neither the scan nor the photo pick stops at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A small temporary .png file serves as the picked photo.
        File photo = File.createTempFile("fault", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The fault count before the test; the new fault is expected at this index afterwards.
        int faults = server.store.faults.size();
        try (ActivityController<RepairsEquipmentActivity> c = Robolectric.buildActivity(RepairsEquipmentActivity.class).setup()) {
            RepairsEquipmentActivity a = c.get();
            assertFalse("nothing to send yet", a.findViewById(R.id.tv_submit).isEnabled());
            a.findViewById(R.id.iv_scan).performClick();
            idle();
            Intent scanner = shadowOf(a).getNextStartedActivity();
            assertEquals(SecondActivity.class.getName(), scanner.getComponent().getClassName());
            try (ActivityController<SecondActivity> s = Robolectric.buildActivity(SecondActivity.class, scanner).setup()) {
                CaptureFragment camera = (CaptureFragment) s.get().getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
                // The scanned text carries serial 10000004, and closing the scanner block hands it
                // back to the report screen.
                camera.scan("https://qr.example.com/device?sn=10000004");
            }
            EditText sn = a.findViewById(R.id.et_sn);
            waitFor("the scanned serial", () -> sn.getText().length() > 0);
            // The server records this serial as device_id 4, as the final checks show.
            assertEquals("10000004", sn.getText().toString());

            // Set before iv_photos is tapped, so the pick returns this file.
            GalleryPick.picked = photo.getAbsolutePath();
            a.findViewById(R.id.iv_photos).performClick();
            ((EditText) a.findViewById(R.id.et_content)).setText("外壳碎裂");
            // The test waits on the submit button because the photo is the last input to arrive.
            waitFor("the photo", () -> a.findViewById(R.id.tv_submit).isEnabled());
            a.findViewById(R.id.tv_submit).performClick();
            waitFor("the screen to close", a::isFinishing);
            assertEquals("报修成功", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(faults + 1, server.store.faults.size());
        Store.Fault fault = server.store.faults.get(faults);
        assertEquals("外壳碎裂", fault.description);
        assertEquals(4, fault.device_id);
        // The upload is stored under the server's own name, upload1.png; the assert's message
        // shows the actual path if it differs.
        assertTrue(fault.images.get(0), fault.images.get(0).endsWith("/files/upload1.png"));
    }
}
