/*
 * Robolectric tests for the preview screen. Each test opens it on a PNG copied into DCIM/Camera
 * and checks showing, saving, rating, sharing, and the back-press rules for saved and unsaved
 * images.
 */
package com.lorrarex.sweetsnap.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private File image;

    @Before
    public void setUp() throws Exception {
        // The Camera folder must exist first, or the copy below fails for want of its parent.
        SplashActivityTest.makeCameraFolder();
        image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/IMG_1.png");
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("hearts/0.png")) {
            // REPLACE_EXISTING because all tests share one storage folder, so IMG_1.png may be
            // left from an earlier test.
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private Main2Activity open(File file) {
        // Uses the same "path" extra that MainActivity.saveImage sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class).putExtra("path", file.getPath());
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    @Test
    public void opensWithImageAndEmptyWhenFileIsMissing() {
        assertNotNull(((ImageView) open(image).findViewById(R.id.rate)).getDrawable());
        // A missing file gives an empty image, yet saving still marks the activity saved.
        Main2Activity missing = open(new File(image.getParent(), "gone.png"));
        assertNull(((ImageView) missing.findViewById(R.id.rate)).getDrawable());
        missing.findViewById(R.id.floatingActionButton2).performClick();
        assertTrue(missing.saved);
    }

    @Test
    public void saveMarksSavedAndOffersRating() {
        Main2Activity activity = open(image);
        activity.findViewById(R.id.floatingActionButton2).performClick();
        // The toast confirms the save with the save_successful string.
        assertEquals(activity.getString(R.string.save_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.saved);
        // Negative on the rating dialog starts nothing.
        SplashActivityTest.clickInDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The dialog is shown again directly so its positive button can be tested.
        activity.showRateDialog();
        SplashActivityTest.clickInDialog(DialogInterface.BUTTON_POSITIVE);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(activity.getString(R.string.rateuslink), link.getDataString());
    }

    @Test
    public void shareSendsImageThroughFileProvider() {
        Main2Activity activity = open(image);
        activity.findViewById(R.id.floatingActionButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority shows the image goes out as a FileProvider content uri, not as a file
        // path.
        assertEquals("com.lorrarex.sweetsnap.beauty.provider", stream.getAuthority());
        assertEquals("IMG_1.png", stream.getLastPathSegment());
    }

    @Test
    public void backAsksBeforeDeletingUnsavedImage() {
        Main2Activity activity = open(image);
        activity.onBackPressed();
        // Negative on the discard question keeps the file and the screen; positive deletes the
        // file and finishes.
        SplashActivityTest.clickInDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(image.exists());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        SplashActivityTest.clickInDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(image.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterSaveClosesAndKeepsImage() {
        Main2Activity activity = open(image);
        activity.findViewById(R.id.floatingActionButton2).performClick();
        // After a save, back finishes at once with no dialog, and the file stays.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(image.exists());
    }
}
