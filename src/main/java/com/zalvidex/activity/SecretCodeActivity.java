package com.zalvidex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivitySecretCodeBinding;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.TimeOfDayImages;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * The code step of sign-in. Its layout holds SecretCodeFragment, which reads the phone number and
 * the root from this activity's intent.
 */
public class SecretCodeActivity extends AppCompatActivity {
    private static final String ARGUMENT_PHONE_NUMBER = "argument_phone_number";
    private static final String ARGUMENT_ROOT = "argument_root";

    private ActivitySecretCodeBinding binding;

    public static Intent createIntent(Context context, String phoneNumber, RootEntity rootEntity) {
        Intent intent = new Intent(context, SecretCodeActivity.class);
        intent.putExtra(ARGUMENT_PHONE_NUMBER, phoneNumber);
        intent.putExtra(ARGUMENT_ROOT, rootEntity);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_secret_code);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeOfDayImages.applyBlurredBackground(binding.background);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN").flush();
    }
}
