/*
 * Lets the user pick one of three reactions (helpful, inspiring, insightful) and posts it as a
 * flag to the URL passed in the launching intent. The request chain runs in steps: fetch the root
 * entity if none is held, fetch the list of flag reasons from its reasons URL, then post a payload
 * whose reason URL matches the chosen reaction. The loadStarted, sendRequested and sending fields,
 * shared with the listener classes, keep a tap from starting a second load or a duplicate post.
 * Because the instance is retained, these fields and contentState outlive a configuration change,
 * and onActivityCreated rebuilds the screen from them.
 */
package com.zalvidex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.action.ContentKind;
import com.zalvidex.action.ReactionType;
import com.zalvidex.api.FlagRequests;
import com.zalvidex.api.RootApi;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.entity.FlagEntity;
import com.zalvidex.entity.FlagSendEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuperThanksFragment extends DeferredFragment {


    public static final String simpleName = SuperThanksFragment.class.getSimpleName();
    private View rootView;
    /**
     * Last screen state shown; null means nothing has been shown yet, and onActivityCreated treats
     * it like OFFLINE.
     */
    private ViewState contentState = null;


    RootEntity rootEntity;
    ReactionType selectedReason;
    ContentKind source;
    private String flagUrl;
    List<FlagEntity> flags = new ArrayList<FlagEntity>();
    /**
     * True from the moment a root or reason request is issued; reset on the offline paths, and
     * while true, submitFlag will not post.
     */
    boolean loadStarted = false;
    boolean sendRequested = false;
    boolean sending = false;

    /**
     * Shared listeners for the final flag post, created once and reused for every send.
     */
    private Response.ErrorListener errorListener = new SuperThanksFlagErrorListener(this);
    private Response.Listener<StatusEntity> successListener = new SuperThanksFlagListener(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Keeping the instance keeps the loaded reasons and the in-flight flags when the activity
        // is recreated, so requests are not repeated.
        setRetainInstance(true);

        // Handle incoming arguments
        Bundle extras = getActivity().getIntent().getExtras();

        if (extras != null) {
            readArguments(extras);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_super_thanks, container, false);

        LinearLayout container_content = (LinearLayout) rootView.findViewById(R.id.container_content);
        // This listener is replaced by the cancel listener once bindClickListeners runs.
        container_content.setOnClickListener(new SuperThanksBackClickListener(this));

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no prior state or an offline state, starts a background reason load with
        // sendOnSuccess false, so nothing is posted until the user taps a reaction.
        if (contentState == null || contentState == ViewState.OFFLINE) {
            loadReasons(false);
            bindClickListeners();
            showContent();
        } else if (contentState == ViewState.CONTENT) {
            if (flags != null)
                bindClickListeners();
            showContent();
        } else if (contentState == ViewState.CONTENTPROGRESS) {
            bindClickListeners();
            showProgress();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is only non-null between onCreateView and onDestroyView, so showContent,
        // showProgress and bindClickListeners must run inside that window.
        rootView = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancel requests for this fragment
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_flag");
    }


    /**
     * Despite its name, this only fetches the root entity; the sendOnSuccess flag is handed to
     * both root listeners.
     */
    private void sendFlag(boolean sendOnSuccess) {

        if (NetworkUtils.isNetworkAvailable(getActivity())) {

            RootApi.fetchRoot(new SuperThanksRootListener(this, sendOnSuccess),
                    new SuperThanksRootErrorListener(this, sendOnSuccess),
                    getActivity(), "fragment_flag");

        } else {
            // Nothing is loading, so the next reaction starts the load again.
            loadStarted = false;
            // Only a send that the user asked for gives visible feedback; a background preload
            // fails silently.
            if (sendOnSuccess) {
                sendRequested = false;
                Toast.makeText(getActivity(), R.string.global_offline_toast,
                        Toast.LENGTH_LONG).show();
                showContent();
            }
        }
    }

    /**
     * Entry point for the chain; with sendOnSuccess true, the chain is meant to end in a post
     * rather than just a filled reason list.
     */
    final void loadReasons(boolean sendOnSuccess) {
        loadStarted = true;
        if (rootEntity == null) {
            //No rootEntity, load it and come back here
            sendFlag(sendOnSuccess);
        } else {

            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                AppPreferences preferences = new AppPreferences(getActivity());
                FlagRequests.listFlagReasons(
                        rootEntity.getReasonsUrl(),
                        true,
                        preferences.getSessionToken(),
                        getActivity(),
                        "fragment_flag",
                        new SuperThanksFlagListListener(this),
                        new SuperThanksRootRetryErrorListener(this, sendOnSuccess));
            } else {
                loadStarted = false;
                if (sendOnSuccess) {
                    sendRequested = false;
                    Toast.makeText(getActivity(), R.string.global_offline_toast,
                            Toast.LENGTH_LONG).show();
                    showContent();
                }
            }
        }
    }

    /**
     * Called when a reaction is tapped, after selectedReason is set.
     */
    final void submitFlag() {

        // Ensure we aren't already sending this flag
        if (sending) {
            return;
        }

        sendRequested = true;

        // Get the reason for flagging
        if (flags.isEmpty() && !loadStarted) {

            // No flag reasons loaded yet
            showProgress();
            // With no reasons and no load in progress, a send-after-load is started; if a load is
            // already running, only sendRequested is recorded here and nothing is posted.
            loadReasons(true);

        } else {
            // Ensure we haven't started loading
            if (!loadStarted) {

                // Set before posting so that repeated taps return early at the sending check.
                sending = true;
                showProgress();

                FlagSendEntity payload = new FlagSendEntity();
                for (int i = 0; i < flags.size(); i++) {
                    FlagEntity flag = flags.get(i);
                    // Matches the lower-cased reason name, using the root locale, against
                    // selectedReason.toString(). If nothing matches, the payload is posted with no
                    // reason set.
                    if (flag.getName().toLowerCase(Locale.ROOT).equals(selectedReason.toString())) {
                        payload.setReason(flag.getReasonUrl());
                        break;
                    }
                }

                AppPreferences preferences = new AppPreferences(getActivity());
                FlagRequests.postFlag(flagUrl,
                        preferences.getSessionToken(),
                        payload,
                        getActivity(),
                        "fragment_flag",
                        successListener,
                        errorListener);
            }
        }
    }

    private void readArguments(Bundle extras) {
        if (extras.containsKey("argument_flag_url")) {
            flagUrl = (String) extras.get("argument_flag_url");
        }

        if (extras.containsKey("argument_source")) {
            source = (ContentKind) extras.get("argument_source");
        }
    }

    /**
     * The content view is shown and the progress view is hidden; the state is recorded for
     * restoration.
     */
    final void showContent() {
        ViewGroup container_content = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup container_progress = (ViewGroup) rootView.findViewById(R.id.container_progress);

        container_content.setVisibility(View.VISIBLE);
        container_progress.setVisibility(View.GONE);

        contentState = ViewState.CONTENT;
    }

    private void showProgress() {
        ViewGroup container_content = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup container_progress = (ViewGroup) rootView.findViewById(R.id.container_progress);

        // Content stays visible and progress is shown over it, so the choices remain on screen
        // during a send.
        container_content.setVisibility(View.VISIBLE);
        container_progress.setVisibility(View.VISIBLE);

        contentState = ViewState.CONTENTPROGRESS;
    }

    private void bindClickListeners() {
        LinearLayout container_content =  (LinearLayout) rootView.findViewById(R.id.container_content);
        LinearLayout helpful = (LinearLayout) rootView.findViewById(R.id.fragment_super_thanks_helpful);
        LinearLayout inspiring = (LinearLayout) rootView.findViewById(R.id.fragment_super_thanks_inspiring);
        LinearLayout insightful = (LinearLayout) rootView.findViewById(R.id.fragment_super_thanks_insightful);

        helpful.setOnClickListener(new SuperThanksHelpfulClickListener(this));
        inspiring.setOnClickListener(new SuperThanksInspirationalClickListener(this));
        insightful.setOnClickListener(new SuperThanksInsightfulClickListener(this));
        // Replaces the back listener set in onCreateView; taps on the surrounding area now go to
        // the cancel listener.
        container_content.setOnClickListener(new SuperThanksCancelClickListener(this));
    }

}
