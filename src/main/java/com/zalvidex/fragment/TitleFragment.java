/*
 * Screen for choosing a job title in three modes: onboarding (a setup entity is present), an
 * existing user editing their title, and a standalone edit screen. Pressing Done runs createTitle,
 * which searches titles at the setup's titles URL or, with no setup, once the app session is
 * ready. handleTitleList then shows a not-allowed banner, saves a single exact match, offers to
 * create the typed title, or lists suggestions. Saving goes through updateSelectedTitle for a
 * listed title or sendTitle for new text. The helper listener classes in this package read and
 * call this class's package-private members. Every request first cancels pending requests tagged
 * TAG.
 */
package com.zalvidex.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.zalvidex.adapter.TitleAdapter;
import com.zalvidex.adapter.TitleClickListener;
import com.zalvidex.api.TitleApi;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.databinding.FragmentOnboardingTitleBinding;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.entity.LocationEntity;
import com.zalvidex.entity.SetupEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.entity.TitleEntity;
import com.zalvidex.entity.TitleListEntity;
import com.zalvidex.entity.TitleSelectEntity;
import com.zalvidex.entity.TitleSendEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***** Loading titles ****/
public class TitleFragment extends DeferredFragment implements TitleClickListener {
    /**
     * Used as the Volley request tag, which lets onDestroy and each new request cancel this
     * fragment's requests, and also as the log prefix.
     */
    public static final String TAG = TitleFragment.class.getSimpleName();
    /**
     * Replaced in each onCreateView and nulled in onDestroyView; some deferred callbacks check it
     * before writing to views.
     */
    FragmentOnboardingTitleBinding binding;
    /**
     * Non-null only in onboarding mode. It chooses the API URL, the analytics location and the
     * next step throughout this screen and its helpers.
     */
    SetupEntity setupEntity;
    private DashboardEntity dashboardEntity;
    /**
     * Read only from a bundle key that newInstance never sets, so it arrives through the
     * activity's intent extras. It picks the existing-user prefill and the fields step after a
     * save.
     */
    boolean isExistingUser;
    /**
     * The last text accepted on Done; it is posted as a new title when no suggestion is chosen.
     */
    String jobTitle;
    /**
     * Cleared on every search result. A list tap or a single exact match sets it, and
     * updateSelectedTitle, showNextStep and DashboardResponseRunnable2 dereference it.
     */
    TitleEntity selectedTitle;
    private TitleAdapter titleAdapter;
    /**
     * Records PROGRESS or CONTENT so onActivityCreated can restore the same overlay after the
     * retained fragment gets a new view.
     */
    private ViewState viewState = null;
    /**
     * Placeholder rows for the adapter: one plain Object while a list is shown, empty before any
     * list. onViewStateRestored uses it to decide whether to show suggestions again.
     */
    private List<Object> listItems = new ArrayList<>();
    /**
     * Suggestions from the latest search; onTitleClicked indexes into it through the adapter's
     * position mapping.
     */
    private List<TitleEntity> titleList = new ArrayList<>();
    /**
     * One instance shared by setUpViews and onTitleClicked, so the same watcher can be removed and
     * re-added.
     */
    private TextWatcher titleTextWatcher = new TitleTextWatcher(this);
    /**
     * The Volley callbacks are created once and reused by every request. The shown ones pass their
     * work to runWhenReady instead of touching the views at once.
     */
    com.android.volley.Response.ErrorListener titleListErrorListener = new TitleListErrorListener(this);
    com.android.volley.Response.ErrorListener
        updateTitleErrorListener = new UpdateTitleErrorListener(this);
    com.android.volley.Response.ErrorListener
        createTitleErrorListener = new CreateTitleErrorListener(this);
    com.android.volley.Response.Listener<StatusEntity>
        titleSelectResponseListener = new DashboardResponseListener2(this);
    com.android.volley.Response.Listener<LocationEntity>
        locationResponseListener = new LocationResponseListener(this);
    com.android.volley.Response.Listener<TitleListEntity>
        titleListResponseListener = new TitleListResponseListener(this);


    /**
     * Stores both entities as parcelables under the keys readArguments looks for. Either one may
     * be null; for example, a null setup entity gives the non-onboarding modes.
     */
    public static TitleFragment newInstance(SetupEntity setupEntity,
                                            DashboardEntity dashboardEntity) {
        final TitleFragment fragment = new TitleFragment();
        final Bundle arguments = new Bundle();
        arguments.putParcelable("argument_setup", setupEntity);
        arguments.putParcelable("argument_dashboard",
            dashboardEntity);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance keeps fields such as viewState, listItems and titleList across
        // rotation, while the binding is rebuilt with the view.
        setHasOptionsMenu(true);
        setRetainInstance(true);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            readArguments(arguments);
        }
        // Intent extras are read after the arguments, so a key present in both takes the intent's
        // value.
        Bundle bundleActivity = getActivity().getIntent().getExtras();
        if (bundleActivity != null){
            readArguments(bundleActivity);
        }

        // The screen view is logged once per fragment creation, named by mode.
        if(setupEntity != null){
            AnalyticsTracker.trackView(getActivity(), "onboarding-title", null);
        } else{
            AnalyticsTracker.trackView(getActivity(), "edit-title", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_onboarding_title, container, false);
        // The layout manager needs the new binding, so it is set after inflation and again for
        // every new view.
        setUpLayoutManager();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // Null and OFFLINE are treated like CONTENT. A retained PROGRESS state shows the progress
        // frame again, because a request started before the rotation may still answer.
        if (viewState == null || viewState == ViewState.OFFLINE) {
            setUpViews();
            showContent();
        } else if (viewState == ViewState.CONTENT) {
            setUpViews();
            showContent();
        } else if (viewState == ViewState.PROGRESS) {
            setUpViews();
            showProgress();
        }
    }

    /**
     * The input's restored text goes through the watcher, which hides the suggestions, so a kept
     * list is shown again only after it.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // listItems gets its placeholder only in handleTitleList's list branch, so an empty
        // listItems means there are no suggestions to restore.
        if (viewState == ViewState.CONTENT && !listItems.isEmpty()) {
            showTitleList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained fragment drops its view binding; callbacks that arrive later see null.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only when the fragment itself is destroyed, not on rotation, so requests started
        // before a rotation can still answer.
        BetterCompanyApplication.getInstance().cancelPendingRequests(TAG);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        setUserVisibleHint(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu,
                                    final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /*
    * (non-Javadoc)
    *
    * @see
    * android.support.v4.app.Fragment#onOptionsItemSelected(android.view.MenuItem
    * )
    */
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        boolean eventConsumed;
        switch (menuItem.getItemId()) {
            // The toolbar's up arrow, set up in standalone edit mode, behaves like back.
            case android.R.id.home:
                getActivity().onBackPressed();
                eventConsumed = true;
                break;
            default:
                eventConsumed = super.onOptionsItemSelected(menuItem);
        }
        return eventConsumed;
    }

    @Override
    public void onTitleClicked(final int position) {
        //Analytics
        if(setupEntity != null){
            // Analytics location follows the mode: onboarding-title with a setup entity,
            // edit-title otherwise.
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("location", "onboarding-title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "select-title", jsonObj);
        }else{
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("location", "edit-title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(getActivity(), "select-title", jsonObj);
        }

        //Job title selected
        selectedTitle = titleList.get(titleAdapter.getTitlePosition(position));
        // The adapter turns the row position into an index in titleList. The watcher is detached
        // while the name is written, so this programmatic change is not handled as typing, and it
        // is reattached afterwards.
        binding.input.removeTextChangedListener(titleTextWatcher);
        binding.input.setText(selectedTitle.getName());
        // Places the cursor after the inserted name.
        binding.input.setSelection(binding.input.getText().length());
        binding.input.addTextChangedListener(titleTextWatcher);
    }

    /**
     * Replaces the onboarding content container with the fields step for the selected title's URL
     * and adds this screen to the back stack, so back returns here. selectedTitle must be
     * non-null.
     */
    final void showNextStep()
    {
        OnboardingFieldsFragment fragment = OnboardingFieldsFragment.newInstance(setupEntity,
            dashboardEntity, selectedTitle.getTitleUrl());
        getFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right).replace(
            R.id.activity_onboarding_content, fragment, OnboardingFieldsFragment.TAG).addToBackStack(null)
            .commit();
    }

    /**
     * Each key is read only when present, so a bundle read later keeps earlier values for keys it
     * lacks.
     */
    private void readArguments(Bundle arguments) {
        if (arguments.containsKey("argument_setup")) {
            setupEntity = (SetupEntity)arguments.get("argument_setup");
        }
        if (arguments.containsKey("argument_dashboard")) {
            dashboardEntity = (DashboardEntity)arguments.get("argument_dashboard");
        }
        if (arguments.containsKey("argument_existing_user")) {
            // The value is unboxed from Boolean; a value of another type would throw
            // ClassCastException.
            isExistingUser = (boolean)arguments.get("argument_existing_user");
        }
    }

    /**
     * Posts the text as a new title. Offline, only a long toast is shown and the view state does
     * not change.
     */
    void sendTitle(final String title) {
        if (NetworkUtils.isOnline(getActivity())) {
            showProgress();
            // Older search or save requests under TAG are dropped, so their responses cannot
            // arrive after this request starts.
            BetterCompanyApplication.getInstance().cancelPendingRequests(TAG);

            if (setupEntity != null){
                final TitleSendEntity entity = new TitleSendEntity(title);
                // Onboarding posts to the setup's titles URL with no session token, and the answer
                // goes to locationResponseListener. The other modes hand the title to
                // SessionCallback3 once the app session is ready.
                TitleApi.postTitle(setupEntity.getTitlesUrl(), entity, null, getActivity(), TAG,
                    locationResponseListener, createTitleErrorListener);
            }else{
                BetterCompanyApplication.getInstance().runWhenSessionReady(new SessionCallback3(this, title));
            }
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast,
                Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves selectedTitle by its URL, so selectedTitle must be set before this call. Offline, only
     * a toast is shown.
     */
    final void updateSelectedTitle() {
        if (NetworkUtils.isOnline(getActivity())) {
            showProgress();
            BetterCompanyApplication.getInstance().cancelPendingRequests(TAG);

            if (setupEntity != null) {
                TitleSelectEntity titleSelectEntity = new TitleSelectEntity();
                titleSelectEntity.setTitleUrl(selectedTitle.getTitleUrl());
                // The PATCH goes to the setup URL stored in preferences, not to a URL taken from
                // setupEntity. Success reaches DashboardResponseRunnable2 and failure
                // UpdateTitleErrorRunnable.
                String profileUrl = new AppPreferences(getActivity())
                    .getSetupUrl();
                TitleApi.patchTitle(profileUrl, titleSelectEntity, null,
                    getActivity(), TAG, titleSelectResponseListener, updateTitleErrorListener);
            }else{
                // Outside onboarding, ProfileSessionCallback performs the save once the session is
                // ready.
                BetterCompanyApplication.getInstance().runWhenSessionReady(new ProfileSessionCallback(this));
            }
        }
        else {
            Toast.makeText(getActivity(), R.string.global_offline_toast,
                Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Searches titles matching the text. Results arrive at titleListResponseListener and failures
     * at TitleListErrorRunnable. Offline, only a toast is shown.
     */
    final void createTitle(String title) {
        if (NetworkUtils.isOnline(getActivity())) {
            showProgress();
            BetterCompanyApplication.getInstance().cancelPendingRequests(TAG);

            // Onboarding searches the setup's titles URL with no session token. The other modes
            // wait for the session, and SessionResponseListener then searches the session's titles
            // URL.
            if (setupEntity != null) {
                TitleApi.fetchTitles(setupEntity.getTitlesUrl(),
                    title, null, getActivity(), TAG,
                    titleListResponseListener, titleListErrorListener);
            }else{
                BetterCompanyApplication.getInstance().runWhenSessionReady(new SessionResponseListener(this, title));
            }
        }
        else {
            Toast.makeText(getActivity(), R.string.global_offline_toast,
                Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the progress frame and records CONTENT. It needs a live binding.
     */
    final void showContent() {
        binding.contentContainer.setVisibility(View.VISIBLE);
        binding.frame.setVisibility(View.GONE);
        viewState = ViewState.CONTENT;
    }

    /**
     * Shows the progress frame over the still visible content and records PROGRESS for
     * onActivityCreated.
     */
    private void showProgress() {
        binding.contentContainer.setVisibility(View.VISIBLE);
        binding.frame.setVisibility(View.VISIBLE);
        viewState = ViewState.PROGRESS;
    }

    /**
     * Picks one of four outcomes, tested in this order: empty list, a single forbidden title, a
     * single exact match, anything else. For example, a one-item list that is both forbidden and
     * an exact match shows the banner, and a one-item list that is neither is listed as a
     * suggestion.
     */
    private void handleTitleList(TitleListEntity titleListEntity) {
        // Cleared first, so a row picked in an earlier search is never saved for new text.
        selectedTitle = null;
        if (titleListEntity.getTitleList().isEmpty()) {

                // Standalone edit (no setup and not an existing user) labels the button as save
                // with no icon. The other modes show the my-title label with its icon.
                if (setupEntity == null && !isExistingUser) {
                    binding.doneIcon.setVisibility(View.GONE);
                    binding.doneTitle
                        .setText(R.string.fragment_onboarding_titles_save);
                } else {
                    binding.doneIcon.setVisibility(View.VISIBLE);
                    binding.doneTitle
                        .setText(R.string.fragment_onboarding_titles_my_title);
                }
                // No results: a purple button posts the typed text through
                // ThisIsMyTitleClickListener.
                binding.done.setBackgroundColor(ContextCompat.getColor(
                    getActivity(),
                    R.color.onboarding_bottom_purple));
                binding.done.setVisibility(View.VISIBLE);
                binding.done.setOnClickListener(new ThisIsMyTitleClickListener(this));

        }else if(titleListEntity.getTitleList().size()==1 && titleListEntity.getTitleList().get(0).isForbidden()){
            // A single forbidden title turns the bar into a red not-allowed banner with no click
            // handler, so the text cannot be submitted from it.
            binding.doneTitle.setText(R.string.fragment_onboarding_titles_not_allowed);
            binding.done.setBackgroundColor(ContextCompat.getColor(
                    getActivity(),
                    R.color.onboarding_bottom_red));
            binding.done.setVisibility(View.VISIBLE);
            binding.doneIcon.setVisibility(View.GONE);
            binding.done.setOnClickListener(null);

            if (setupEntity != null) {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("location", "onboarding-title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "not-allowed", jsonObj);
            }else{
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("location", "edit-title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "not-allowed", jsonObj);
            }
        }
        else if(titleListEntity.getTitleList().size()==1 && titleListEntity.getTitleList().get(0).isExactMatch()) {
            // A single exact match is saved at once, without showing a list; success then leads to
            // DashboardResponseRunnable2.
            selectedTitle = titleListEntity.getTitleList().get(0);
            updateSelectedTitle();
        }


        else {
            // One placeholder Object goes into listItems ahead of the titles, and setUpTitleList
            // passes both lists to the adapter.
            listItems.clear();
            listItems.add(new Object());
            // titleList takes the response's list itself, so onTitleClicked indexes the latest
            // results.
            titleList = titleListEntity.getTitleList();
            showTitleList();
        }
    }

    /**
     * Refreshes the adapter, shows the suggestions header and makes the bottom bar a purple button
     * handled by ContinueClickListener. It needs a live binding, and onViewStateRestored also
     * calls it after rotation.
     */
    private void showTitleList() {
        setUpTitleList();

        if (setupEntity == null && !isExistingUser) {
            binding.doneIcon.setVisibility(View.GONE);
            binding.doneTitle
                .setText(R.string.fragment_onboarding_titles_save);
        } else {
            binding.doneIcon.setVisibility(View.VISIBLE);
            binding.doneTitle
                .setText(R.string.fragment_onboarding_titles_my_title);
        }
        binding.suggested.setVisibility(View.VISIBLE);
        binding.done.setBackgroundColor(ContextCompat.getColor(
            getActivity(),
            R.color.onboarding_bottom_purple));
        binding.done.setVisibility(View.VISIBLE);
        binding.done.setOnClickListener(new ContinueClickListener(this));
    }

    /**
     * Package-level entry point that lets helper classes in this package reach the private
     * handleTitleList.
     */
    static void handleTitleList(TitleFragment fragment, TitleListEntity titleListEntity) {
        fragment.handleTitleList(titleListEntity);
    }

    /**
     * Prefills the input for the current mode, then installs the watcher, filter, Done handler and
     * clear button on the current binding. The activity is cast to OnboardingActivity, so another
     * host would throw here. Existing-user mode reads the title from the dashboard entity's
     * profile, so that entity must be present.
     */
    private void setUpViews() {
        ((OnboardingActivity)getActivity()).unlockOrientation();

        //Show existing title during onboarding
        if (setupEntity != null) {
            //Existing title field - job title exists

            if(setupEntity.getTitle()!=null){
                // Onboarding prefills the setup's current title only if it has one, and a one-shot
                // focus listener hides the heading on first focus.
                binding.input.setText(setupEntity.getTitle().getName());
                binding.input.setSelection(binding.input.length());
                binding.inputClear.setVisibility(View.VISIBLE);
            }

            //Hide placeholder and description when focusing on input field
            binding.input.setOnFocusChangeListener(new OnboardingTitleFocusListener(this));
        } else if (isExistingUser) {
            //When editing
            binding.input.setText(dashboardEntity.getProfile().getTitle()
                .getName());
            // Puts the cursor after the existing user's current title.
            binding.input.setSelection(binding.input.length());
            binding.inputClear.setVisibility(View.VISIBLE);

            //Hide placeholder and description when focusing on input field
            binding.input.setOnFocusChangeListener(new ExistingUserTitleFocusListener(this));

        } else {
            //Get title from preferences
            binding.title.setVisibility(View.GONE);
            // Standalone edit: the heading is hidden and the text comes from the title that
            // DashboardResponseRunnable2 cached in preferences after an earlier save.
            binding.description.setVisibility(View.GONE);
            AppPreferences appPreferences = new AppPreferences(getActivity());
            binding.input.setText(appPreferences.getTitle());
            binding.input.setSelection(binding.input.length());
            binding.inputClear.setVisibility(View.VISIBLE);

            // Only this mode shows the input container and installs its own toolbar with a back
            // arrow labelled Job Title.
            binding.inputContainer.setVisibility(View.VISIBLE);
            ((AppCompatActivity) getActivity())
                .setSupportActionBar(binding.toolbar.toolbar);
            final ActionBar actionBar = ((AppCompatActivity) getActivity())
                .getSupportActionBar();
            ViewUtils.setupBackActionBar(getActivity(), actionBar, "Job Title");
        }

        // Removing before adding keeps a single watcher registered even if setUpViews runs again
        // on the same input.
        binding.input.removeTextChangedListener(titleTextWatcher);
        binding.input.addTextChangedListener(titleTextWatcher);
        //Reject surrogate characters and symbols in the input
        JobTitleInputFilter input = new JobTitleInputFilter(this);

        // setFilters replaces the input's whole filter array with this one filter.
        binding.input.setFilters(new InputFilter[] {input});
        binding.input.setOnEditorActionListener(new JobTitleEditorActionListener(this));
        binding.inputClear.setOnClickListener(new ClearTitleClickListener(this));
    }

    /**
     * Builds a new adapter when the RecyclerView has none, which happens the first time and after
     * every view recreation; otherwise it pushes the new lists into the existing adapter.
     */
    private void setUpTitleList() {
        if (binding.recycler.getAdapter() == null) {
            titleAdapter = new TitleAdapter(listItems, titleList, this);
        }
        else {
            titleAdapter.updateData(listItems, titleList);
        }

        //Title list recyclerview
        binding.recycler.setHasFixedSize(true);
        // Adapter and animator are set again on each call, whether the adapter is new or reused.
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setAdapter(titleAdapter);
    }

    /**
     * Called from onCreateView, because each newly inflated RecyclerView needs its own vertical
     * layout manager.
     */
    private void setUpLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
    }
}
