/*
 * Drives one activity through stop and start and checks, through the backend stub, the state each
 * root call reports. It also checks that HighlyThankedActivity opens after the first return only.
 * Before each test, AppLifecycle is rebuilt for the new application.
 */
package com.zalvidex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvidex.activity.HighlyThankedActivity;
import com.zalvidex.activity.SettingsActivity;
import com.zalvidex.api.RootApi;
import com.zalvidex.util.AppLifecycle;
import com.zalvidex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Foreground and background: the state header every call carries, and what coming back does.
 */
public class AppStateTest extends BackendTestCase {

    private BetterCompanyApplication app;

    /** AppLifecycle is one per process; each test has a new application, so it is set up anew. */
    @Before
    public void lifecycleOfThisApplication() throws ReflectiveOperationException {
        app = (BetterCompanyApplication) RuntimeEnvironment.getApplication();
        Field instance = AppLifecycle.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppLifecycle.init(app);
    }

    /** Makes a call and waits until the stand-in has it; the state it was sent with. */
    private String stateOfACall() {
        // A one-slot array, because the lambda may only capture effectively final locals.
        boolean[] answered = {false};
        RootApi.fetchRoot(root -> answered[0] = true, null, app, "test");
        // waitUntil idles the main looper, where the reply's callback runs; without it the flag
        // would never turn true.
        waitUntil("root call", () -> answered[0]);
        return backend.lastState();
    }

    @Test
    public void goingToTheBackgroundAndBackSendsTheStateAndOpensHighlyThankedOnce() throws Exception {
        signIn(MEMBER_PHONE);
        app.registerForegroundListener();
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertEquals("foreground", stateOfACall());

        screen.pause().stop();
        // Advances the main looper clock by 500 ms, running any main-thread work due by then,
        // before the next call reads the state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("background", stateOfACall());

        // Set while in the background, so the following return is the one that should open
        // HighlyThankedActivity.
        new AppPreferences(app).setBecomeHighlyThanked(true);
        screen.start().resume();
        assertEquals("foreground", stateOfACall());
        assertEquals(HighlyThankedActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.start().resume();
        // getNextStartedActivity already took the earlier start off the queue, so null here means
        // the second return started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
