/*
 * Shows a full-screen screen with close and continue buttons, each handled by a listener object
 * that receives this activity. The background color is chosen again on every resume from the
 * current time of day.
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
import com.zalvidex.databinding.ActivityConfirmEditsBinding;
import com.zalvidex.util.TimeOfDayImages;

public class ConfirmEditsActivity extends AppCompatActivity {
    private ActivityConfirmEditsBinding binding;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ConfirmEditsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays the content out under the status and navigation bars. setWindowAnimations(0) after
        // setting the content turns off this window's open and close animations.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_edits);
        getWindow().setWindowAnimations(0);

        binding.close.setOnClickListener(new ConfirmEditsCloseListener(this));
        binding.continueButton.setOnClickListener(new ConfirmEditsDoneListener(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Comes after super.onBackPressed so the finish runs without a transition.
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs in onResume, so coming back later in the day picks up the new color. EVENING and
        // NIGHT share one color, and a value matching no case leaves the previous color in place.
        switch (TimeOfDayImages.currentTimeOfDay()) {
            case MORNING:
                binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_morning));
                break;
            case AFTERNOON:
                binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_afternoon));
                break;
            case EVENING:
                binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_night));
                break;
            case NIGHT:
                binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.activity_onboarding_roles_night));
                break;
        }
    }
}
