/*
 * Launches SplashActivity, with or without a deep link as intent data, against the test backend.
 * Each test checks which screen the splash starts next and what it stores in AppPreferences. The
 * cases are a fresh install, a returning member, an invite token link before and after sign-in,
 * and a link naming a post, which the main screen must open exactly once. A last test takes the
 * network away to get the error dialog and checks that its Retry carries the start-up on.
 */
package com.zalvidex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvidex.BackendTestCase;
import com.zalvidex.util.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Start-up from the launcher against the backend stand-in. */
public class SplashActivityTest extends BackendTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(context);

    /**
     * A null link gives a plain launcher intent with no data.
     */
    private SplashActivity launch(String link) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static String nextScreen(Activity activity) {
        waitUntil("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The splash finishes itself whenever it moves on, so every test using this also checks
        // that.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** An invite link of the stand-in; its last segment is the token. */
    private String inviteToken() throws Exception {
        // Asks the backend for a new invite link and reads it from the location header.
        String link = send("POST", "/api/invitation-link", "invitation-link", null, null)
                .connection.getHeaderField("location");
        // Keeps what follows the last '/': a link ending in "/invitations/abc" gives "abc". A link
        // with no '/' is returned whole, since lastIndexOf gives -1 and the substring starts at 0.
        return link.substring(link.lastIndexOf('/') + 1);
    }

    @Test
    public void freshInstallRegistersTheDeviceAndReachesTheIntroduction() {
        // Sets the platform's Android id so the device id the splash stores can be compared with a
        // known value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals(IntroductionActivity.class.getName(), nextScreen(launch(null)));
        assertEquals("a1b2c3", prefs.getDeviceId());
        assertNotNull(prefs.getHandleToken());
    }

    @Test
    public void returningMemberGoesThroughTheDashboardToTheMainScreen() throws Exception {
        signIn(MEMBER_PHONE);

        assertEquals(MainActivity.class.getName(), nextScreen(launch(null)));
        // The splash copies the dashboard's conversation-count into the stored post count.
        assertEquals(get("/api/dashboard", "dashboard").get("conversation-count").getAsInt(), prefs.getPosts());
        assertEquals("Registered Nurse", prefs.getTitle());
    }

    @Test
    public void inviteLinkBeforeSignInIsAuthorizedAndLeadsToTheIntroduction() throws Exception {
        // Before sign-in, a token link marks the authorization branch, and the stored setup URL
        // leads to a resource offering an authentication-url.
        assertEquals(IntroductionActivity.class.getName(), nextScreen(launch("zalvidex://open?token=" + inviteToken())));
        assertTrue(prefs.isAuthorizationBranch());
        assertNotNull(get(prefs.getSetupUrl(), "setup").get("authentication-url"));
    }

    @Test
    public void inviteLinkOfAMemberIsAuthorizedOnTheSession() throws Exception {
        signIn(MEMBER_PHONE);

        assertEquals(MainActivity.class.getName(), nextScreen(launch("zalvidex://open?token=" + inviteToken())));
    }

    @Test
    public void aLinksTargetPostOpensOnceOnTheMainScreen() throws Exception {
        signIn(MEMBER_PHONE);
        // Takes the URL of the first public conversation as the link's target.
        String post = get("/api/conversations?filter=public", "conversations").getAsJsonArray("conversations")
                .get(0).getAsJsonObject().get("conversation-url").getAsString();
        // The target URL is encoded because it is passed as a query value inside another URI.
        assertEquals(MainActivity.class.getName(), nextScreen(launch("zalvidex://open?target.cnv=" + Uri.encode(post))));

        // The main screen is built with no intent, so the post it opens can only come from what
        // the splash left behind.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(post, opened.getStringExtra("argument_branch_cnv"));

        // Pausing and resuming starts nothing new, so the link's target is opened only once.
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void offlineShowsTheErrorDialogWhoseRetryGoesOn() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the real network info so it can be restored before Retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Reports a disconnected Wi-Fi network, so the splash sees itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        SplashActivity splash = launch(null);
        waitUntil("the error dialog", () -> splash.getSupportFragmentManager().findFragmentByTag("dialog_error") != null);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("dialog_error");

        // The network is restored before Retry is pressed, so the retried start-up can succeed.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(IntroductionActivity.class.getName(), nextScreen(splash));
    }
}
