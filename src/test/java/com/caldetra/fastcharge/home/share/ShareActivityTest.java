/*
 * Opens ShareActivity in an agent session and pages the material list from 10 to 12 rows. On the
 * first row it then copies the text to the clipboard, saves the picture to the external "Share"
 * directory, and taps the picture to open the image viewer. Each result is compared with the first
 * entry of server.store.shares.
 */
package com.caldetra.fastcharge.home.share;

import static com.caldetra.fastcharge.StandIn.idle;
import static com.caldetra.fastcharge.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.StandIn;
import com.caldetra.fastcharge.home.share.view.ShareActivity;
import com.caldetra.fastcharge.server.StandInServer;
import com.caldetra.fastcharge.utils.ViewPagerUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Share material, paged; copy its text, save its image, view it full screen. Native graphics:
 * saving decodes the downloaded picture for real (MediaStore.insertImage reads the file back).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        // The session has to be in place before setup(), since the list is requested while the
        // activity is set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putString("Authorization", server.bearer("13800000001")).putInt("Identity", 1).commit();
    }

    @Test
    public void pagedShareMaterialCopySaveAndView() throws Exception {
        // Write access is granted so saving the image meets no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (ActivityController<ShareActivity> c = Robolectric.buildActivity(ShareActivity.class).setup()) {
            ShareActivity a = c.get();
            RecyclerView list = a.findViewById(R.id.rv_data);
            // Waits for laid-out child views, not just an adapter, so the rows really exist before
            // the count is read.
            waitFor("the first page", () -> list.getAdapter() != null && list.getChildCount() > 0);
            assertEquals(10, list.getAdapter().getItemCount());
            // scrolled to its end, the list asks for the next page a second later
            list.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);

            // Back to the top and laid out, so row 0 has a bound view holder to tap.
            list.scrollToPosition(0);
            idle();
            View first = list.findViewHolderForAdapterPosition(0).itemView;
            first.findViewById(R.id.item_copy_content).performClick();
            ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text must match the first share's content exactly, as the store holds it.
            assertEquals(server.store.shares.get(0).content, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("已复制", ShadowToast.getTextOfLatestToast());

            first.findViewById(R.id.item_copy_picture).performClick();
            File dir = new File(Environment.getExternalStorageDirectory(), "Share");
            // Saving runs asynchronously, so the directory is polled until it holds the one saved
            // file.
            waitFor("the saved image", () -> dir.list() != null && dir.list().length == 1);
            assertTrue(dir.list()[0].endsWith(".jpg"));

            first.findViewById(R.id.item_picture).performClick();
            Intent viewer = shadowOf(a).getNextStartedActivity();
            assertEquals(ViewPagerUtils.class.getName(), viewer.getComponent().getClassName());
            // The viewer gets the first share's image address under the extra key "imagse",
            // spelled as the screen reads it.
            assertEquals(server.store.shares.get(0).img, viewer.getStringArrayListExtra("imagse").get(0));
        }
    }
}
