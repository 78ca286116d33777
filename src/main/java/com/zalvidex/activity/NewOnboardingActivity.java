/*
 * Shows the onboarding start screen. A caller builds the launch intent with createIntent, onCreate
 * reads the splash flag from it and reveals the container only when that flag is true, and the
 * continue button passes clicks to NewOnboardingStartListener. onResume recolors the continue area
 * from the current time of day every time the screen returns. Back navigation drops the closing
 * transition.
 */
package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityNewOnboardingBinding;
import com.zalvidex.util.TimeOfDayImages;

public class NewOnboardingActivity extends AppCompatActivity {
    private static final String ARGUMENT_SPLASH = "argument_splash";

    private ActivityNewOnboardingBinding binding;
    /**
     * Stays false unless the launch intent carries the splash extra set to true; onCreate reads it
     * before deciding whether to show the container.
     */
    private boolean splashArgument;

    public static Intent createIntent(Context context, final boolean splash) {
        Intent intent = new Intent(context, NewOnboardingActivity.class);
        intent.putExtra(ARGUMENT_SPLASH, splash);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_onboarding);

        // Zero clears the window animation style, so the screen opens and closes without the
        // default window animation.
        getWindow().setWindowAnimations(0);

        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            readArguments(arguments);
        }

        // The container's starting visibility comes from the layout; this code only ever switches
        // it to visible and never hides it.
        if (splashArgument) {
            binding.container.setVisibility(View.VISIBLE);
        }
        binding.continueButton.setOnClickListener(new NewOnboardingStartListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass has started finishing, replacing the pending close transition
        // with none (0, 0).
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Evaluated on each resume rather than once at creation, so coming back later picks up the
        // current period's color; EVENING and NIGHT share the night color.
        switch (TimeOfDayImages.currentTimeOfDay()) {
            case MORNING:
                binding.continueLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_morning));
                break;
            case AFTERNOON:
                binding.continueLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_afternoon));
                break;
            case EVENING:
                binding.continueLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_night));
                break;
            case NIGHT:
                binding.continueLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_night));
                break;
        }
    }

    private void readArguments(Bundle arguments) {
        if (arguments.containsKey(ARGUMENT_SPLASH)) {
            // The cast unboxes the stored Boolean; the containsKey guard leaves the field false
            // when the key is absent.
            splashArgument = (boolean) arguments.get(ARGUMENT_SPLASH);
        }
    }
}
