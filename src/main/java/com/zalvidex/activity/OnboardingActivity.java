/*
 * Hosts the onboarding flow, and reuses the same screen to edit one profile section. The factory
 * methods pick the mode: plain and existing-user intents run the full flow starting from
 * OnboardingIntroFragment, while the edit intents carry a ProfileSection that makes onCreate add
 * only the TITLE, STATUS or FIELDS fragment. The field editMode steers both fragment setup and
 * back handling, so it is read before anything else. onResume starts a background video chosen by
 * time of day and onPause pauses it. lockOrientation and unlockOrientation fade the status bar,
 * guarded by screenLocked.
 */
package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.view.MenuItem;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.action.ProfileSection;
import com.zalvidex.databinding.ActivityOnboardingBinding;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.fragment.OnboardingFieldsFragment;
import com.zalvidex.fragment.OnboardingIntroFragment;
import com.zalvidex.fragment.TitleFragment;
import com.zalvidex.fragment.WorkStatusFragment;
import com.zalvidex.util.ColorTransitions;
import com.zalvidex.util.Logger;
import com.zalvidex.util.TimeOfDayImages;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class OnboardingActivity extends AppCompatActivity {
    private static final String ARGUMENT_EXISTING_USER = "argument_existing_user";
    private static final String ARGUMENT_EDIT = "argument_edit";
    private static final String ARGUMENT_DASHBOARD = "argument_dashboard";

    private ActivityOnboardingBinding binding;
    /**
     * Starts unlocked and guards the status bar fades, so lockOrientation and unlockOrientation
     * act only when the state actually changes.
     */
    private boolean screenLocked = false;
    /**
     * Null selects the full onboarding flow; a ProfileSection from an edit intent selects a
     * single-section edit screen.
     */
    private ProfileSection editMode;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createExistingUserIntent(Context context) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra(ARGUMENT_EXISTING_USER, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createEditTitleIntent(Context context) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra(ARGUMENT_EDIT, ProfileSection.TITLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createEditStatusIntent(Context context, DashboardEntity dashboard) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra(ARGUMENT_EDIT, ProfileSection.STATUS);
        intent.putExtra(ARGUMENT_DASHBOARD, dashboard);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createEditFieldsIntent(Context context, DashboardEntity dashboard) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra(ARGUMENT_EDIT, ProfileSection.FIELDS);
        intent.putExtra(ARGUMENT_DASHBOARD, dashboard);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the layout and fragment setup because editMode, set here, decides which
        // branch below runs.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            readArguments(arguments);
        }

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);

        if (editMode != null) {
            // Fragments are added only on a fresh start; after recreation the fragment manager
            // restores the previous ones, and adding them again would stack a duplicate in the
            // content container.
            if (savedInstanceState == null) {
                switch (editMode) {
                    case TITLE:
                        TitleFragment titleFragment = TitleFragment.newInstance(null, null);
                        getSupportFragmentManager().beginTransaction().add(R.id.activity_onboarding_content, titleFragment).commit();
                        break;
                    case STATUS:
                        WorkStatusFragment statusFragment = WorkStatusFragment.newInstance(
                                null,
                                null,
                                null);
                        getSupportFragmentManager().beginTransaction().add(R.id.activity_onboarding_content, statusFragment).commit();
                        break;
                    case FIELDS:
                        OnboardingFieldsFragment fieldsFragment = OnboardingFieldsFragment.newInstance(null, null, null);
                        // Only the fields fragment is added with a tag; onBackPressed looks it up
                        // by that tag.
                        getSupportFragmentManager().beginTransaction().add(R.id.activity_onboarding_content, fieldsFragment, OnboardingFieldsFragment.TAG).commit();
                        break;
                }
            }
        } else {
            // Window content transitions exist only from Lollipop on; older devices skip this
            // setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Fade fade = new Fade();
                // Excluding the navigation bar background keeps it from fading along with the
                // content on enter.
                fade.excludeTarget(android.R.id.navigationBarBackground, true);
                getWindow().setEnterTransition(fade);

                Fade fade1 = new Fade();
                // The background view is also excluded, so it stays visible while other content
                // fades on re-enter and exit; the same Fade instance serves both transitions.
                fade1.excludeTarget(R.id.activity_onboarding_background, true);
                fade1.excludeTarget(android.R.id.navigationBarBackground, true);
                getWindow().setReenterTransition(fade1);
                getWindow().setExitTransition(fade1);
            }

            if (savedInstanceState == null) {
                OnboardingIntroFragment fragment = OnboardingIntroFragment.newInstance();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Fade fade = new Fade();
                    // The 400 ms start delay holds back the intro fragment's reappearance when it
                    // re-enters.
                    fade.setStartDelay(400);
                    fragment.setReenterTransition(fade);
                    // The shared-element animation for the intro fragment is inflated from a
                    // transition resource rather than built in code.
                    fragment.setSharedElementEnterTransition(TransitionInflater.from(this)
                            .inflateTransition(R.transition.transition));

                    getSupportFragmentManager().beginTransaction().add(R.id.activity_onboarding_content, fragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().add(R.id.activity_onboarding_content, fragment).commit();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Defaults to the morning clip, so a time of day the switch does not match still plays
        // something; EVENING and NIGHT share the night video and image.
        int videoResource = R.raw.morning;
        switch (TimeOfDayImages.currentTimeOfDay()) {
            case MORNING:
                videoResource = R.raw.morning;
                binding.background.setImageResource(R.drawable.bg_morning);
                break;
            case AFTERNOON:
                videoResource = R.raw.afternoon;
                binding.background.setImageResource(R.drawable.bg_afternoon);
                break;
            case EVENING:
                videoResource = R.raw.night;
                binding.background.setImageResource(R.drawable.bg_night);
                break;
            case NIGHT:
                videoResource = R.raw.night;
                binding.background.setImageResource(R.drawable.bg_night);
                break;
        }

        // Started on every resume because onPause pauses it.
        binding.video.play(videoResource, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.logMessage("onPause");
        // Pauses playback while the screen is not in the foreground; onResume plays it again.
        binding.video.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Flushing sends the Mixpanel events still queued as the screen goes away.
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN").flush();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defaults to true so the home case reports the item as handled; every other id returns
        // whatever the superclass decides.
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back key, so the edit-mode
                // fields handling in onBackPressed applies to it too.
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        if (editMode != null) {
            // In edit mode a visible fields fragment takes the back press through onDonePressed
            // instead of closing the screen; in every other case the normal back behavior runs.
            Fragment fieldsFragment = getSupportFragmentManager()
                    .findFragmentByTag(OnboardingFieldsFragment.TAG);
            // The lookup is null when the edit section is not FIELDS, because only that fragment
            // is tagged.
            if (fieldsFragment != null && fieldsFragment.isVisible()) {
                ((OnboardingFieldsFragment) fieldsFragment).onDonePressed();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    public void lockOrientation() {
        // Only the first call after an unlock fades the status bar in; repeated calls do nothing
        // until unlockOrientation resets the flag.
        if (!screenLocked) {
            screenLocked = true;
            ColorTransitions.fadeStatusBarIn(this);
        }
    }

    public void unlockOrientation() {
        if (screenLocked) {
            screenLocked = false;

            ColorTransitions.fadeStatusBarOut(this);
        }
    }

    private void readArguments(Bundle arguments) {
        if (arguments.containsKey(ARGUMENT_EDIT)) {
            // The edit factories store a ProfileSection, so the value is cast back to that type;
            // without the key, editMode stays null and the full flow runs.
            editMode = (ProfileSection) arguments.get(ARGUMENT_EDIT);
        }
    }
}
