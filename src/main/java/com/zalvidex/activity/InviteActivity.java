/*
 * Shows a screen under a data-bound toolbar whose title depends on whether the launching intent
 * carries a non-null argument_conversation_url extra. The home button finishes the activity, and
 * queued Mixpanel events are flushed on destroy.
 */
package com.zalvidex.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityInviteBinding;
import com.zalvidex.util.ViewUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class InviteActivity extends AppCompatActivity {
    private ActivityInviteBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite);

        setUpToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
        mixpanel.flush();
    }

    private void setUpToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);

        // Both conditions must hold: the key is present and its value is non-null. An extra stored
        // as null falls through to the plain invite title, as does an intent with no extras.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("argument_conversation_url") && getIntent().getExtras().get("argument_conversation_url") != null) {
            ViewUtils.setUpActionBar(this, getSupportActionBar(), getString(R.string.title_invite_to_post));
        } else {
            ViewUtils.setUpActionBar(this, getSupportActionBar(), getString(R.string.title_invite));
        }
    }
}
