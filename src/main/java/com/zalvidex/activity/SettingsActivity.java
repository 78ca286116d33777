package com.zalvidex.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivitySettingsBinding;
import com.zalvidex.util.ViewUtils;

/**
 * Settings screen. Its layout holds SettingsFragment: the notification and privacy switches and
 * log out.
 */
public class SettingsActivity extends AppCompatActivity {

    private ActivitySettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        setSupportActionBar(binding.toolbar.toolbar);
        ViewUtils.setUpActionBar(this, getSupportActionBar(), getString(R.string.title_settings));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
