/*
 * Lets the user pick career roles within one sub field, either during onboarding (a setup entity
 * was passed) or while editing the profile (only a dashboard entity was passed). onCreate reads
 * the intent extras and takes the sub field and role lists from whichever source is present. The
 * selection helpers then change those same lists in place, and saveRoles sends them back through
 * the setup URL or through a session callback. Chips are added by a posted runnable and faded in
 * one after another, while a loading overlay and an orientation lock follow network and navigation
 * state. Helper classes receive the fragment and call its package-level and static methods.
 */
package com.zalvidex.fragment;

import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.activity.OnboardingRolesActivity;
import com.zalvidex.api.UserApi;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.databinding.FragmentOnboardingRolesBinding;
import com.zalvidex.databinding.FragmentOnboardingRolesChipBinding;
import com.zalvidex.entity.CareerRoleEntity;
import com.zalvidex.entity.CareerSubFieldEntity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.entity.SetupEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.entity.SubFieldsRolesEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class OnboardingRolesFragment extends DeferredFragment {
    public static final String logTag = OnboardingFieldsFragment.class.getSimpleName();
    FragmentOnboardingRolesBinding binding;
    CareerSubFieldEntity subField;
    List<CareerSubFieldEntity> subFields;
    List<CareerRoleEntity> roles;
    /**
     * New entities built one by one from the sub field's roles when the fragment is created, so
     * they are separate objects from the ones the selection helpers change.
     */
    List<CareerRoleEntity> roleCopies;
    DashboardEntity dashboard;
    SetupEntity setup;

    /**
     * Timings in milliseconds: with these values chip index 4 starts fading after 4 * 50 = 200 ms
     * and is opaque at 300 ms, and on the first layout the whole chip row waits 500 ms.
     */
    private final int itemFadeDuration = 100;
    private final int itemStaggerDelay = 50;
    private final int scrollDelayMs = 500;
    /**
     * Kept across view rebuilds because the instance is retained, so onCreateView can restore the
     * orientation lock that showNavigation or hideNavigation last chose.
     */
    private boolean progressShown = false;
    /**
     * True only until the first onCreateView; later rebuilds skip both the entrance animation and
     * its delay.
     */
    private boolean firstLayout = true;
    /**
     * Mirrors the overlay state so that onActivityCreated can apply it again to a newly inflated
     * binding.
     */
    private boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Retaining the instance keeps the lists, the selection state and the flags above alive
        // across configuration changes, and those flags depend on it.
        setRetainInstance(true);

        // Retrieve arguments passed with this fragment
        Bundle arguments = getActivity().getIntent().getExtras();
        // Arguments come from the hosting activity's intent extras, not from fragment arguments.
        if (arguments != null) {
            readArguments(arguments);
        }

        // Precondition: when no setup was passed, a dashboard must have been, or the else branch
        // reads a null dashboard. A sub field must also have been passed, because the copy loop
        // below reads it.
        if (setup != null) {
            subFields = setup.getCareerSubField();
            roles = setup.getCareerRoles();
        } else {
            subFields = dashboard.getProfile().getCareerSubFieldsList();
            roles = dashboard.getProfile().getCareerRolesList();
        }

        roleCopies = new ArrayList<>();
        for (CareerRoleEntity roleCopy : subField.getRoles()) {
            roleCopies.add(new CareerRoleEntity(roleCopy));
        }

        // The analytics view name tells onboarding apart from profile editing, using the same
        // setup check as the list source.
        if (setup != null) {
            AnalyticsTracker.trackView(getActivity(), "onboarding-roles", null);
        } else {
            AnalyticsTracker.trackView(getActivity(), "edit-roles", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_roles, container, false);

        // Applies the lock state again after a rebuild, for example after a rotation while
        // navigation is shown.
        if (progressShown) {
            ((OnboardingRolesActivity) getActivity()).lockOrientation();
        } else {
            ((OnboardingRolesActivity) getActivity()).unlockOrientation();
        }

        binding.next.setOnClickListener(new RolesSubmitClickListener(this));

        // The first inflation animates the chips after 500 ms; rebuilds of the retained instance
        // show them without animation and with zero delay.
        if (firstLayout) {
            firstLayout = false;
            scheduleEntrance(inflater, true);
        } else {
            scheduleEntrance(inflater, false);
        }
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollVisibilityListener(this));

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A fresh binding starts from the layout's default visibility, so the recorded loading
        // state is pushed back onto the overlay.
        setLoading(loading);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this, setLoading and anything else that touches binding must not run until
        // onCreateView inflates again.
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Records that navigation is shown and locks rotation; the flag outlives the view, so
     * onCreateView locks again after a rebuild.
     */
    public void showNavigation() {
        if (!progressShown) {
            progressShown = true;
        }
        ((OnboardingRolesActivity) getActivity()).lockOrientation();
    }

    public void hideNavigation() {
        if (progressShown) {
            progressShown = false;
        }
        ((OnboardingRolesActivity) getActivity()).unlockOrientation();
    }

    private void readArguments(Bundle arguments) {
        if (arguments.containsKey("argument_field")) {
            subField = (CareerSubFieldEntity) arguments.get("argument_field");
        }
        if (arguments.containsKey("argument_setup")) {
            setup = (SetupEntity) arguments.get("argument_setup");
        }
        if (arguments.containsKey("argument_dashboard")) {
            dashboard = (DashboardEntity) arguments.get("argument_dashboard");
        }
    }

    /**
     * Animates the chip's alpha from 0 to 1 over itemFadeDuration, delayed by itemStaggerDelay
     * times its position, so chips appear in sequence.
     */
    private void fadeInView(FragmentOnboardingRolesChipBinding itemSubBinding, int delayIndex) {
        View view = itemSubBinding.getRoot();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(itemFadeDuration);
        fadeIn.setStartDelay(itemStaggerDelay * delayIndex);
        fadeIn.start();
    }

    /**
     * Static bridge that lets the helper classes in this package reach the private instance
     * method.
     */
    static void fadeInView(OnboardingRolesFragment fragment, FragmentOnboardingRolesChipBinding itemSubBinding, int delayIndex) {
        fragment.fadeInView(itemSubBinding, delayIndex);
    }

    /**
     * Posts the chip-populating runnable on a Handler created on the calling thread. The delay is
     * 500 ms when animating and 0 otherwise, so even the unanimated case runs after onCreateView
     * has returned.
     */
    private void scheduleEntrance(final LayoutInflater inflater, final boolean animate) {
        int startDelay = animate ? scrollDelayMs : 0;
        Handler handler = new Handler();
        ChipRowPopulateRunnable rowFromRoles =
                new ChipRowPopulateRunnable(this, inflater, animate);
        handler.postDelayed(rowFromRoles, startDelay);
    }

    /**
     * Needs a live binding. Shows the frame overlay while loading and records the state for later
     * rebuilds.
     */
    private void setLoading(boolean isLoading) {
        binding.frame.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        this.loading = isLoading;
    }

    static void setLoading(OnboardingRolesFragment fragment, boolean isLoading) {
        fragment.setLoading(isLoading);
    }

    /**
     * These response handlers are created once with the fragment instance, which setRetainInstance
     * keeps across configuration changes.
     */
    com.android.volley.Response.ErrorListener rolesErrorListener = new UpdateFieldsRolesErrorListener(this);

    com.android.volley.Response.Listener<DashboardEntity> dashboardListener = new DashboardResponseListener(this);

    com.android.volley.Response.ErrorListener dashboardErrorListener = new DashboardErrorListener2(this);

    private com.android.volley.Response.Listener<SetupEntity> setupListener = new SetupResponseListener(this);

    private com.android.volley.Response.ErrorListener setupErrorListener = new SetupErrorListener2(this);

    com.android.volley.Response.Listener<StatusEntity> statusListener = new UpdateFieldsRolesResponseListener(this);

    /**
     * Offline, it shows a toast and clears the overlay; online, it shows the overlay and defers
     * the work to RolesSessionListener until the application session is ready.
     */
    final void refreshDashboard() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            setLoading(true);
            BetterCompanyApplication.getInstance().runWhenSessionReady(new RolesSessionListener(this));
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            setLoading(false);
        }
    }

    /**
     * Loads the setup from the URL stored in preferences. The request is tagged with logTag, so
     * the cancellation in saveRoles also covers it.
     */
    final void fetchSetup() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            setLoading(true);

            AppPreferences session = new AppPreferences(getActivity());
            String setupUrl = session.getSetupUrl();
            UserApi.fetchSetup(setupUrl, getActivity(), logTag, setupListener, setupErrorListener);
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            setLoading(false);
        }
    }

    /**
     * Sends the full sub field and role lists, not only the current sub field's entries. Requests
     * still pending under logTag are cancelled first. Offline, it only shows a toast and leaves
     * the overlay unchanged, unlike the two fetch methods.
     */
    final void saveRoles() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            setLoading(true);

            BetterCompanyApplication.getInstance().cancelPendingRequests(logTag);

            AppPreferences session = new AppPreferences(getActivity());
            SubFieldsRolesEntity request = new SubFieldsRolesEntity(subFields, roles);
            // In setup mode it patches through the stored setup URL; otherwise the submission
            // waits in FieldsRolesSubmitCallback until the session is ready.
            if (setup != null) {
                String setupUrl = session.getSetupUrl();
                UserApi.patchSubFields(setupUrl, request, null, getActivity(), logTag, statusListener, rolesErrorListener);
            } else {
                BetterCompanyApplication.getInstance().runWhenSessionReady(new FieldsRolesSubmitCallback(this, request, session));
            }
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true as soon as any role of the current sub field is selected; an empty role list
     * gives false.
     */
    final boolean hasSelectedRole() {
        for (CareerRoleEntity innerRole : subField.getRoles()) {
            if (innerRole.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by URL and scans from the end. Selected and absent means appended; selected and
     * present stops the loop with nothing added; unselected and present removes the last match;
     * unselected and absent changes nothing. On an empty list the loop is skipped and the sub
     * field is appended only if selected.
     */
    final void updateSubFieldSelection() {
        // keep the sub field list in sync with the selected state of the sub field
        boolean addToSubSet = true;
        for (int i = subFields.size() - 1; i >= 0; i--) {
            if (subFields.get(i).getUrl().equals(subField.getUrl()) && !subField.isSelected()) {
                subFields.remove(i);
                addToSubSet = true;
                break;
            } else {
                addToSubSet = !subFields.get(i).getUrl().equals(subField.getUrl()) || !subField.isSelected();
                if (!addToSubSet) {
                    break;
                }
            }
        }
        if (addToSubSet && subField.isSelected()) {
            subFields.add(subField);
        }
    }

    /**
     * For each role of the sub field: an unselected role removes the last entry with its URL, and
     * a selected role is appended only if no entry shares its URL. Example: roles [A, B], with A
     * selected, B unselected and C selected, ends as [A, C].
     */
    final void updateRoleSelection() {
        for (CareerRoleEntity role : subField.getRoles()) {
            boolean roleAdd = true;
            // when role is unselected, remove
            for (int i = roles.size() - 1; i >= 0; i--) {
                if (roles.get(i).getUrl().equals(role.getUrl()) && !role.isSelected()) {
                    roles.remove(i);
                    break;
                }
                if (roles.get(i).getUrl().equals(role.getUrl()) && role.isSelected()) {
                    roleAdd = false;
                }
            }
            if (roleAdd && role.isSelected()) {
                roles.add(role);
            }
        }
    }
}
