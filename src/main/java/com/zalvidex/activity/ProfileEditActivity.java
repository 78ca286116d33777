package com.zalvidex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;

import com.zalvidex.R;
import com.zalvidex.databinding.ActivityProfileEditBinding;
import com.zalvidex.entity.CareerRoleEntity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.TimeOfDayImages;
import com.zalvidex.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's edit hub: one row each for the job title, the work status and the fields and
 * roles, each opening the onboarding screen for that part. A saved edit comes back here, shows in
 * its row and is handed on as this screen's result with the newest dashboard.
 */
public class ProfileEditActivity extends AppCompatActivity {
    private static final String ARGUMENT_DASHBOARD = "argument_dashboard";
    /**
     * Request code of the three onboarding edit screens; they all answer the same way.
     */
    static final int REQUEST_EDIT = 69;

    private ActivityProfileEditBinding binding;
    DashboardEntity dashboard;

    public static Intent createIntent(Context context, DashboardEntity dashboard) {
        Intent intent = new Intent(context, ProfileEditActivity.class);
        intent.putExtra(ARGUMENT_DASHBOARD, dashboard);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit);

        setSupportActionBar(binding.toolbar.toolbar);
        ViewUtils.setupBackActionBar(this, getSupportActionBar(), getString(R.string.title_edit_profile));

        // A recreated screen keeps the dashboard of the last saved edit.
        Bundle arguments = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (arguments != null) {
            dashboard = arguments.getParcelable(ARGUMENT_DASHBOARD);
        }

        binding.job.setOnClickListener(new ProfileEditTitleClickListener(this));
        binding.status.setOnClickListener(new ProfileEditStatusClickListener(this));
        binding.roles.setOnClickListener(new ProfileEditRolesClickListener(this));

        bindRows();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeOfDayImages.applyBlurredBackground(binding.background);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARGUMENT_DASHBOARD, dashboard);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The title screen saves the new title in the preferences and sends no dashboard; the
        // status and fields screens send the updated one.
        if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getParcelableExtra(ARGUMENT_DASHBOARD) != null) {
                dashboard = data.getParcelableExtra(ARGUMENT_DASHBOARD);
            }
            bindRows();

            Intent result = new Intent();
            result.putExtra(ARGUMENT_DASHBOARD, dashboard);
            setResult(Activity.RESULT_OK, result);
        }
    }

    /**
     * The title comes from the preferences, which every title edit updates; the work status and
     * the roles come from the dashboard.
     */
    final void bindRows() {
        binding.jobTitle.setText(new AppPreferences(this).getTitle());

        if (dashboard != null && dashboard.getProfile() != null) {
            if (dashboard.getProfile().getWorkStatus() != null) {
                binding.statusTitle.setText(dashboard.getProfile().getWorkStatus().getName());
            }

            List<String> roles = new ArrayList<>();
            if (dashboard.getProfile().getCareerRolesList() != null) {
                for (CareerRoleEntity role : dashboard.getProfile().getCareerRolesList()) {
                    roles.add(role.getName());
                }
            }
            binding.rolesTitle.setText(TextUtils.join(", ", roles));
        }
    }
}
