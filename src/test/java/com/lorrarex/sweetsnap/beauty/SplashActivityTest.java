/*
 * Robolectric tests for the start screen: the permission request and its answers, the privacy and
 * more-apps links, and the camera and gallery paths that lead through a UCrop crop to the editor.
 * makeCameraFolder and clickInDialog are shared with the other test classes.
 */
package com.lorrarex.sweetsnap.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.InterstitialAd;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Listed in the order the activity requests them, because the check compares the lists in
     * order.
     */
    private static final String[] ALL = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Static, so every test in every class of the run uses one temporary folder.
     */
    private static Path storage;
    private SplashActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() throws IOException {
        makeCameraFolder();
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadow = shadowOf(activity);
        // Drops the activities started while opening, so each test's getNextStartedActivity sees
        // only what that test triggers.
        shadow.clearNextStartedActivities();
    }

    /**
     * As on a device: public folders lie in external storage, and DCIM/Camera is there. One folder
     * for all tests, as FileProvider keeps the roots it first finds.
     */
    static void makeCameraFolder() throws IOException {
        if (storage == null) {
            storage = Files.createTempDirectory("storage");
        }
        // Both shadow paths are set on every call, not only when the folder is made, so each
        // test's environment points at it.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
    }

    static AlertDialog clickInDialog(int which) {
        // Takes the latest dialog any activity showed; idling the looper then runs the work posted
        // by the click, such as a dismissal or an activity start, before the caller asserts.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void openingShowsWelcomeImageAsksPermissionsAndLoadsAds() {
        // getCreatedFromResId gives the resource the drawable came from; any of the eleven welcome
        // images passes.
        int shown = shadowOf(((ImageView) activity.findViewById(R.id.imgchange)).getDrawable()).getCreatedFromResId();
        List<Integer> welcome = Arrays.asList(R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5,
                R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.w10, R.drawable.w11);
        assertTrue(welcome.contains(shown));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // 7 is the request code; the tests below answer with that same code.
        assertEquals(7, request.requestCode);
        assertEquals(Arrays.asList(ALL), Arrays.asList(request.requestedPermissions));
        assertTrue(activity.interstitialAd.isLoaded());
        // Reads TemplateView's private nativeAd field by reflection; non-null means the activity
        // gave the template a native ad.
        assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.my_template), "nativeAd"));
    }

    @Test
    public void permissionAnswers() {
        // 0 is PERMISSION_GRANTED. Neither all granted nor the empty arrays Android sends when a
        // request is cancelled may show a dialog or a toast.
        activity.onRequestPermissionsResult(7, ALL, new int[]{0, 0, 0});
        activity.onRequestPermissionsResult(7, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        // -1 is PERMISSION_DENIED; with no rationale due, the activity only points the user to
        // settings.
        activity.onRequestPermissionsResult(7, ALL, new int[]{0, -1, 0});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        // Once a rationale is due for CAMERA, the same answer shows the explaining dialog instead.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.onRequestPermissionsResult(7, ALL, new int[]{0, -1, 0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Camera and Storage Permission required for this app",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        clickInDialog(DialogInterface.BUTTON_NEGATIVE);
        // The same request object proves that negative asked for nothing new.
        assertSame(asked, shadow.getLastRequestedPermission());

        activity.onRequestPermissionsResult(7, ALL, new int[]{0, -1, 0});
        // Storage is granted before positive is pressed, so the new request lists only CAMERA:
        // only permissions still missing are asked for again.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        clickInDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(shadow.getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void privacyPolicyYesOpensLinkAndNoOnlyCloses() {
        activity.findViewById(R.id.info).performClick();
        assertFalse(clickInDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadow.getNextStartedActivity());

        activity.findViewById(R.id.info).performClick();
        // Positive opens privacy_policy_link with ACTION_VIEW through
        // PrivacyPolicyConfirmListener.
        clickInDialog(DialogInterface.BUTTON_POSITIVE);
        Intent link = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_link), link.getDataString());
    }

    @Test
    public void moreAppsOpensStorePage() {
        // The rate button opens the rateuslink page and shows a More app toast.
        activity.findViewById(R.id.rate).performClick();
        Intent link = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(activity.getString(R.string.rateuslink), link.getDataString());
        assertEquals("More app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotoIsCroppedSquareAndOpensEditor() {
        InterstitialAd shownAd = activity.interstitialAd;
        activity.findViewById(R.id.camera).performClick();
        // After the camera click the old interstitial is no longer loaded, and a different ad
        // object has taken its place.
        assertFalse(shownAd.isLoaded());
        assertNotSame(shownAd, activity.interstitialAd);

        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // 610 is the capture request code; EXTRA_OUTPUT is a FileProvider uri for a JPEG_ file
        // that already exists, and capturedImageUri holds its path.
        assertEquals(610, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.lorrarex.sweetsnap.beauty.provider", output.getAuthority());
        Uri photo = Uri.parse(activity.capturedImageUri);
        assertTrue(photo.getLastPathSegment().startsWith("JPEG_") && new File(photo.getPath()).exists());

        // A cancelled capture starts nothing; an OK one starts the crop.
        shadow.receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // 69 is UCrop's crop request code. Input and output are the same file, so the crop
        // overwrites the photo, and X over Y equal to 1 means a square.
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0f);

        shadow.clearNextStartedActivities();
        // The output uri in the crop result is what the editor gets as its "uri" extra.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, photo));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getParcelableExtra("uri"));
        // The default of true makes this fail unless realPath was put as false.
        assertFalse(editor.getBooleanExtra("realPath", true));
    }

    @Test
    public void galleryImageIsCroppedIntoNewFile() throws IOException {
        activity.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(2, pick.requestCode);

        Uri picked = Uri.parse("content://media/external/images/media/1");
        // The picked content uri is the crop input; the output is a new file the activity has
        // created, also kept as capturedImageUri.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri into = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertTrue(new File(into.getPath()).exists());
        assertEquals(Uri.parse(activity.capturedImageUri).getPath(), into.getPath());

        // With public storage pointed at a folder that has no Camera, that file can't be created,
        // so no crop starts.
        ShadowEnvironment.setExternalStoragePublicDirectory(Files.createTempDirectory("noCamera"));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
