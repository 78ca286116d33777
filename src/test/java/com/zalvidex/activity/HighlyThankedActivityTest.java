/*
 * Builds the highly-thanked screen through its own intent factory and advances the main looper's
 * clock by hand to check its fades. After 600 ms the content root is fully opaque and the
 * background has a drawable. A tap on Return starts a fade-out, and the activity finishes only
 * once the root reaches alpha 0.
 */
package com.zalvidex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvidex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The highly-thanked celebration: it fades in over its picture and the Return button closes it. */
@RunWith(RobolectricTestRunner.class)
public class HighlyThankedActivityTest {

    @Test
    public void fadesInAndReturnClosesItAfterTheFadeOut() {
        // Gives every media source an empty media info, so the shadow player accepts whatever
        // source the activity sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        HighlyThankedActivity activity = Robolectric.buildActivity(HighlyThankedActivity.class,
                HighlyThankedActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // idleFor moves the main looper's clock forward 600 ms and runs whatever falls due, so the
        // fade-in completes without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1f, root.getAlpha(), 0f);
        assertNotNull(((ImageView) activity.findViewById(R.id.activity_highly_thanked_background)).getDrawable());

        activity.findViewById(R.id.activity_highly_thanked_return).performClick();
        // Right after the tap the activity is still open, because finishing waits on the fade-out.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0f, root.getAlpha(), 0f);
        assertTrue(activity.isFinishing());
    }
}
