/*
 * Lets the user pick career sub-fields. It loads the field list, and when a sub-field is tapped it
 * fetches that sub-field's roles, opens the roles screen and applies the selection that screen
 * returns. With a setup entity or an existing user, progress, empty and content states go into the
 * adapter's single view-state row; otherwise the recycler, top frame and bottom frame are toggled
 * directly. reload() starts loading from the setup or the session, and each Volley reply comes
 * back through a small listener class. Retaining the instance keeps state and lists while views
 * are rebuilt.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.activity.OnboardingActivity;
import com.zalvidex.adapter.CareerFieldsAdapter;
import com.zalvidex.adapter.SubFieldSelectionListener;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.databinding.FragmentOnboardingFieldsBinding;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.entity.CareerFieldEntity;
import com.zalvidex.entity.CareerFieldListEntity;
import com.zalvidex.entity.CareerRoleEntity;
import com.zalvidex.entity.CareerRoleListEntity;
import com.zalvidex.entity.CareerSubFieldEntity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.entity.SetupEntity;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.ColorTransitions;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Receives sub-field taps, since it is passed to CareerFieldsAdapter as the selection listener,
 * and receives retry and dismiss calls as an ErrorDialogListener.
 */
public class OnboardingFieldsFragment extends DeferredFragment
                                      implements SubFieldSelectionListener,
                                                 ErrorDialogListener {
    public static final String TAG = OnboardingFieldsFragment.class.getSimpleName();

    /**
     * Null between onDestroyView and the next onCreateView. OnboardingSessionRunnable checks it
     * before sending a request.
     */
    FragmentOnboardingFieldsBinding binding;

    /**
     * The last state shown, written at the end of showContent, showProgress and showEmpty. While
     * it is null, or OFFLINE, onActivityCreated calls reload() instead of replaying a state.
     */
    private ViewState state;
    /**
     * Read from the argument_existing_user extra. Together with setup, it decides between the
     * adapter-row layout and the direct layout.
     */
    boolean existingUser;
    /**
     * When non-null, reload() fetches the setup and the career fields come from its list URL. When
     * null, the roles result is read from the dashboard profile instead.
     */
    SetupEntity setup;
    String titleUrl;
    DashboardEntity dashboard;
    /**
     * The sub-field tapped last. CareerRolesResponseRunnable fills its roles, and it is passed to
     * the roles screen.
     */
    CareerSubFieldEntity selectedSubField;

    /**
     * Saved selections, taken from setup or from the dashboard profile in onActivityResult.
     * markSelectedSubFields and markSelectedRoles compare against them by URL.
     */
    List<CareerSubFieldEntity> selectedSubFields;
    List<CareerRoleEntity> selectedRoles;
    List<CareerFieldEntity> fields = new ArrayList<>();
    /**
     * In the adapter-row layout, onCreate leaves exactly one entry here. The show methods
     * overwrite index 0 and never add to the list.
     */
    List<ViewState> viewStates = new ArrayList<>();
    /**
     * A single placeholder object, reset in onCreate and handed to the adapter together with
     * viewStates and fields.
     */
    List<Object> items = new ArrayList<>();
    CareerFieldsAdapter adapter;

    /**
     * True while the list is scrolled away from its top. onCreateView uses it to re-lock
     * orientation after the view is rebuilt.
     */
    private boolean helpShown = false;
    /**
     * Recorded by setFooterVisible so that onActivityCreated can restore the footer on a new view.
     */
    private boolean footerVisible = false;
    /**
     * Whether any sub-field is marked selected, recomputed by updateHasSelectedField. It controls
     * the next button and whether onDonePressed lets the user leave.
     */
    boolean hasSelectedField = false;

    private com.android.volley.Response.Listener<CareerRoleListEntity> careerRolesListener =
            new CareerRolesListener(this);

    private com.android.volley.Response.ErrorListener careerRolesErrorListener = new CareerRolesErrorListener(this);

    com.android.volley.Response.ErrorListener dashboardErrorListener = new DashboardErrorListener(this);

    private com.android.volley.Response.ErrorListener setupErrorListener = new SetupErrorListener(this);

    com.android.volley.Response.Listener<CareerFieldListEntity> careerFieldsListener =
            new CareerFieldsSuccessListener(this);

    com.android.volley.Response.ErrorListener careerFieldsErrorListener = new CareerFieldsErrorListener(this);

    com.android.volley.Response.Listener<DashboardEntity> dashboardListener =
            new DashboardSuccessListener(this);

    private com.android.volley.Response.Listener<SetupEntity> setupListener =
            new SetupSuccessListener(this);

    /**
     * The keys must match those read by restoreArguments. A null setup or dashboard is still
     * stored under its key, so restoreArguments then sets that field to null.
     */
    public static OnboardingFieldsFragment newInstance(SetupEntity setup, DashboardEntity dashboard, String titleUrl) {
        OnboardingFieldsFragment fragment = new OnboardingFieldsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("argument_setup",setup);
        arguments.putParcelable("argument_dashboard", dashboard);
        arguments.putString("argument_title_url",titleUrl);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Because the instance is retained, onCreate runs once across configuration changes, while
        // onCreateView and onActivityCreated run again for each new view.
        setRetainInstance(true);

        //Check for arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            restoreArguments(arguments);
        }
        // Intent extras are read after the arguments, so a key present in both ends up with the
        // extra's value.
        Bundle data = getActivity().getIntent().getExtras();
        if (data != null) {
            restoreArguments(data);
        }

        // Only the adapter-row layout gets a state row; the direct layout leaves viewStates empty.
        if(setup != null || existingUser) {
            viewStates.clear();
            viewStates.add(ViewState.CONTENT);
        }


        items.clear();
        items.add(new Object());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_fields, container, false);

        // Reapplies the orientation lock that onScrolledDown set before the view was rebuilt. The
        // host activity must be an OnboardingActivity for this cast to work.
        if (helpShown) {
            ((OnboardingActivity) getActivity()).lockOrientation();
        } else {
            ((OnboardingActivity) getActivity()).unlockOrientation();
        }

        setupLayoutManager();

        ViewUtils.hideKeyboard(getActivity());

        // The analytics view name tells onboarding, where setup is present, apart from editing.
        if(setup != null){
            AnalyticsTracker.trackView((Context) getActivity(), "onboarding-fields", (JSONObject) null);
        }
        else{
            AnalyticsTracker.trackView((Context) getActivity(), "edit-fields", (JSONObject) null);
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();

        // A state from a previous view is replayed. A first creation, where state is null, or an
        // OFFLINE state triggers a fresh load instead.
        if (state != null && state != ViewState.OFFLINE) {
            if (state == ViewState.CONTENT) {
                showContent();
            } else if (state == ViewState.PROGRESS) {
                showProgress();
            } else if (state == ViewState.EMPTY) {
                showEmpty();
            }
        } else {
            reload();
        }

        // The footer and the next button are restored from fields that survive view recreation.
        setFooterVisible(footerVisible);
        binding.nextButton.setVisibility(hasSelectedField ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 73:
                // On RESULT_OK, data is expected to carry the updated extras. When setup comes
                // back null, dashboard must be non-null so its profile can be read.
                if (resultCode == Activity.RESULT_OK) {
                    //Get the updated setup
                    setup = data.getParcelableExtra("argument_setup");

                    //Get the updated dashboard
                    dashboard = data.getParcelableExtra("argument_dashboard");

                    if (setup != null) {
                        selectedSubFields = setup.getCareerSubField();
                        selectedRoles = setup.getCareerRoles();
                    } else {
                        selectedSubFields = dashboard.getProfile().
                                getCareerSubFieldsList();
                        selectedRoles = dashboard.getProfile().getCareerRolesList();
                    }

                    // Selection flags are refreshed before hasSelectedField is recomputed, because
                    // updateHasSelectedField reads those flags.
                    markSelectedSubFields();

                    updateHasSelectedField();
                    binding.nextButton.setVisibility(hasSelectedField ? View.VISIBLE : View.GONE);
                    // adapter is null if setupViews has not run yet; otherwise the existing
                    // adapter receives the updated lists.
                    if(adapter == null) {
                        setupViews();
                    }
                    else {
                        adapter.updateData(viewStates, fields, items, this);
                    }
                    // Outside onboarding, the updated dashboard is handed back as this activity's
                    // result.
                    if(setup == null) {
                        Intent intent = new Intent();
                        intent.putExtra("argument_dashboard", dashboard);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                    }
                }
                break;
            // Request code 77 navigates back whatever its result code is.
            case 77:
                getActivity().onBackPressed();
                break;
        }
    }


    @Override
    public void onSubFieldSelected(CareerSubFieldEntity entity) {
        // Stored so that the roles response and the roles screen both use this same sub-field.
        selectedSubField = entity;

        loadRoles(selectedSubField.getRolesUrl());
    }

    @Override
    public void onRetry(int code) {
        // Only code 1, from loadCareerFields, reloads. Codes 2 and 3, from loadSession and
        // loadSetup, fall through without any action.
        switch (code) {
            case 1:
                reload();
                break;
        }
    }

    @Override
    public void onDismissed() {
    }

    /**
     * With no fields loaded, the screen can always be left. Otherwise at least one selected
     * sub-field is required, and without one a toast asks the user to select.
     */
    public void onDonePressed() {
        if(fields.isEmpty()){
            getActivity().finish();
        }
        else {
            if(hasSelectedField) {
               getActivity().finish();
            }
            else {
                Toast.makeText(getActivity(), R.string.fragment_onboarding_fields_select, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Clears every sub-field's flag and sets it again only when its URL matches a saved selection.
     * For example, saved URLs a and c against sub-fields a, b and c mark a and c and clear b.
     * selectedSubFields must be non-null.
     */
    final void markSelectedSubFields() {

        for (CareerFieldEntity field : fields) {
            for (CareerSubFieldEntity subField : field.getSubFieldList()) {
                subField.setSelected(false);
                for (CareerSubFieldEntity selectedSubField : selectedSubFields) {
                    if (selectedSubField.getUrl().
                            equals(subField.getUrl())) {
                        subField.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only sets flags and never clears them; each saved role marks the first role of
     * selectedSubField with the same URL. It needs selectedRoles and selectedSubField's roles to
     * be filled, which is why CareerRolesResponseRunnable sets the roles first.
     */
    final void markSelectedRoles() {
        //Go over all the selected roles
        for (CareerRoleEntity selectedRole : selectedRoles) {
            //Go over all the roles
            for (CareerRoleEntity role : selectedSubField.getRoles()) {
                //Compare the urls
                if (selectedRole.getUrl().equals(role.getUrl())) {
                    role.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * Each field is overwritten only when its key is present; missing keys leave the current
     * value.
     */
    private void restoreArguments(Bundle data) {

        if (data.containsKey("argument_setup")) {
            setup = (SetupEntity) data.get("argument_setup");
        }

        if (data.containsKey("argument_title_url")) {
            titleUrl = (String) data.get("argument_title_url");
        }

        if (data.containsKey("argument_dashboard")) {
            dashboard = (DashboardEntity) data.get("argument_dashboard");
        }

        if (data.containsKey("argument_existing_user")) {
            existingUser = (Boolean) data.get("argument_existing_user");
        }
    }

    /**
     * In the direct layout, content means the list is shown and both frames are hidden. In the
     * adapter-row layout only the state row changes, and the adapter is told to redraw.
     */
    final void showContent() {

        //Update the layout views directly
        if(setup == null && !existingUser) {
            binding.fieldsRecycler.setVisibility(View.VISIBLE);
            binding.topFrame.setVisibility(View.GONE);
            binding.bottomFrame.setVisibility(View.GONE);
        }
        //Update the state row of the adapter
        else {
            viewStates.set(0, ViewState.CONTENT);
            adapter.notifyDataSetChanged();
        }

        state = ViewState.CONTENT;
    }

    /**
     * In the direct layout, the bottom frame acts as the loading indicator. The list is made
     * INVISIBLE rather than GONE, so it keeps its space.
     */
    private void showProgress() {
        //Update the layout views directly
        if(setup == null && !existingUser) {
            binding.fieldsRecycler.setVisibility(View.INVISIBLE);
            binding.topFrame.setVisibility(View.GONE);
            binding.bottomFrame.setVisibility(View.VISIBLE);

        }
        //Update the state row of the adapter
        else {
            viewStates.set(0, ViewState.PROGRESS);
            adapter.notifyDataSetChanged();
        }

        // Once state is PROGRESS, setFooterVisible ignores its calls, so the frame stays as set
        // here until another show method runs.
        state = ViewState.PROGRESS;
    }

    /**
     * The top frame serves as the empty view in the direct layout. Offline loads and session
     * errors end here.
     */
    final void showEmpty() {

        //Update the layout views directly
        if(setup == null && !existingUser) {
            binding.fieldsRecycler.setVisibility(View.INVISIBLE);
            binding.topFrame.setVisibility(View.VISIBLE);
            binding.bottomFrame.setVisibility(View.GONE);
        }
        //Update the state row of the adapter
        else {
            viewStates.set(0, ViewState.EMPTY);
            adapter.notifyDataSetChanged();
        }

        state = ViewState.EMPTY;
    }

    /**
     * Ignored while loading, and then the flag is not recorded either. For example,
     * setFooterVisible(false) during PROGRESS leaves the bottom frame visible and footerVisible
     * unchanged.
     */
    void setFooterVisible(boolean visible) {
        if (state != ViewState.PROGRESS) {
            binding.bottomFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
            footerVisible = visible;
        }
    }

    /**
     * Static form for callers that hold a fragment reference; it delegates to the instance method.
     */
    static void setFooterVisible(OnboardingFieldsFragment fragment, boolean visible) {
        fragment.setFooterVisible(visible);
    }

    /**
     * Fades the toolbar background in only on the first scroll away from the top, but locks
     * orientation on every call.
     */
    final void onScrolledDown() {
        if (!helpShown) {
            helpShown = true;
            ColorTransitions.fadeBackgroundIn(getActivity(), binding.toolbarTransparent.toolbar);
        }
        ((OnboardingActivity) getActivity()).lockOrientation();
    }

    /**
     * Fades the toolbar back out only if help was shown, and unlocks orientation on every call.
     */
    final void onScrolledToTop() {
        if (helpShown) {
            helpShown = false;
            ColorTransitions.fadeBackgroundOut(getActivity(), binding.toolbarTransparent.toolbar);
        }
        ((OnboardingActivity) getActivity()).unlockOrientation();
    }

    /**
     * With a setup present, the setup is fetched again; otherwise the dashboard is reached through
     * the session.
     */
    private void reload(){
        if(setup != null){
            loadSetup();
        }
        else {
            loadSession();
        }
    }

    /**
     * With a setup, the list URL comes from it and no token is sent. Otherwise the request waits
     * for the session through SessionListener2.
     */
    final void loadCareerFields() {
        if (NetworkUtils.isOnline(getActivity())) {
            if(setup != null) {
                UserApi.fetchCareerFields(setup.getCareerFieldsListUrl(),
                                          null,
                                          getActivity(),
                                          TAG,
                                          careerFieldsListener,
                                          careerFieldsErrorListener);
            }
            else {
                //Wait for the session
                BetterCompanyApplication.getInstance().
                        runWhenSessionReady(
                                new SessionListener2(this));
            }
        } else {
            showErrorDialog(1);
            showEmpty();
        }
    }

    /**
     * Shows the footer as a loading indicator before requesting. When offline it only shows a
     * toast and changes no state.
     */
    private void loadRoles(String rolesUrl) {
        if (NetworkUtils.isOnline(getActivity())) {

            setFooterVisible(true);

            // Cancels requests still pending under TAG, which also covers any setup, dashboard or
            // field request sent with this tag.
            BetterCompanyApplication.getInstance().cancelPendingRequests(TAG);

            AppPreferences pref = new AppPreferences(getActivity());
            UserApi.fetchCareerRoles(rolesUrl,
                                     pref.getSessionToken(),
                                     getActivity(),
                                     TAG,
                                     careerRolesListener,
                                     careerRolesErrorListener);
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Progress is shown before waiting. OnboardingSessionListener then either fetches the
     * dashboard or, on error, shows the empty state.
     */
    private void loadSession() {
        if (NetworkUtils.isOnline(getActivity())) {
            showProgress();
            BetterCompanyApplication.getInstance().
                    runWhenSessionReady(
                            new OnboardingSessionListener(this));
        } else {
            showErrorDialog(2);
            showEmpty();
        }
    }

    private void loadSetup() {
        if (NetworkUtils.isOnline(getActivity())) {
            showProgress();
            AppPreferences pref = new AppPreferences(getActivity());
            UserApi.fetchSetup(pref.getSetupUrl(),
                                           getActivity(),
                                           TAG,
                                           setupListener,
                                           setupErrorListener);
        } else {
            showErrorDialog(3);
            showEmpty();
        }
    }

    /**
     * The toolbar, done title and content frame are set only in the direct layout. A new adapter
     * is built when the recycler has none, as after a view rebuild; otherwise the current adapter
     * is refreshed. The scroll and click listeners are attached on every call.
     */
    final void setupViews() {

        //Only when there is no setup and the user is not an existing one
        if(setup == null && !existingUser) {
            ((AppCompatActivity) getActivity()).
                    setSupportActionBar(binding.toolbarTransparent.toolbar);

            ActionBar actionBar = ((AppCompatActivity) getActivity()).
                    getSupportActionBar();

            ViewUtils.setupBackActionBar(getActivity(),
                                         actionBar,
                                         getString(R.string.fragment_onboarding_fields_toolbar));

            binding.contentFrame.setVisibility(View.VISIBLE);

            binding.nextIcon.setVisibility(View.GONE);

            binding.nextTitle.setText(R.string.fragment_onboarding_fields_done);

        }

        //Set up the fields recycler
        if (binding.fieldsRecycler.getAdapter() == null) {
            adapter = new CareerFieldsAdapter(viewStates,
                                              fields,
                                              items,
                                              this,
                                              getActivity());
        }
        else {
            adapter.updateData(viewStates,
                               fields,
                               items,
                               this);
        }

        binding.fieldsRecycler.setHasFixedSize(true);
        binding.fieldsRecycler.setAdapter(adapter);
        binding.fieldsRecycler.addOnScrollListener(new OnboardingScrollListener(this));
        binding.nextButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Stops at the first selected sub-field through the labelled break. It stays false when fields
     * is empty.
     */
    final void updateHasSelectedField() {

        hasSelectedField = false;
        out:
        for(CareerFieldEntity item: fields) {

            for(CareerSubFieldEntity subField: item.getSubFieldList()) {

                if(subField.isSelected()) {
                    hasSelectedField = true;
                    break out;
                }

            }
        }

    }

    private void setupLayoutManager() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.fieldsRecycler.setLayoutManager(layoutManager);
    }


    /**
     * The code identifies which load failed: 1 for fields, 2 for session and 3 for setup. This
     * fragment is set as the dialog's target.
     */
    private void showErrorDialog(int code) {

        DialogFragment dialog = ErrorDialogFragment.newInstance(code);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }
}
