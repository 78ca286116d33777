/*
 * Shows the onboarding roles screen, fading it in when it opens and out before it closes.
 * createIntent packs the chosen career sub-field, the setup and the dashboard as extras. onCreate
 * clears the window animation and fades the root layout from transparent to opaque. onBackPressed
 * replaces the immediate close with a reverse fade whose animator carries an
 * OnboardingRolesExitListener, and onResume tints the root by time of day.
 */
package com.zalvidex.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityOnboardingRolesBinding;
import com.zalvidex.entity.CareerSubFieldEntity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.entity.SetupEntity;
import com.zalvidex.util.ColorTransitions;
import com.zalvidex.util.TimeOfDayImages;

public class OnboardingRolesActivity extends AppCompatActivity {
    private static final String ARGUMENT_FIELD = "argument_field";
    private static final String ARGUMENT_SETUP = "argument_setup";
    private static final String ARGUMENT_DASHBOARD = "argument_dashboard";

    private ActivityOnboardingRolesBinding binding;
    /**
     * Starts unlocked and keeps the status bar fades from repeating when lock or unlock is called
     * twice in a row.
     */
    private boolean screenLocked = false;
    /**
     * Length of both the fade-in and the fade-out, in milliseconds: 500 ms each way.
     */
    private final int animationDuration = 500;

    public static Intent createIntent(Context context,
                                      final CareerSubFieldEntity field,
                                      final SetupEntity setup,
                                      final DashboardEntity dashboard) {
        Intent intent = new Intent(context, OnboardingRolesActivity.class);
        intent.putExtra(ARGUMENT_FIELD, field);
        intent.putExtra(ARGUMENT_SETUP, setup);
        intent.putExtra(ARGUMENT_DASHBOARD, dashboard);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_roles);

        // With window animations cleared, the alpha animator below is the only entry effect the
        // user sees.
        getWindow().setWindowAnimations(0);

        // Animates the view's alpha property by name from 0 (transparent) to 1 (opaque).
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 0f, 1f);
        alpha.setDuration(animationDuration);
        alpha.start();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open while the view fades from
        // 1 to 0; closing is left to the OnboardingRolesExitListener attached to this animator,
        // which receives this activity.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 1f, 0f);
        alpha.setDuration(animationDuration);
        alpha.addListener(new OnboardingRolesExitListener(this));
        alpha.start();
    }

    public void lockOrientation() {
        // Only the first call after an unlock fades the status bar in; later calls do nothing
        // until unlockOrientation clears the flag.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on every resume; EVENING and NIGHT both use the night color.
        switch (TimeOfDayImages.currentTimeOfDay()) {
            case MORNING:
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_morning));
                break;
            case AFTERNOON:
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_afternoon));
                break;
            case EVENING:
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_night));
                break;
            case NIGHT:
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_night));
                break;
        }
    }
}
