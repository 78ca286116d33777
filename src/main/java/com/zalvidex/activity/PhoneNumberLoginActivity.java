/*
 * Hosts the phone number login screen in a title-less window that draws behind the system bars and
 * resizes its content for the soft keyboard. createIntent attaches a RootEntity extra. onResume
 * swaps in a blurred background that matches the time of day, and onDestroy flushes queued
 * Mixpanel events.
 */
package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityLoginPhoneBinding;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.TimeOfDayImages;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class PhoneNumberLoginActivity extends AppCompatActivity {
    private static final String ARGUMENT_ROOT = "argument_root";

    private ActivityLoginPhoneBinding binding;

    public static Intent createIntent(Context context, RootEntity rootEntity) {
        Intent intent = new Intent(context, PhoneNumberLoginActivity.class);
        intent.putExtra(ARGUMENT_ROOT, rootEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        // ADJUST_RESIZE shrinks the window content when the keyboard opens, so the input fields
        // are resized into view rather than covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_phone);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluated on every resume; EVENING and NIGHT share the night image.
        switch (TimeOfDayImages.currentTimeOfDay()) {
            case MORNING:
                binding.background.setImageResource(R.drawable.bg_initial_morning_blur);
                break;
            case AFTERNOON:
                binding.background.setImageResource(R.drawable.bg_initial_afternoon_blur);
                break;
            case EVENING:
                binding.background.setImageResource(R.drawable.bg_initial_night_blur);
                break;
            case NIGHT:
                binding.background.setImageResource(R.drawable.bg_initial_night_blur);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sends any Mixpanel events still queued as the screen is destroyed.
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN").flush();
    }
}
