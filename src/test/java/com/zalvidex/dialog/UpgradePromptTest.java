/*
 * Drives the upgrade prompts after the test backend is told to require version 2.0.
 * requireVersion's boolean picks the full-screen or the dismissible variant. The two main tests
 * sign in, build SettingsActivity and poll until prompt() reports a dialog with its content
 * showing. They then check the prompt's content and that its upgrade button starts an intent to
 * STORE_PAGE. Two further tests open a dialog directly on a bare AppCompatActivity with the server
 * stopped or the device offline, and check the toast and hidden views.
 */
package com.zalvidex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvidex.BackendTestCase;
import com.zalvidex.R;
import com.zalvidex.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * The upgrade prompts, reached through a 426 reply of the backend stand-in on the settings screen,
 * with the latest version's text from the stand-in.
 */
public class UpgradePromptTest extends BackendTestCase {

    /**
     * The data string expected on the intent that the upgrade button starts.
     */
    private static final String STORE_PAGE = "market://details?id=com.zalvidex";

    /**
     * Each test assigns this before prompt() runs, because prompt() reads the fragment manager
     * through it.
     */
    private AppCompatActivity activity;

    /** The prompt on screen once its text has come; null before. */
    private Dialog prompt() {
        // The lookup always uses ForcedUpgradeFullDialog.TAG, whichever variant the test expects.
        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag(ForcedUpgradeFullDialog.TAG);
        Dialog dialog = prompt == null ? null : ((android.support.v4.app.DialogFragment) prompt).getDialog();
        // A visible content container is the sign that the text has loaded. Until then null is
        // returned, so the waitUntil condition stays false and polling continues.
        return dialog != null && dialog.findViewById(R.id.container_content).getVisibility() == View.VISIBLE
                ? dialog : null;
    }

    private Dialog openSettingsUntilThePrompt() throws IOException {
        // Signing in comes before building the activity so that the screen's first request is made
        // with a session.
        signIn(MEMBER_PHONE);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitUntil("upgrade prompt", () -> prompt() != null);
        return prompt();
    }

    @Test
    public void anAppTooOldMustUpgradeFullScreen() throws IOException {
        // true selects the full-screen variant that cannot be dismissed.
        backend.requireVersion("2.0", true);
        Dialog prompt = openSettingsUntilThePrompt();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(ForcedUpgradeFullDialog.TAG)
                instanceof ForcedUpgradeFullDialog);
        assertEquals("A newer version of the app is available.",
                ((TextView) prompt.findViewById(R.id.dialog_forced_upgrade_full_description)).getText().toString());
        // Two rows, one per feature. The same two features plus the description give the three
        // children asserted in the dismissible prompt below.
        assertEquals(2, ((ViewGroup) prompt.findViewById(R.id.dialog_forced_upgrade_full_items)).getChildCount());
        prompt.findViewById(R.id.dialog_forced_update_update).performClick();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUpgradeThatCanWaitOffersUpgradeAndLater() throws IOException {
        // false selects the dismissible variant, which is shown as a MaterialDialog with action
        // buttons.
        backend.requireVersion("2.0", false);
        MaterialDialog prompt = (MaterialDialog) openSettingsUntilThePrompt();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(ForcedUpgradeDialog.TAG)
                instanceof ForcedUpgradeDialog);
        // The description and one row per feature of the latest version.
        assertEquals(3, ((ViewGroup) prompt.findViewById(R.id.container_content)).getChildCount());
        // POSITIVE is the upgrade action. Its click should start the store intent checked next.
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(STORE_PAGE, store.getDataString());
    }

    @Test
    public void withoutTheServerThePromptSaysSoAndStopsLoading() {
        // With the server stopped, the dialog's own request for the latest version fails.
        backend.stop();
        // A plain activity is used so that only the dialog's request runs, with no settings screen
        // in the way.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ForcedUpgradeFullDialog.newInstance().show(activity.getSupportFragmentManager(), ForcedUpgradeFullDialog.TAG);

        // The toast is the only signal that the failure was handled, so the test polls for it
        // before inspecting views.
        waitUntil("error shown", () -> ShadowToast.getTextOfLatestToast() != null);
        Dialog dialog = ((ForcedUpgradeFullDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ForcedUpgradeFullDialog.TAG)).getDialog();
        // The progress bar's parent is the placeholder container. It must be gone so that the
        // dialog does not keep showing loading after the error.
        assertEquals(View.GONE, ((View) dialog.findViewById(R.id.placeholder_progress_progress).getParent()).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.container_content).getVisibility());
    }

    @Test
    public void offlineThePromptSaysSo() {
        setOnline(false);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ForcedUpgradeDialog.newInstance().show(activity.getSupportFragmentManager(), ForcedUpgradeDialog.TAG);
        // Idling the main looper runs the posted work, so the offline toast is there without
        // polling.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.global_offline_toast), ShadowToast.getTextOfLatestToast());
    }
}
