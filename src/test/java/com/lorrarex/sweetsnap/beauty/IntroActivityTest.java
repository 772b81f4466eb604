/*
 * Robolectric test that IntroActivity sends the user on to SplashActivity both at launch and when
 * Done is pressed.
 */
package com.lorrarex.sweetsnap.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    @Test
    public void launchOpensHomeScreenAndDoneOpensItAgain() {
        // An activity that finishes in onCreate gets no further lifecycle calls on a device.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).create().get();
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // start that onDonePressed makes.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // setup runs SplashActivity's full lifecycle on that same intent, showing that it opens
        // with its layout.
        assertNotNull(Robolectric.buildActivity(SplashActivity.class, next).setup().get().findViewById(R.id.imgchange));

        // Called directly with a null argument; it must start SplashActivity once more.
        intro.onDonePressed(null);
        assertEquals(SplashActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
