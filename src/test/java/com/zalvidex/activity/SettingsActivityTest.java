/*
 * Tests SettingsActivity against the test backend after BackendTestCase signs a member in. Each
 * test opens a fresh screen and waits for the content container to show. It then either flips the
 * "SMS on new posts" switch and reads the server's copy, or logs out and checks that the session,
 * token and drafts are gone. The offline tests turn the network off with setOnline and press Retry
 * on the "dialog_error" fragment to see the screen, or a pending save, recover.
 */
package com.zalvidex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.action.NavigationTarget;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.InputDraftStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * The settings screen against the backend stand-in: its switches, log out, and what it does
 * offline.
 */
public class SettingsActivityTest extends BackendTestCase {

    /**
     * Set by open(), so each test works on the screen it built itself.
     */
    private SettingsActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** The "SMS on new posts" setting as the stand-in holds it. */
    private boolean smsOnPostsSaved() {
        try {
            // Reads the setting from the server rather than the switch, so it proves the save
            // reached the backend. The IOException is rethrown unchecked so this method can serve
            // as a waitUntil condition.
            return get("/api/settings", "settings").get("on-messages-sms").getAsBoolean();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private void retry() {
        // Assumes the error dialog is showing. If no fragment has the tag "dialog_error", the
        // lookup returns null and the next line throws.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_error");
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void aSwitchIsSavedOnTheServer() throws IOException {
        signIn(MEMBER_PHONE);
        open();
        waitUntil("settings shown", () -> view(R.id.container_content).getVisibility() == View.VISIBLE);
        // The member starts with the setting off, so a true value later can only come from the
        // click.
        assertFalse(smsOnPostsSaved());

        view(R.id.fragment_settings_sms_post).performClick();

        // The save runs in the background, so the test waits for the server value instead of
        // checking it once.
        waitUntil("switch saved", this::smsOnPostsSaved);
    }

    @Test
    public void logOutEndsTheSessionClearsDraftsAndRestartsAtTheLauncher() throws IOException {
        // Keeps the session path and token from before the logout, since the logout clears the
        // stored token that would otherwise be needed for the check below.
        String session = signIn(MEMBER_PHONE);
        String token = new AppPreferences(RuntimeEnvironment.getApplication()).getSessionToken();
        InputDraftStore drafts = new InputDraftStore(RuntimeEnvironment.getApplication(), NavigationTarget.COMMENTS);
        // A draft saved under the comments target, which a logout is expected to remove.
        drafts.putInput("/api/conversations/1", "half a comment");
        open();
        waitUntil("settings shown", () -> view(R.id.container_content).getVisibility() == View.VISIBLE);

        view(R.id.fragment_settings_logout).performClick();

        // Logging out finishes the screen, and only after that is the launcher intent in the
        // started queue.
        waitUntil("restarted", () -> activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertNull(new AppPreferences(activity).getSessionToken());
        assertNull(drafts.getInput("/api/conversations/1"));
        try {
            // Asking for the old session with the old token must fail, and the helper's
            // IOException message must contain "-> 404".
            send("GET", session, "session", null, token);
            fail("the session is still known to the server");
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("-> 404"));
        }
    }

    @Test
    public void offlineTheScreenStaysEmptyAndRetryLoadsIt() throws IOException {
        signIn(MEMBER_PHONE);
        setOnline(false);
        open();
        // Idling the main looper lets the failed offline load finish before the empty container is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(R.id.container_empty).getVisibility());

        setOnline(true);
        retry();

        waitUntil("settings shown", () -> view(R.id.container_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSwitchChangedOfflineIsSavedOnRetry() throws IOException {
        signIn(MEMBER_PHONE);
        open();
        waitUntil("settings shown", () -> view(R.id.container_content).getVisibility() == View.VISIBLE);
        // The network goes off only after the settings have loaded, so the click's save is the
        // request that fails.
        setOnline(false);

        view(R.id.fragment_settings_sms_post).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A failed save leaves the settings on screen, and the server still holds false.
        assertEquals(View.VISIBLE, view(R.id.container_content).getVisibility());
        assertFalse(smsOnPostsSaved());

        setOnline(true);
        // Retry resends the switch change made while offline, not just a reload, as the wait for
        // the saved value shows.
        retry();
        waitUntil("switch saved", this::smsOnPostsSaved);
    }
}
