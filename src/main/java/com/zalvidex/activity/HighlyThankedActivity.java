/*
 * Plays a full-screen video screen: onCreate picks a background image and a raw video for the
 * current time of day, starts the video and fades the root layout in. Back navigation does not
 * close the activity directly. It fades the layout out and leaves the rest to the animator's
 * listener.
 */
package com.zalvidex.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityHighlyThankedBinding;
import com.zalvidex.util.TimeOfDayImages;

public class HighlyThankedActivity extends AppCompatActivity {
    /**
     * Milliseconds used by both the fade-in and the fade-out.
     */
    private final int animationDuration = 500;
    private ActivityHighlyThankedBinding binding;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HighlyThankedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_highly_thanked);
        getWindow().setWindowAnimations(0);

        // Kept only if currentTimeOfDay returns a value that no case below matches.
        int index = R.raw.morning;

        // Each case pairs a drawable for the still background with the raw resource passed to the
        // video view; EVENING and NIGHT use the same pair.
        switch (TimeOfDayImages.currentTimeOfDay()) {
            case MORNING:
                index = R.raw.ht_sunset;
                binding.background.setImageResource(R.drawable.ht_morning);
                break;
            case AFTERNOON:
                index = R.raw.ht_afternoon;
                binding.background.setImageResource(R.drawable.ht_afternoon);
                break;
            case EVENING:
                binding.background.setImageResource(R.drawable.ht_night);
                index = R.raw.ht_night;
                break;
            case NIGHT:
                binding.background.setImageResource(R.drawable.ht_night);
                index = R.raw.ht_night;
                break;
        }

        binding.video.play(index, false);

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 0, 1);
        animator.setDuration(animationDuration);
        animator.addListener(new HighlyThankedStartListener(this));
        animator.start();

        binding.returnButton.setOnClickListener(new HighlyThankedBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the only thing this method starts is the 500 ms
        // fade-out and its listener.
        overridePendingTransition(0, 0);

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 1, 0);
        animator.setDuration(animationDuration);

        animator.addListener(new HighlyThankedFinishListener(this));
        animator.start();
    }
}
