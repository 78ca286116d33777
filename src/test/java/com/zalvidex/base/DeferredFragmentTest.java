/*
 * Checks that DeferredFragment keeps actions passed to runWhenReady before it is attached. It runs
 * them in the order given once it is added to an activity and the main looper idles, and it also
 * runs an action passed later.
 */
package com.zalvidex.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeferredFragmentTest {

    @Test
    public void actionsWaitForTheActivityThenRunInOrder() {
        List<String> ran = new ArrayList<>();
        DeferredFragment fragment = new DeferredFragment();
        fragment.runWhenReady(() -> ran.add("first"));
        fragment.runWhenReady(() -> ran.add("second"));
        assertEquals(0, ran.size());

        // Closing the controller in try-with-resources ends the activity after the checks.
        try (ActivityController<FragmentActivity> controller =
                     Robolectric.buildActivity(FragmentActivity.class).setup()) {
            controller.get().getSupportFragmentManager().beginTransaction()
                    .add(fragment, "deferred").commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("first", "second"), ran);

            fragment.runWhenReady(() -> ran.add("third"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("first", "second", "third"), ran);
        }
    }
}
