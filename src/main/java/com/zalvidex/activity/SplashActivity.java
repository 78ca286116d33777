package com.zalvidex.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivitySplashBinding;

/**
 * Launcher screen. Its layout holds SplashFragment, which does the start-up work: it reads this
 * activity's intent data (a deep link) and moves on to the next screen.
 */
public class SplashActivity extends AppCompatActivity {

    private ActivitySplashBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
    }
}
