/*
 * Shows a tutorial overlay on top of another screen, highlighting a spot taken from a
 * SourceViewEntity. createIntent passes a ComposeType and the source view. onCreate reads both and
 * setUpViews fills the texts, places the highlight next to the source view and fades the content
 * in. The back key and the overlay button both lead away from the screen. The back key starts a
 * reverse fade whose animator carries an OverlayExitListener. The fields binding and sourceView
 * have package access.
 */
package com.zalvidex.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.action.ComposeType;
import com.zalvidex.databinding.ActivityOverlayBinding;
import com.zalvidex.entity.SourceViewEntity;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONObject;

public class OverlayActivity extends AppCompatActivity {
    private static final String ARGUMENT_TYPE = "argument_type";
    private static final String ARGUMENT_SOURCE_VIEW = "argument_source_view";

    ActivityOverlayBinding binding;
    private ComposeType overlayType;
    SourceViewEntity sourceView;
    /**
     * Length in milliseconds of both the fade-in and the fade-out.
     */
    private final int animationDuration = 500;

    public static Intent createIntent(Context context,
                                      ComposeType type,
                                      final SourceViewEntity sourceView) {
        Intent intent = new Intent(context, OverlayActivity.class);
        intent.putExtra(ARGUMENT_TYPE, type);
        intent.putExtra(ARGUMENT_SOURCE_VIEW, sourceView);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overlay);
        getWindow().setWindowAnimations(0);

        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            readArguments(arguments);
        }

        setUpViews();
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(0, 0);
        // super.onBackPressed is not called, so closing is left to the OverlayExitListener
        // attached to this fade-out animator.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.content, "alpha", 1f, 0f);
        alpha.setDuration(animationDuration);
        alpha.addListener(new OverlayExitListener(this));
        alpha.start();
    }

    private void readArguments(Bundle arguments) {
        if (arguments.containsKey(ARGUMENT_TYPE)) {
            overlayType = (ComposeType) arguments.get(ARGUMENT_TYPE);
        }
        if (arguments.containsKey(ARGUMENT_SOURCE_VIEW)) {
            sourceView = (SourceViewEntity) arguments.get(ARGUMENT_SOURCE_VIEW);
        }
    }

    private void setUpViews() {
        // With no type in the intent nothing is set up: the texts, the button listener and the
        // fade-in are all skipped.
        if (overlayType != null) {
            switch (overlayType) {
                // THANKS is the only type handled; any other type skips straight to wiring the
                // button and fading in.
                case THANKS:
                    binding.title.setText(R.string.activity_overlay_thanks_title);
                    binding.description.setText(R.string.activity_overlay_thanks_description);
                    binding.button.setText(R.string.activity_overlay_thanks_button);

                    binding.thanks.setVisibility(View.VISIBLE);
                    // THANKS needs the source view extra, because sourceView is dereferenced here
                    // without a null check.
                    binding.thanks.setX(sourceView.getX());

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Place the highlight above the bottom edge when the source view reaches past it
                    if (sourceView.getY() + sourceView.getHeight() > displayMetrics.heightPixels) {
                        // Example: screen height 1920 px, source y 1850, height 100; 1850 + 100 =
                        // 1950 > 1920, so y = 1920 - 200 + 50 = 1770, which is 150 px above the
                        // bottom edge.
                        binding.thanks.setY(
                                displayMetrics.heightPixels - (sourceView.getHeight() * 2) +
                                        (sourceView.getHeight() / 2));
                    } else {
                        // Otherwise the highlight starts half the source height above it; for
                        // example y 800 and height 100 give 750.
                        binding.thanks.setY(sourceView.getY() - (sourceView.getHeight() / 2));
                    }
                    // The pre-draw listener gives OverlayPositionPreDrawListener a chance to act
                    // after layout and before the content is drawn.
                    binding.content.getViewTreeObserver().addOnPreDrawListener(new OverlayPositionPreDrawListener(this));

                    // Records the tutorial view with no extra properties.
                    AnalyticsTracker.trackView((Context) this, "superthank-tutorial", (JSONObject) null);
                    break;
            }

            binding.button.setOnClickListener(new OverlayBackListener(this));
            // Content fades from transparent to opaque over 500 ms, the reverse of the back-press
            // fade.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.content, "alpha", 0f, 1f);
            alpha.setDuration(animationDuration);
            alpha.start();
        }
    }
}
