/*
 * Robolectric tests for the editor, opened with a copy of the asset stars/0.png as its photo. They
 * cover the hint and back buttons, the effect and filter overlays, adding and dragging a sticker,
 * and saving.
 */
package com.lorrarex.sweetsnap.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.sweetsnap.beauty.custom.StickerView;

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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        SplashActivityTest.makeCameraFolder();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("stars/0.png")) {
            Files.copy(in, photo.toPath());
        }
        // A file uri, which MainActivity opens through the content resolver just like a picked
        // image.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("uri", Uri.fromFile(photo));
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Clicks a row button, then idles the main looper so the RecyclerView lays out its new cells
     * before getChildAt; child index matches item position only while the row is not scrolled.
     */
    private View rowCell(int controlId, int position) {
        activity.findViewById(controlId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    @Test
    public void opensWithPhotoHintAndBack() {
        assertNotNull(((ImageView) activity.findViewById(R.id.photo)).getDrawable());
        activity.tagImage.performClick();
        // Clicking the tag image shows the Enjoy hint toast and hides the tag.
        assertEquals("Enjoy !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.tagImage.getVisibility());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void effectSetsOverlayAndCrossMarkClearsIt() {
        // Cell 2 of EFFECTS is effect2; cell 0, the cross mark, leaves bgEffect with no
        // background.
        rowCell(R.id.effects, 2).performClick();
        assertEquals(R.drawable.effect2, shadowOf(activity.findViewById(R.id.bgEffect).getBackground()).getCreatedFromResId());
        rowCell(R.id.effects, 0).performClick();
        assertNull(activity.findViewById(R.id.bgEffect).getBackground());
    }

    @Test
    public void filterSetsOverlay() {
        rowCell(R.id.filters, 1).performClick();
        assertEquals(R.drawable.filter1, shadowOf(activity.findViewById(R.id.bgEffect).getBackground()).getCreatedFromResId());
    }

    @Test
    public void emojiCategoryShowsItsStickersAndOneIsAdded() {
        rowCell(R.id.emoji, 1).performClick();
        assertEquals(View.VISIBLE, activity.gridView.getVisibility());
        // 3 is the number of files in assets/stars, the category at EMOJI position 1.
        assertEquals(3, activity.gridAdapter.getCount());
        // getView is called directly with no convertView, so both the cell and its listener are
        // new.
        activity.gridAdapter.getView(2, null, activity.gridView).performClick();
        assertEquals(View.GONE, activity.gridView.getVisibility());
        StickerView sticker = (StickerView) activity.stickersView.getChildAt(0);
        assertNotNull(((BitmapDrawable) sticker.getDrawable()).getBitmap());
        assertEquals("stars", activity.gridAdapter.category);

        // Worked drag: the DOWN at (10,10) records the last point, and the MOVE to (40,30) shifts
        // the sticker from (0,0) by (30,20).
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30f, sticker.getX(), 0f);
        assertEquals(20f, sticker.getY(), 0f);
    }

    @Test
    public void doneWritesImageAndOpensPreview() {
        activity.findViewById(R.id.done).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), preview.getComponent().getClassName());
        // A non-empty file shows the PNG was fully written before the preview started.
        assertTrue(new File(preview.getStringExtra("path")).length() > 0);
    }
}
