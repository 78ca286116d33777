package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.action.ContentKind;
import com.zalvidex.databinding.ActivitySuperThanksBinding;
import com.zalvidex.util.TimeOfDayImages;

/**
 * Full-screen choice of a reaction for a post or a comment, opened with a circular reveal from its
 * thanks icon. Hosts SuperThanksFragment, which reads the flag URL and the kind of content from
 * this screen's intent and sets RESULT_OK once the reaction is sent.
 */
public class SuperThanksActivity extends AppCompatActivity {

    ActivitySuperThanksBinding binding;
    /**
     * Centre of the reveal in screen coordinates; the layout fills the screen, so they are its own.
     */
    int centerX;
    int centerY;

    public static Intent createIntent(Context context, String flagUrl, int centerX, int centerY, ContentKind source) {
        Intent intent = new Intent(context, SuperThanksActivity.class);
        intent.putExtra("argument_flag_url", flagUrl);
        intent.putExtra("argument_source", source);
        intent.putExtra("argument_cx", centerX);
        intent.putExtra("argument_cy", centerY);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_super_thanks);
        getWindow().setWindowAnimations(0);

        centerX = getIntent().getIntExtra("argument_cx", 0);
        centerY = getIntent().getIntExtra("argument_cy", 0);
        // Only a first start reveals; a recreated screen is shown as it was.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.rootFrame.addOnLayoutChangeListener(new SuperThanksRevealListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeOfDayImages.applyBlurredBackground(binding.background);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }
}
