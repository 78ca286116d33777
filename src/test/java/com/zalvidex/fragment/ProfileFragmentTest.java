/*
 * Robolectric tests of ProfileFragment's failure paths, with the fragment added by openProfile to
 * a bare AppCompatActivity. One test opens it while offline and expects the retry dialog over an
 * empty profile. The other ends the session on the server first and expects a sign-out to
 * SplashActivity with the stored token cleared. Each test signs in before openProfile.
 */
package com.zalvidex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.volley.VolleyError;
import com.zalvidex.BackendTestCase;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.activity.SplashActivity;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.view.ViewState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The profile's error paths, hosted by a plain activity (a loaded profile tells the main screen,
 * so it is tested with that screen).
 */
public class ProfileFragmentTest extends BackendTestCase {

    private final Context app = RuntimeEnvironment.getApplication();
    private AppCompatActivity activity;
    private ProfileFragment fragment;

    private void openProfile() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = ProfileFragment.newInstance();
        // commitNow adds the fragment synchronously, so its views and binding exist when
        // openProfile returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void offlineTheRetryDialogShowsOverTheEmptyProfile() throws Exception {
        signIn(MEMBER_PHONE);
        setOnline(false);
        openProfile();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ErrorDialogFragment dialog = (ErrorDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dialog_error");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(ViewState.EMPTY, fragment.contentState);
        assertEquals(View.VISIBLE, fragment.binding.empty.getVisibility());
    }

    @Test
    public void aSessionEndedOnTheServerSignsOutToTheSplashScreen() throws Exception {
        String session = signIn(MEMBER_PHONE);
        boolean[] loaded = new boolean[1];
        // Waits until the app has loaded the session, so the profile's later request is made with
        // a session the server has since deleted.
        BetterCompanyApplication.getInstance().runWhenSessionReady(new SessionCallback() {
            @Override
            public void onSessionLoaded(SessionEntity entity) {
                loaded[0] = true;
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
        waitUntil("the session", () -> loaded[0]);
        // Deletes the session at the path signIn returned, using the same token, so the server no
        // longer accepts the app's stored token.
        send("DELETE", session, "session", null, new AppPreferences(app).getSessionToken());

        openProfile();
        waitUntil("the splash screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signing out clears the stored session token, and the fragment never leaves the EMPTY
        // state.
        assertNull(new AppPreferences(app).getSessionToken());
        assertEquals(ViewState.EMPTY, fragment.contentState);
    }
}
