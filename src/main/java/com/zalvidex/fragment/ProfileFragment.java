/*
 * Shows the user's profile: role, post and comment counts with unseen badges, progress toward
 * highly-thanked status per thank category, and a tooltip shown once. Each onResume recolors the
 * layout for the time of day and calls loadDashboard. With a network, loadDashboard waits for a
 * session; without one, it shows a retryable error dialog and the empty state. The instance is
 * retained, so dashboard, contentState and menuVisible survive view recreation, and
 * onActivityCreated rebuilds the views from them. bindDashboard and bindThankStatistics copy data
 * into the binding, and the show*State methods switch the visible layout.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.action.DrawerItem;
import com.zalvidex.action.MainTab;
import com.zalvidex.action.ReactionFilter;
import com.zalvidex.activity.MainActivity;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.databinding.FragmentProfileBinding;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.TimeOfDayImages;
import com.zalvidex.view.ViewState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProfileFragment extends DeferredFragment implements ErrorDialogListener {
    public final static String TAG = ProfileFragment.class.getSimpleName();

    /**
     * Tag passed to cancelPendingRequests in onDestroy to drop this screen's outstanding requests.
     */
    private final String screenName = "fragment_profile";

    /**
     * Data-binding holder, valid from onCreateView until onDestroyView sets it to null. Most
     * methods here use it without a null check, so they must run only while the view exists.
     */
    FragmentProfileBinding binding;

    /**
     * Last layout state set by a show*State method, and null until the first one runs.
     * onActivityCreated reads it to restore the layout after the view is recreated.
     */
    ViewState contentState = null;
    /**
     * True from the constructor; set to false by HighlyThankedClickListener and by any request-69
     * result in onActivityResult.
     */
    boolean reloadOnResume;
    /**
     * Latest loaded dashboard, or null before one arrives. EditProfileClickListener opens nothing
     * while it is null, and an edit result can replace it.
     */
    DashboardEntity dashboard;
    /**
     * Whether the progress action should show. It is kept separately because progressMenuItem may
     * not exist yet when the value changes.
     */
    private boolean menuVisible = false;
    private MenuItem progressMenuItem;

    /**
     * Built once in the constructor and kept on the retained instance. The success listener hands
     * each DashboardEntity to runWhenReady inside a DashboardResponseTask rather than binding it
     * at once.
     */
    com.android.volley.Response.Listener<DashboardEntity> dashboardListener;
    com.android.volley.Response.ErrorListener dashboardErrorListener;


    public ProfileFragment() {
        super();
        reloadOnResume = true;
        dashboardListener = new DashboardLoadCallback(this);
        dashboardErrorListener = new DashboardErrorListener4(this);
    }

    /**
     * Attaches an empty argument bundle; this class reads no arguments.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Retaining the instance keeps the fields above across configuration changes, which the
        // state restore in onActivityCreated relies on.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);

        // Wired on every view creation, since each new binding starts without listeners.
        binding.roleEdit.setOnClickListener(new EditProfileClickListener(this));

        AppPreferences appPreferences = new AppPreferences(getActivity());
        // The flag is set as soon as the tooltip is first shown, so it appears on one view
        // creation only, even if the user never taps it.
        if (!appPreferences.isProfileTooltip()) {
            appPreferences.setProfileTooltip(true);

            // Fires on each layout pass of content, so the tooltip is placed again under the role
            // text whenever the layout changes.
            binding.content.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

            binding.tooltipOverlay.setVisibility(View.VISIBLE);
            binding.tooltipOverlay.setOnClickListener(new HideBannerClickListener(this));
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Null means no state has been shown yet. Like EMPTY, it rebinds only the preference
        // fields and badges, without calling showEmptyState; onResume's load follows.
        if (contentState == null || contentState == ViewState.EMPTY) {
            bindDashboard();

        } else if (contentState == ViewState.CONTENT) {
            // CONTENT restores everything: the fields, the thank statistics when a dashboard is
            // held, and the content layout, which also sends the profile view hit again.
            bindDashboard();
            if (dashboard != null) {
                bindThankStatistics();
            }
            showContentState();
        } else if (contentState == ViewState.PROGRESS) {
            // PROGRESS restores only the loading layout; no data is rebound here.
            showProgressState();
        }

        // Reapplies the remembered flag. If the menu has not been created yet this only stores the
        // value, and onCreateOptionsMenu applies it later.
        updateMenuVisibility(menuVisible);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the colors follow the current time of day.
        applyTimeOfDayColors();

        // Reloads the dashboard on each resume; reloadOnResume is not consulted here.
        loadDashboard();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view; alignOverlayToName checks for this null before touching the view.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels requests still pending under screenName. Because the instance is retained, this
        // happens only on final destruction, not on view recreation.
        BetterCompanyApplication.getInstance().cancelPendingRequests(screenName);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        setUserVisibleHint(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_progress, menu);
        // Kept so that updateMenuVisibility can toggle the progress item later.
        progressMenuItem = menu.findItem(R.id.menu_progress);

        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View progressView = li.inflate(R.layout.view_ab_progress, null);

        // The action view shows the progress layout in the app bar in place of a plain menu icon.
        MenuItemCompat.setActionView(progressMenuItem, progressView);

        // Applies any visibility requested before the menu existed.
        updateMenuVisibility(menuVisible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Result of ProfileEditActivity, which EditProfileClickListener starts with code 69.
            case 69:
                if (resultCode == Activity.RESULT_OK) {
                    AppPreferences appPreferences = new AppPreferences(getActivity());

                    // On success, the role text is refreshed from AppPreferences and MainActivity
                    // is told that the profile changed.
                    binding.role.setText(appPreferences.getTitle());

                    ((MainActivity) getActivity()).onProfileChanged();

                    // The held dashboard is replaced only when the result carries a non-null
                    // argument_dashboard extra; otherwise the old one stays.
                    if (data != null && data.getParcelableExtra("argument_dashboard") != null) {
                        dashboard = data.getParcelableExtra("argument_dashboard");
                    }
                }
                // Set for both success and cancel.
                reloadOnResume = false;
                break;

            // Request code 71: on success, MainActivity is switched to the community feed tab.
            case 71:
                if (resultCode == Activity.RESULT_OK) {
                    ((MainActivity) getActivity()).navigateTo(DrawerItem.COMMUNITY, MainTab.FEED);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRetry(int requestId) {
        switch (requestId) {
            // 2 is the id that loadDashboard passes to showErrorDialog, so a retry from that
            // dialog repeats the load.
            case 2:
                loadDashboard();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismissed() {
    }

    private void loadDashboard() {
        // With a network, the load waits until the application has a session, using
        // FragmentSessionListener.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            BetterCompanyApplication.getInstance().runWhenSessionReady(new FragmentSessionListener(this));
        } else {
            // Offline, it shows the error dialog with retry id 2 and switches to the empty layout,
            // so onRetry can try again.
            showErrorDialog(2);
            showEmptyState();
        }
    }

    /**
     * Stores the flag even when progressMenuItem is null, because onCreateOptionsMenu and
     * onActivityCreated reapply menuVisible later.
     */
    private void updateMenuVisibility(boolean showProgress) {
        if (progressMenuItem != null) {
            progressMenuItem.setVisible(showProgress);
        }

        menuVisible = showProgress;
    }

    /**
     * Shows the loaded profile: content is visible, the loading frame and empty message are
     * hidden, and every thank indicator that showEmptyState hid is made visible again.
     */
    final void showContentState() {
        binding.content.setVisibility(View.VISIBLE);
        binding.profileFrame.setVisibility(View.GONE);
        binding.empty.setVisibility(View.GONE);

        binding.achievements.setVisibility(View.VISIBLE);
        binding.highlyThankedCommentsProgress.setVisibility(View.VISIBLE);
        binding.highlyThankedPostsProgress.setVisibility(View.VISIBLE);
        binding.highlyThankedTotalProgress.setVisibility(View.VISIBLE);

        binding.highlyThankedSuperThankProgress.setVisibility(View.VISIBLE);
        binding.highlyThankedSuperThank.setVisibility(View.VISIBLE);
        binding.highlyThankedComments.setVisibility(View.VISIBLE);
        binding.highlyThankedPosts.setVisibility(View.VISIBLE);
        binding.highlyThankedTotal.setVisibility(View.VISIBLE);

        // Recorded so onActivityCreated can restore this layout. Each call also sends a profile
        // view hit with state default.
        contentState = ViewState.CONTENT;

        JSONObject props = new JSONObject();
        try {
            props.put("state", "default");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackView(getActivity(), "profile", props);
    }

    /**
     * Swaps content for the loading frame. It leaves the empty message and statistics as they were
     * and sends no analytics hit.
     */
    final void showProgressState() {
        binding.content.setVisibility(View.GONE);
        binding.profileFrame.setVisibility(View.VISIBLE);

        contentState = ViewState.PROGRESS;
    }

    /**
     * Keeps content visible but shows the empty message. Achievements becomes GONE, while the
     * progress bars and counts become INVISIBLE, so they keep their space in the layout.
     */
    final void showEmptyState() {
        binding.content.setVisibility(View.VISIBLE);
        binding.profileFrame.setVisibility(View.GONE);
        binding.empty.setVisibility(View.VISIBLE);

        binding.achievements.setVisibility(View.GONE);
        binding.highlyThankedCommentsProgress.setVisibility(View.INVISIBLE);
        binding.highlyThankedPostsProgress.setVisibility(View.INVISIBLE);
        binding.highlyThankedTotalProgress.setVisibility(View.INVISIBLE);

        binding.highlyThankedSuperThankProgress.setVisibility(View.INVISIBLE);
        binding.highlyThankedSuperThank.setVisibility(View.INVISIBLE);
        binding.highlyThankedComments.setVisibility(View.INVISIBLE);
        binding.highlyThankedPosts.setVisibility(View.INVISIBLE);
        binding.highlyThankedTotal.setVisibility(View.INVISIBLE);

        // Each call sends a profile view hit with state empty.
        contentState = ViewState.EMPTY;

        JSONObject props = new JSONObject();
        try {
            props.put("state", "empty");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackView(getActivity(), "profile", props);
    }

    /**
     * Fills the fields that come from AppPreferences on every call, and the unseen badges only
     * when a dashboard is held. Listeners are attached again on each call, replacing earlier ones.
     */
    final void bindDashboard() {
        AppPreferences appPreferences = new AppPreferences(getActivity());

        binding.emptyGo.setOnClickListener(new FeedNavigationClickListener(this));

        binding.role.setText(appPreferences.getTitle());
        binding.postsCount.setText(Integer.toString(appPreferences.getPosts()));
        binding.commentsCount.setText(Integer.toString(appPreferences.getComments()));

        if(dashboard != null){
            // A zero unseen count hides the badge; any other value, for example 3, shows the badge
            // with the text 3.
            if (dashboard.getUnseenCountForConversation() == 0) {
                binding.postsBadge.setVisibility(View.GONE);
            } else {
                binding.postsBadge.setText(Integer.toString(dashboard.getUnseenCountForConversation()));
                binding.postsBadge.setVisibility(View.VISIBLE);
            }
            if (dashboard.getUnseenCountForRemark() == 0) {
                binding.commentsBadge.setVisibility(View.GONE);
            } else {
                binding.commentsBadge.setText(Integer.toString(dashboard.getUnseenCountForRemark()));
                binding.commentsBadge.setVisibility(View.VISIBLE);
            }
        }

        binding.posts.setOnClickListener(new MyPostsClickListener(this));
        binding.comments.setOnClickListener(new MyCommentsClickListener(this));
    }

    /**
     * Needs a non-null dashboard; a missing thank list or reasons list is taken as empty.
     */
    final void bindThankStatistics() {
        // The super-thank title uses the requirement of the first reason only. With no reasons,
        // the title keeps its previous text.
        if (dashboard.getThankList() != null && dashboard.getThankList().getReasonsList() != null && !dashboard.getThankList().getReasonsList().isEmpty()) {
            binding.highlyThankedSuperThankTitle.setText(getString(R.string.fragment_profile_condition_super_thanks, dashboard.getThankList().getReasonsList().get(0).getRequirement()));
        }

        // Sums the requirements, and the counts capped at each requirement, across all reasons.
        // Example: reasons (requirement 5, count 3) and (requirement 2, count 4) give requirements
        // 7 and achieved 3 + 2 = 5.
        int requirements = 0;
        int achieved = 0;
        for (int i = 0; dashboard.getThankList() != null && dashboard.getThankList().getReasonsList() != null && i < dashboard.getThankList().getReasonsList().size(); i++) {
            requirements += dashboard.getThankList().getReasonsList().get(i).getRequirement();
            // Adds min(requirement, count), so exceeding one reason's target cannot make up for
            // another.
            if (dashboard.getThankList().getReasonsList().get(i).getRequirement() >= dashboard.getThankList().getReasonsList().get(i).getCount()) {
                achieved += dashboard.getThankList().getReasonsList().get(i).getCount();
            } else{
                achieved += dashboard.getThankList().getReasonsList().get(i).getRequirement();
            }
        }

        // With no reasons, both totals are 0, so the all-done state and 100 are shown. The
        // division below runs only when requirements exceeds achieved.
        if (requirements <= achieved) {
            binding.highlyThankedSuperThankAllDone.setVisibility(View.VISIBLE);
            binding.highlyThankedSuperThankNotDone.setVisibility(View.GONE);
            binding.highlyThankedSuperThankProgress.setProgress(100);
        } else {
            binding.highlyThankedSuperThankAllDone.setVisibility(View.GONE);
            binding.highlyThankedSuperThankNotDone.setVisibility(View.VISIBLE);
            binding.highlyThankedSuperThankDone.setText(Integer.toString(achieved));
            binding.highlyThankedSuperThankFrom.setText(Integer.toString(requirements));
            // Continuing the example, 5 / 7 * 100 = 71.4, which is truncated to 71.
            binding.highlyThankedSuperThankProgress.setProgress((int) ((float) achieved / requirements * 100.0f));
        }

        // Post thanks use the same capping: count is min(requirement, count), so all done means
        // the count reached the requirement.
        if (dashboard.getThankList() != null && dashboard.getThankList().getConversationOverall() != null) {
            binding.highlyThankedPostsTitle.setText(getString(R.string.fragment_profile_condition_thanks_post, dashboard.getThankList().getConversationOverall().getRequirement()));
            int requirement = dashboard.getThankList().getConversationOverall().getRequirement();

            int count;
            if (dashboard.getThankList().getConversationOverall().getRequirement() >= dashboard.getThankList().getConversationOverall().getCount()) {
                count = dashboard.getThankList().getConversationOverall().getCount();
            } else{
                count = dashboard.getThankList().getConversationOverall().getRequirement();
            }

            if (requirement <= count) {
                binding.highlyThankedPostsAllDone.setVisibility(View.VISIBLE);
                binding.highlyThankedPostsNotDone.setVisibility(View.GONE);
                binding.highlyThankedPostsProgress.setProgress(100);
            } else {
                binding.highlyThankedPostsAllDone.setVisibility(View.GONE);
                binding.highlyThankedPostsNotDone.setVisibility(View.VISIBLE);
                binding.highlyThankedPostsDone.setText(Integer.toString(count));
                binding.highlyThankedPostsFrom.setText(Integer.toString(requirement));
                // Runs only when requirement > count; for example, a count of 4 out of 10 gives
                // 40.
                binding.highlyThankedPostsProgress.setProgress((int) ((float) count / requirement * 100.0f));
            }
        }

        // Comment thanks are computed the same way as post thanks.
        if (dashboard.getThankList() != null && dashboard.getThankList().getRemarkOverall() != null) {
            binding.highlyThankedCommentsTitle.setText(getString(R.string.fragment_profile_condition_thanks_comments, dashboard.getThankList().getRemarkOverall().getRequirement()));
            int requirement = dashboard.getThankList().getRemarkOverall().getRequirement();

            int count;
            if (dashboard.getThankList().getRemarkOverall().getRequirement() >= dashboard.getThankList().getRemarkOverall().getCount()) {
                count = dashboard.getThankList().getRemarkOverall().getCount();
            } else{
                count = dashboard.getThankList().getRemarkOverall().getRequirement();
            }

            if (requirement <= count) {
                binding.highlyThankedCommentsAllDone.setVisibility(View.VISIBLE);
                binding.highlyThankedCommentsNotDone.setVisibility(View.GONE);
                binding.highlyThankedCommentsProgress.setProgress(100);
            } else {
                binding.highlyThankedCommentsAllDone.setVisibility(View.GONE);
                binding.highlyThankedCommentsNotDone.setVisibility(View.VISIBLE);
                binding.highlyThankedCommentsDone.setText(Integer.toString(count));
                binding.highlyThankedCommentsFrom.setText(Integer.toString(requirement));
                binding.highlyThankedCommentsProgress.setProgress((int) ((float) count / requirement * 100.0f));
            }
        }

        // Overall thanks are computed the same way; the uncapped overall count is shown separately
        // in thanksCount below.
        if (dashboard.getThankList() != null && dashboard.getThankList().getOverall() != null) {
            binding.highlyThankedTotalTitle.setText(getString(R.string.fragment_profile_condition_thanks_total, dashboard.getThankList().getOverall().getRequirement()));
            int requirement = dashboard.getThankList().getOverall().getRequirement();

            int count;
            if (dashboard.getThankList().getOverall().getRequirement() >= dashboard.getThankList().getOverall().getCount()) {
                count = dashboard.getThankList().getOverall().getCount();
            } else{
                count = dashboard.getThankList().getOverall().getRequirement();
            }

            if (requirement <= count) {
                binding.highlyThankedTotalAllDone.setVisibility(View.VISIBLE);
                binding.highlyThankedTotalNotDone.setVisibility(View.GONE);
                binding.highlyThankedTotalProgress.setProgress(100);
            } else {
                binding.highlyThankedTotalAllDone.setVisibility(View.GONE);
                binding.highlyThankedTotalNotDone.setVisibility(View.VISIBLE);
                binding.highlyThankedTotalDone.setText(Integer.toString(count));
                binding.highlyThankedTotalFrom.setText(Integer.toString(requirement));
                binding.highlyThankedTotalProgress.setProgress((int) ((float) count / requirement * 100.0f));
            }
        }

        // Highly thanked profiles get the active icon and a clickable container that opens
        // HighlyThankedActivity. Otherwise the listener is removed and the container made
        // non-clickable, so a rebind can switch either way.
        if (dashboard.getProfile() != null && dashboard.getProfile().isHighlyThanked()) {
            binding.highlyThankedTitle.setText(R.string.fragment_profile_highly_thanked_description);
            binding.highlyThankedIcon.setImageResource(R.drawable.ic_profile_highlythanked_active);
            binding.highlyThankedContainer.setClickable(true);
            binding.highlyThankedContainer.setFocusable(true);

            binding.highlyThankedContainer.setOnClickListener(new HighlyThankedClickListener(this));
        } else {
            binding.highlyThankedTitle.setText(R.string.fragment_profile_highly_thanked_hint);
            binding.highlyThankedIcon.setImageResource(R.drawable.ic_profile_highlythanked_inactive);
            binding.highlyThankedContainer.setOnClickListener(null);
            binding.highlyThankedContainer.setClickable(false);
            binding.highlyThankedContainer.setFocusable(false);
        }

        // Per-reason counts are written only when an overall entry exists. Reason names go through
        // ReactionFilter.fromValue, and names that map to anything other than the three cases are
        // skipped.
        if (dashboard.getThankList() != null && dashboard.getThankList().getOverall() != null) {
            // The raw overall count, not capped at the requirement.
            binding.thanksCount.setText(Integer.toString(dashboard.getThankList().getOverall().getCount()));

            for (int i = 0; dashboard.getThankList().getReasonsList() != null && i < dashboard.getThankList().getReasonsList().size(); i++) {
                switch (ReactionFilter.fromValue(dashboard.getThankList().getReasonsList().get(i).getName())) {
                    case HELPFUL:
                        binding.helpful.setText(getString(R.string.fragment_profile_helpful, dashboard.getThankList().getReasonsList().get(i).getCount()));
                        break;
                    case INSIGHTFUL:
                        binding.insightful.setText(getString(R.string.fragment_profile_insightful, dashboard.getThankList().getReasonsList().get(i).getCount()));
                        break;
                    case INSPIRING:
                        binding.inspiring.setText(getString(R.string.fragment_profile_inspiring, dashboard.getThankList().getReasonsList().get(i).getCount()));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The target is this fragment, whose ErrorDialogListener methods handle the request id given
     * here.
     */
    private void showErrorDialog(int requestId) {
        DialogFragment errorDialog = ErrorDialogFragment.newInstance(requestId);
        errorDialog.setTargetFragment(this, 0);
        errorDialog.show(getFragmentManager(), "dialog_error");
    }

    /**
     * Picks the header and background colors from TimeOfDayImages.currentTimeOfDay(). EVENING and
     * NIGHT both use the night colors, and any other value leaves the colors unchanged.
     */
    private void applyTimeOfDayColors() {
        // Colorize layout
        switch (TimeOfDayImages.currentTimeOfDay()) {
            case MORNING:
                binding.headers.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.profile_headers_bg_morning));
                binding.background.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.profile_content_bg_morning));
                break;

            case AFTERNOON:
                binding.headers.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.profile_headers_bg_afternoon));
                binding.background.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.profile_content_bg_afternoon));
                break;

            case EVENING:
                binding.headers.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.profile_headers_bg_night));
                binding.background.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.profile_content_bg_night));
                break;

            case NIGHT:
                binding.headers.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.profile_headers_bg_night));
                binding.background.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.profile_content_bg_night));
                break;

            default:
                break;
        }
    }

    // Places the tooltip directly below the role text, relative to the profile root view.
    final void alignOverlayToName() {
        // Skips when binding is null, as after onDestroyView.
        if (binding != null) {
            int[] rootLoc = new int[2];
            binding.getRoot().getLocationOnScreen(rootLoc);
            int[] nameScreenLoc = new int[2];
            binding.role.getLocationOnScreen(nameScreenLoc);
            // Screen positions are made relative to the root, then the role height is added: root
            // at y 200, role at y 500 and 40 tall gives 340.
            int overlayY = nameScreenLoc[1] - rootLoc[1] + binding.role.getHeight();
            binding.tooltip.setY(overlayY);
        }
    }
}
