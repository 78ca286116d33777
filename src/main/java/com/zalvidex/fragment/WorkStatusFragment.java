/*
 * Shows a list of work statuses and saves the one the user picks, in one of two modes. Setup mode
 * (a setup entity was passed in, or the user is an existing user) saves on tap, and the adapter
 * renders progress, empty and content from a one-slot viewStates list. Edit mode only moves the
 * selection on tap, saves from the continue button, and toggles separate list, empty and progress
 * views. Requests go out through UserApi or the application's session queue, and the package's
 * listener and task classes report back through runWhenReady. The saving flag makes list taps skip
 * new saves, and error paths clear it.
 */
package com.zalvidex.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.activity.OnboardingActivity;
import com.zalvidex.adapter.WorkStatusAdapter;
import com.zalvidex.adapter.WorkStatusClickListener;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.databinding.FragmentOnboardingWorkStatusBinding;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.entity.ProfileSendEntity;
import com.zalvidex.entity.SetupEntity;
import com.zalvidex.entity.WorkStatusEntity;
import com.zalvidex.entity.WorkStatusListEntity;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.ColorTransitions;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkStatusFragment extends DeferredFragment
                                implements WorkStatusClickListener, ErrorDialogListener {

    /**
     * Used both as the request tag, so cancelPendingRequests(TAG) drops this fragment's requests,
     * and as the log prefix in the helper tasks.
     */
    public static final String TAG = WorkStatusFragment.class.getSimpleName();

    // Data binding
    FragmentOnboardingWorkStatusBinding binding;

    // Data
    SetupEntity setup;
    /**
     * Passed in as an argument. On an edit-mode success its profile's work status is replaced, and
     * it is sent back to the calling activity.
     */
    DashboardEntity dashboard;
    /**
     * Read from the argument_existing_user key. When true, layout and taps follow setup mode, but
     * saves take the session path because setup stays null.
     */
    boolean existingUser;

    WorkStatusAdapter adapter;

    /**
     * Title URL carried from the previous setup step and sent along when a profile is created.
     */
    private String titleUrl;
    /**
     * Last state shown. It is null until something is shown, and a null or OFFLINE value makes
     * onActivityCreated reload the list.
     */
    private ViewState viewState;
    /**
     * True while the toolbar shadow is shown. It survives view recreation because the instance is
     * retained, so onCreateView can restore the matching orientation lock.
     */
    private boolean scrolled = false;

    /**
     * Set by the scroll listener on the first scroll, so the adapter's animation is switched on
     * only once.
     */
    boolean headerEnabled = false;

    /**
     * Records the overlay state so onActivityCreated can reapply it. It changes only when
     * setLoading actually changes the overlay.
     */
    private boolean loading = false;
    /**
     * While true, onItemClick skips starting another save. Only the setup patch sets it, and the
     * error paths and offline branches clear it.
     */
    boolean saving = false;

    /**
     * In setup mode this holds exactly one entry: the state the adapter renders. The show methods
     * overwrite index 0, so the entry must exist before they run.
     */
    List<ViewState> viewStates = new ArrayList<>();
    /**
     * Shared with the adapter, and read by item taps and the continue button to find the chosen
     * status.
     */
    List<WorkStatusEntity> workStatuses = new ArrayList<>();

    public WorkStatusFragment() {
        // Required empty public constructor
    }

    /**
     * The listeners are created once per instance, and because the instance is retained they
     * outlive view recreation.
     */
    Response.ErrorListener workStatusesErrorListener = new WorkStatusesErrorListener(this);
    Response.ErrorListener updateWorkStatusesErrorListener = new UpdateWorkStatusesErrorListener(this);
    private Response.ErrorListener createProfileErrorListener = new CreateProfileErrorListener(this);

    Response.Listener<DashboardEntity> dashboardListener = new DashboardResponseListener3(this);

    Response.ErrorListener sessionErrorListener = new DashboardErrorListener3(this);

    private Response.Listener<AuthorizationEntity> createProfileListener = new CreateProfileResponseListener(this);

    Response.Listener<WorkStatusListEntity> workStatusesListener = new WorkStatusesResponseListener(this);

    /**
     * These static bridges let the package's listener and task classes call the private
     * createProfile, setLoading and saveWorkStatus methods.
     */
    static void createProfile(WorkStatusFragment fragment, WorkStatusEntity workStatus) {
        fragment.createProfile(workStatus);
    }

    static void setLoading(WorkStatusFragment fragment, boolean value) {
        fragment.setLoading(value);
    }

    static void saveWorkStatus(WorkStatusFragment fragment, WorkStatusEntity workStatus) {
        fragment.saveWorkStatus(workStatus);
    }

    /**
     * Stores the setup, dashboard and title URL under the same keys that readArguments checks.
     */
    public static WorkStatusFragment newInstance(SetupEntity setup, DashboardEntity dashboard, String titleUrl) {
        WorkStatusFragment fragment = new WorkStatusFragment();
        Bundle args = new Bundle();
        args.putParcelable("argument_setup", setup);
        args.putParcelable("argument_dashboard", dashboard);
        args.putString("argument_title_url", titleUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Retaining the instance keeps the data, view state and flags across configuration
        // changes, so only the view is rebuilt.
        setRetainInstance(true);

        // Read any passed in arguments
        Bundle args = getArguments();
        if (args != null) {
            readArguments(args);
        }

        // Read any passed in intent extras
        Bundle extras = getActivity().getIntent().getExtras();
        // Intent extras are read after the arguments, so a key present in both ends up with the
        // extra's value.
        if (extras != null) {
            readArguments(extras);
        }

        // Seeds the single state slot that the show methods overwrite in setup mode.
        if (setup != null || existingUser) {
            viewStates.clear();
            viewStates.add(ViewState.CONTENT);
        }

        // Only a setup entity marks the screen as onboarding for analytics, so an existing user
        // without setup is tracked as the edit screen.
        if (setup != null) {
            AnalyticsTracker.trackView(getActivity(), "onboarding-work-status", null);
        }
        else {
            AnalyticsTracker.trackView(getActivity(), "edit-work_status", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_work_status, container, false);

        // The layout manager is attached here, and setupList adds the adapter later in
        // onActivityCreated.
        setupLayoutManager();

        // Restores the orientation lock that matches the retained scroll state. The cast requires
        // the host to be an OnboardingActivity.
        if (scrolled) {
            ((OnboardingActivity) getActivity()).lockOrientation();
        } else {
            ((OnboardingActivity) getActivity()).unlockOrientation();
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup list and adapter
        setupList();

        // Load view state
        if (viewState == null || viewState == ViewState.OFFLINE) {
            // A fresh instance or one left offline fetches the list again. Other states are only
            // redrawn from the retained data.
            loadWorkStatuses();
        } else {
            if (viewState == ViewState.CONTENT) {
                showContent();
            } else if (viewState == ViewState.PROGRESS) {
                showProgress();
            } else if (viewState == ViewState.EMPTY) {
                showEmpty();
            }
        }

        // Restore loading view
        setLoading(loading);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A null binding marks the view as gone. The tasks and the scroll listener check it before
        // touching views.
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                getActivity().onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onRetry(int requestId) {

        // The request IDs match the codes passed to showErrorDialog: 1 comes from loadWorkStatuses
        // and 2 from fetchSession.
        switch (requestId) {
            case 1:
                loadWorkStatuses();
                break;

            case 2:
                fetchSession();
                break;
        }
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onItemClick(int wsIndex) {

        // In setup then save the chosen work status straight away
        if (setup != null || existingUser) {

            // Taps made while a save is pending start no new save, but the analytics hit below is
            // still recorded.
            if (!saving) {
                // The tapped position is passed through the adapter's toWorkStatusIndex before it
                // indexes workStatuses.
                saveWorkStatus(workStatuses.get(adapter.toWorkStatusIndex(wsIndex)));
            }

            JSONObject json = new JSONObject();

            try {
                json.put("location", "onboarding-work-status");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AnalyticsTracker.trackHit(getActivity(), "item", json);
        }
        // In edit mode then only change the selection
        else {

            // Clear selections then set the one chosen
            for (WorkStatusEntity status : workStatuses) {
                status.setSelected(false);
            }
            workStatuses.get(adapter.toWorkStatusIndex(wsIndex)).setSelected(true);
            // Rebinds every row so that both the old and the new selection redraw.
            adapter.notifyDataSetChanged();

            JSONObject json = new JSONObject();
            try {
                json.put("location", "onboarding-work-status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "item", json);
        }
    }

    /**
     * Only keys that are present are applied. Reading the extras after the arguments therefore
     * overwrites just the keys the extras contain.
     */
    private void readArguments(Bundle args) {

        if (args.containsKey("argument_setup")) {
            // Fragment is being used as part of the setup process
            setup = (SetupEntity) args.get("argument_setup");
        }

        if (args.containsKey("argument_title_url")) {
            titleUrl = (String) args.get("argument_title_url");
        }

        if (args.containsKey("argument_dashboard")) {
            dashboard = (DashboardEntity) args.get("argument_dashboard");
        }

        if (args.containsKey("argument_existing_user")) {
            existingUser = (Boolean) args.get("argument_existing_user");
        }
    }

    final void showContent() {

        // In setup the adapter shows the state, otherwise the list, empty and progress views
        // are toggled
        if (setup != null || existingUser) {
            // Overwrites the single state slot, and the adapter reads it again when notified.
            viewStates.set(0, ViewState.CONTENT);
            adapter.notifyDataSetChanged();
        } else {
            binding.workStatusList.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.progressView.setVisibility(View.GONE);
        }

        // Recorded so onActivityCreated can redraw this state after the view is recreated.
        viewState = ViewState.CONTENT;
    }

    private void showProgress() {

        // In setup the adapter shows the state, otherwise the list, empty and progress views
        // are toggled
        if (setup != null || existingUser) {
            viewStates.set(0, ViewState.PROGRESS);
            adapter.notifyDataSetChanged();
        } else {
            // The list is made INVISIBLE rather than GONE, so it keeps its layout space while
            // hidden.
            binding.workStatusList.setVisibility(View.INVISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.progressView.setVisibility(View.VISIBLE);
        }

        viewState = ViewState.PROGRESS;
    }

    final void showEmpty() {

        // In setup the adapter shows the state, otherwise the list, empty and progress views
        // are toggled
        if (setup != null || existingUser) {
            viewStates.set(0, ViewState.EMPTY);
            adapter.notifyDataSetChanged();
        } else {
            binding.workStatusList.setVisibility(View.INVISIBLE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.progressView.setVisibility(View.GONE);
        }

        viewState = ViewState.EMPTY;
    }

    private void setLoading(boolean value) {
        // While the whole view is in PROGRESS, the overlay is left alone and loading is not
        // recorded. For example, with viewState PROGRESS, setLoading(false) changes nothing and
        // the progress view stays visible.
        if (viewState != ViewState.PROGRESS) {
            binding.progressView.setVisibility(value ? View.VISIBLE : View.GONE);
            loading = value;
        }
    }

    /**
     * The scrolled flag makes the fade run only when the shadow state changes, but the orientation
     * is locked on every call, including each scroll event.
     */
    final void enableToolbarShadow() {
        if (!scrolled) {
            scrolled = true;
            ColorTransitions.fadeBackgroundIn(getActivity(), binding.toolbarLayout.toolbar);
        }
        ((OnboardingActivity) getActivity()).lockOrientation();
    }

    /**
     * Mirror of enableToolbarShadow: it fades out only when the shadow is shown, and it unlocks
     * the orientation on every call.
     */
    final void disableToolbarShadow() {
        if (scrolled) {
            scrolled = false;
            ColorTransitions.fadeBackgroundOut(getActivity(), binding.toolbarLayout.toolbar);
        }
        ((OnboardingActivity) getActivity()).unlockOrientation();
    }

    /**
     * With setup, the statuses come straight from the setup's list URL. Without it, a session is
     * needed first, so the work goes through the application's session queue.
     */
    private void loadWorkStatuses() {

        if (NetworkUtils.isConnected(getActivity())) {

            showProgress();

            if (setup != null) {

                // Fetch work statuses
                UserApi.fetchWorkStatuses(setup.getWorkStatusListUrl(), null,
                        getActivity(), TAG,
                        workStatusesListener,
                        workStatusesErrorListener);
            } else {
                // Fetch the session first
                BetterCompanyApplication.getInstance().runWhenSessionReady(
                        new SessionListener3(this));
            }

        } else {

            // Show error message and empty view
            showErrorDialog(1);

            // When offline, the retry dialog (code 1, which calls this method again) is shown over
            // the empty state.
            showEmpty();
        }
    }

    /**
     * Shows the overlay and cancels every pending request tagged with TAG before sending. Setup
     * mode patches the setup URL stored in preferences, and the other modes patch the profile
     * through WorkStatusSessionCallback.
     */
    private void saveWorkStatus(WorkStatusEntity workStatus) {

        if (NetworkUtils.isConnected(getActivity())) {

            // Show loading view
            setLoading(true);

            // Cancel any pending requests for this fragment
            BetterCompanyApplication.getInstance().cancelPendingRequests(TAG);

            if (setup != null) {
                // Only this branch sets saving. The session-based path leaves it as it was.
                saving = true;

                AppPreferences appPreferences = new AppPreferences(getActivity());

                // Update the user's work status
                UserApi.patchWorkStatus(appPreferences.getSetupUrl(), workStatus,
                        getActivity(), TAG,
                        new UpdateWorkStatusResponseListener(this, workStatus),
                        updateWorkStatusesErrorListener);
            } else {

                // Update the user's work status
                BetterCompanyApplication.getInstance().runWhenSessionReady(
                        new WorkStatusSessionCallback(this, workStatus));
            }

        } else {

            // When offline, only a toast is shown. The overlay is not shown, and saving is left
            // unchanged.
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the chosen work status URL and the stored title URL to the setup's profile creation
     * URL, so setup must be non-null. It is reached through the static createProfile bridge.
     */
    private void createProfile(WorkStatusEntity workStatus) {

        if (NetworkUtils.isConnected(getActivity())) {

            // Create a profile with all the setup selections
            ProfileSendEntity profileSend = new ProfileSendEntity();
            profileSend.setWorkStatusUrl(workStatus.getUrl());
            profileSend.setTitleUrl(titleUrl);
            UserApi.postAuthorization(setup.getCreateProfileUrl(), profileSend,
                    getActivity(), TAG, createProfileListener, createProfileErrorListener);

        } else {

            // Offline...
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();

            // Saving is cleared here because no response will arrive to clear it.
            saving = false;
        }
    }

    /**
     * Queues a FragmentSessionCallback on the application's session queue, and its task then
     * fetches the dashboard.
     */
    final void fetchSession() {

        if (NetworkUtils.isConnected(getActivity())) {
            BetterCompanyApplication.getInstance().runWhenSessionReady(
                    new FragmentSessionCallback(this)
            );

        } else {
            // Show error message
            showErrorDialog(2);

            // When offline, retry dialog 2 is shown and saving is cleared, because no callback
            // will run.
            saving = false;
        }
    }

    final void setupList() {

        // Only edit mode gets its own toolbar with a back arrow and a visible continue button,
        // because setup mode saves on tap instead.
        if (setup == null && !existingUser) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbarLayout.toolbar);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            ViewUtils.setupBackActionBar(getActivity(), actionBar,
                    getString(R.string.fragment_onboarding_work_status_toolbar));

            binding.buttonBar.setVisibility(View.VISIBLE);
            binding.continueButton.setVisibility(View.VISIBLE);

            // Save button
            binding.continueButton.setOnClickListener(new ContinueClickListener2(this));
        }

        // A newly inflated list has no adapter, so a new one is built after each view recreation.
        // The last argument tells the adapter whether the fragment is in edit mode.
        if (binding.workStatusList.getAdapter() == null) {
            adapter = new WorkStatusAdapter(viewStates, workStatuses, this, getActivity(),
                                            setup == null && !existingUser);
        } else {
            adapter.updateData(viewStates, workStatuses);
        }

        binding.workStatusList.setHasFixedSize(true);
        binding.workStatusList.setItemAnimator(new DefaultItemAnimator());
        binding.workStatusList.setAdapter(adapter);

        // Scroll events drive the toolbar shadow, the orientation lock and the one-time animation
        // switch.
        binding.workStatusList.addOnScrollListener(new WorkStatusScrollListener(this));
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.workStatusList.setLayoutManager(layoutManager);
    }

    /**
     * Targets this fragment, which implements ErrorDialogListener. The codes used here, 1 and 2,
     * are the ones onRetry handles.
     */
    private void showErrorDialog(int errorCode) {
        DialogFragment errorDialogFragment = ErrorDialogFragment.newInstance(errorCode);
        errorDialogFragment.setTargetFragment(this, 0);
        errorDialogFragment.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

}
