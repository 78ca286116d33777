/*
 * Shows a full-screen onboarding view with a get-started button and a terms line in which two
 * fixed character ranges become tappable links. It records an analytics view when created. The
 * background image is chosen again on every resume from the time of day. The RootEntity passed
 * through createIntent is copied into a field, and queued Mixpanel events are flushed on destroy.
 */
package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityIntroductionBinding;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.TimeOfDayImages;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class IntroductionActivity extends AppCompatActivity {
    private ActivityIntroductionBinding binding;
    /**
     * Package-private; set only when the intent carries argument_root, otherwise it stays null.
     */
    RootEntity rootEntity;

    public static Intent createIntent(Context context, RootEntity rootEntity) {
        Intent intent = new Intent(context, IntroductionActivity.class);
        intent.putExtra("argument_root", rootEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readExtras(extras);
        }

        binding.getStartedButton.setOnClickListener(new IntroGetStartedClickListener(this));


        // The layout text is copied into a SpannableString so spans can be attached. It must be at
        // least 64 characters long, because setSpan throws IndexOutOfBoundsException when an end
        // lies past the text. With these offsets, characters 32 to 43 form the terms link and 49
        // to 63 the privacy link, and the offsets do not move if the string resource changes.
        SpannableString linkedText = new SpannableString(binding.terms.getText().toString());
        TermsLinkSpan termsLinkSpan = new TermsLinkSpan(this);
        PrivacyLinkSpan privacyLinkSpan = new PrivacyLinkSpan(this);

        // Character ranges of the two links within the terms text
        linkedText.setSpan(termsLinkSpan, 32, 32 + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkedText.setSpan(privacyLinkSpan, 49, 49 + 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.terms.setText(linkedText);
        // Without LinkMovementMethod the text view does not pass taps to the spans, so the links
        // would be drawn but not respond.
        binding.terms.setMovementMethod(LinkMovementMethod.getInstance());
        binding.terms.setLinkTextColor(ContextCompat.getColor(this, R.color.global_text_primary_inverse));

        AnalyticsTracker.trackView(this, "onboarding-initial", null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // EVENING and NIGHT share the night image; a value matching no case keeps the previous
        // image.
        switch (TimeOfDayImages.currentTimeOfDay()) {
            case MORNING:
                binding.background.setImageResource(R.drawable.bg_initial_morning);
                break;
            case AFTERNOON:
                binding.background.setImageResource(R.drawable.bg_initial_afternoon);
                break;
            case EVENING:
                binding.background.setImageResource(R.drawable.bg_initial_night);
                break;
            case NIGHT:
                binding.background.setImageResource(R.drawable.bg_initial_night);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
        mixpanel.flush();
    }

    private void readExtras(Bundle extras) {
        if (extras.containsKey("argument_root")) {
            rootEntity = (RootEntity) extras.get("argument_root");
        }
    }
}
