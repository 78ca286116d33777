/*
 * Composes a new conversation, or a repost when a ConversationDetailEntity is passed in.
 * createIntent records a tap point and whether the launch came from the floating action button. On
 * Lollipop and later, onCreate uses these to pick one of three entry animations, and onBackPressed
 * plays the matching exit: a circular reveal shrinking toward the tap point, the framework's
 * shared-element return, or a fade. Back presses are ignored from onSaveInstanceState until the
 * next onResume.
 */
package com.zalvidex.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityNewConversationBinding;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.transitions.TransitionHelper;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.TimeOfDayImages;
import com.zalvidex.util.ViewUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class NewConversationActivity extends AppCompatActivity {
    ActivityNewConversationBinding binding;
    /**
     * The tap point in root-layout pixels that the reveal uses. A centerX of -1 selects the
     * non-reveal paths, and the value stays 0 when the extra is absent.
     */
    int centerX;
    int centerY;
    private boolean fromFab;
    /**
     * Milliseconds for the plain fades and the reveal; the FAB path uses its own 250 ms fades.
     */
    private final int animationDuration = 500;
    private boolean isRepost = false;
    /**
     * True from onSaveInstanceState until the next onResume.
     */
    private boolean stateSaved = false;

    /**
     * A null entity adds no conversation extra, so the screen opens in plain compose mode; the
     * other three extras are always written.
     */
    public static Intent createIntent(Context context, ConversationDetailEntity entity, int centerX, int centerY, boolean fromFab) {
        Intent intent = new Intent(context, NewConversationActivity.class);
        if (entity != null) {
            intent.putExtra("argument_conversation", entity);
        }

        intent.putExtra("argument_cx", centerX);
        intent.putExtra("argument_cy", centerY);
        intent.putExtra("argument_fab", fromFab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_conversation);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readExtras(extras);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Examples of the branch choice: fromFab true takes the shared-element path whatever
            // the centre. fromFab false with centerX 120 takes the reveal listener. fromFab false
            // with centerX -1 fades the root in over 500 ms.
            if (fromFab) {
                TransitionHelper.applySharedElementTransition(this, (ViewGroup) findViewById(R.id.fragment_new_conversation_container), (int) getResources().getDimension(R.dimen.global_spacing_6));
                // Background and toolbar each fade over 250 ms after a 250 ms delay, so both
                // finish 500 ms after the transition starts.
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.background, "alpha", 0, 1);
                fadeIn.setDuration(250);
                fadeIn.setStartDelay(250);
                fadeIn.start();

                ObjectAnimator toolbarIn = ObjectAnimator.ofFloat(binding.toolbar.toolbar, "alpha", 0, 1);
                toolbarIn.setDuration(250);
                toolbarIn.setStartDelay(250);
                toolbarIn.start();
            } else if (centerX != -1) {
                binding.background.setAlpha(1);
                getWindow().setWindowAnimations(0);
                // The reveal is handed to a layout-change listener, which fires once the root has
                // been laid out and so has a width and height.
                binding.rootLayout.addOnLayoutChangeListener(new NewConversationRevealListener(this));
            } else {
                binding.background.setAlpha(1);
                getWindow().setWindowAnimations(0);

                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 0, 1);
                animator.setDuration(animationDuration);
                animator.start();
            }
        } else {
            binding.background.setAlpha(1);
            getWindow().setWindowAnimations(0);

            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 0, 1);
            animator.setDuration(animationDuration);
            animator.start();
        }

        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();

        // The presence of the conversation extra decides repost mode. isRepost later picks the
        // analytics location sent on back.
        if (getIntent().hasExtra("argument_conversation")) {
            isRepost = true;
            ViewUtils.setUpActionBar(this, actionBar, getString(R.string.title_new_message_repost));
            JSONObject params = new JSONObject();
            try {
                params.put("repost", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ViewUtils.setUpActionBar(this, actionBar, getString(R.string.title_new_message));
            JSONObject params = new JSONObject();
            try {
                params.put("repost", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        TimeOfDayImages.applyTimeOfDayBackground(binding.background);
        stateSaved = false;
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored once the instance state has been saved
        if (stateSaved) {
            return;
        }

        if (fromFab) {
            EditText message = (EditText) findViewById(R.id.fragment_new_conversation_message);
            // With the FAB launch, the message field is made invisible right away, before the
            // shared-element return runs.
            message.setAlpha(0);
        }

        if (isRepost) {
            JSONObject params = new JSONObject();
            try {
                params.put("location", "compose-repost");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(this, "back", params);
        } else {
            JSONObject params = new JSONObject();
            try {
                params.put("location", "compose-post");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(this, "back", params);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (centerX != -1) {
                overridePendingTransition(0, 0);

                // The reveal starts at the larger side of the root, for example 1920 for a 1080 by
                // 1920 layout. It shrinks to radius 0 at (centerX, centerY) over 500 ms on an
                // accelerating curve.
                int finalRadius = Math.max(binding.rootLayout.getWidth(), binding.rootLayout.getHeight());
                Animator anim = ViewAnimationUtils.createCircularReveal(binding.rootLayout, centerX, centerY, finalRadius, 0);
                binding.rootLayout.setVisibility(View.VISIBLE);

                anim.setDuration(animationDuration);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.addListener(new NewConversationHideListener(this));
                anim.start();
            } else if (fromFab) {
                // Only the FAB launch uses the framework's back handling, which lets the
                // shared-element transition run in reverse.
                super.onBackPressed();
            } else {
                overridePendingTransition(0, 0);
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 1, 0);
                animator.setDuration(animationDuration);
                animator.addListener(new NewConversationExitListener(this));
                animator.start();
            }
        } else {
            // Below Lollipop the exit is always a fade, even when a tap point or the FAB flag was
            // passed.
            overridePendingTransition(0, 0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.rootLayout, "alpha", 1, 0);
            animator.setDuration(animationDuration);
            animator.addListener(new NewConversationFinishListener(this));
            animator.start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
        mixpanel.flush();
    }

    /**
     * Missing keys leave the field defaults: centerX and centerY 0 and fromFab false. So an intent
     * without these extras takes the reveal path on Lollipop and later. A value of the wrong type
     * makes the casts throw ClassCastException.
     */
    private void readExtras(Bundle extras) {
        if (extras.containsKey("argument_cx")) {
            centerX = (int) extras.get("argument_cx");
        }

        if (extras.containsKey("argument_cy")) {
            centerY = (int) extras.get("argument_cy");
        }

        if (extras.containsKey("argument_fab")) {
            fromFab = (boolean) extras.get("argument_fab");
        }
    }
}
