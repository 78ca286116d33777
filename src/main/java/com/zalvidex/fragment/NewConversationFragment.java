/*
 * Compose screen for a new message, or for a repost of an existing conversation when one comes in
 * the activity's extras. Input is capped at 144 characters. onCreate reads the extras and decides
 * the mode, and onCreateView restores a draft younger than a day, which is kept per conversation
 * URL for reposts. The send menu item validates the text, clears the draft and calls sendMessage,
 * which builds a ConversationSendEntity and hands it to a session-ready callback. The submitted
 * flag blocks double sends, and sendMessage resets it when offline so the user can try again.
 */
package com.zalvidex.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.action.NavigationTarget;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.entity.ConversationSendEntity;
import com.zalvidex.entity.LocationEntity;
import com.zalvidex.entity.SourceSendEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.InputDraftStore;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.ViewUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment used to create a new Message.
 */

public class NewConversationFragment extends DeferredFragment {

    public static final String TAG = NewConversationFragment.class.getSimpleName();

    /**
     * Requests carrying this tag are cancelled in onDestroy.
     */
    private static final String REQUEST_TAG = "fragment_new_message";

    ViewGroup rootView;
    EditText messageInput;
    TextView charactersLeft;

    /**
     * Null means a plain post. Otherwise it is the conversation being reposted, and it switches
     * the draft store, the preview, the validation and the source attached to the send.
     */
    ConversationDetailEntity repostConversation;

    private MenuItem progressMenuItem;
    private MenuItem sendMenuItem;
    private boolean showFab;
    private boolean progressVisible = false;
    /**
     * Set on the first accepted send tap, so further taps do nothing. It only goes back to false
     * on the offline path.
     */
    boolean submitted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        setRetainInstance(true);

        // The mode comes from the host activity's intent extras, not from fragment arguments. It
        // has to be read before onCreateView, because setupInput and the draft logic check
        // repostConversation.
        Bundle intentArguments = getActivity().getIntent().getExtras();

        if (intentArguments != null) {
            readArguments(intentArguments);
        }

        if (repostConversation != null) {
            AnalyticsTracker.trackView(getActivity(), "compose-repost", null);
        } else {
            AnalyticsTracker.trackView(getActivity(), "compose-post", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_new_conversation, container, false);

        setupInput();

        EditText input = (EditText) rootView.findViewById(R.id.fragment_new_conversation_message);

        if (repostConversation == null) {
            AppPreferences preferences = new AppPreferences(getActivity());

            // Drafts older than 24 hours (86,400,000 ms) are ignored. For example, a draft saved
            // at 10:00 is restored at 09:59 the next day but not at 10:01.
            if (preferences.getNewConversationInput() != null && preferences.getNewConversationDate() + (1000 * 60 * 60 * 24) > new Date().getTime()) {
                input.setText(preferences.getNewConversationInput());
                // Places the cursor after the restored text.
                input.setSelection(input.getText().length());
            }

            // The input fades in over 250 ms after a 700 ms delay.
            if (showFab) {
                input.setAlpha(0);

                ObjectAnimator anim = ObjectAnimator.ofFloat(input, "alpha", 0, 1);
                anim.setDuration(250);
                anim.setStartDelay(700);
                anim.start();
            }
        } else {
            // Repost drafts are kept separately for each conversation URL, with the same 24-hour
            // expiry as post drafts.
            InputDraftStore draftStore = new InputDraftStore(getActivity(), NavigationTarget.REPOST);

            if (draftStore.getInput(repostConversation.getConversationUrl()) != null
                    && draftStore.getDate(repostConversation.getConversationUrl()) + (1000 * 60 * 60 * 24) > new Date().getTime()) {
                input.setText(draftStore.getInput(repostConversation.getConversationUrl()));
                input.setSelection(input.getText().length());
            }
        }

        Handler handler = new Handler();
        handler.postDelayed(new HideKeyboardRunnable(this, input), 500);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reapplies the remembered progress state. The menu may already exist on a retained
        // instance.
        setProgressVisible(progressVisible);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BetterCompanyApplication.getInstance().cancelPendingRequests(REQUEST_TAG);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_new_conversation, menu);

        progressMenuItem = menu.findItem(R.id.menu_progress);
        sendMenuItem = menu.findItem(R.id.menu_send);

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View progress = layoutInflater.inflate(R.layout.view_ab_progress, null);
        MenuItemCompat.setActionView(progressMenuItem, progress);
        // Applies the stored progress flag and the current send icon once the menu items exist.
        setProgressVisible(progressVisible);
        updateSendIcon();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                ViewUtils.hideKeyboard(getContext());
                getActivity().onBackPressed();
                return true;
            }
            case R.id.menu_send: {
                if (repostConversation == null) {
                    // Plain posts must pass ViewUtils.isTooShort with a minimum of 3. Reposts skip
                    // this check and can be sent without text.
                    if (ViewUtils.isTooShort(messageInput, 3)) {
                        Toast.makeText(getContext(), R.string.fragment_new_conversation_empty_warning, Toast.LENGTH_LONG).show();
                    } else {
                        JSONObject properties = new JSONObject();

                        try {
                            properties.put("location", "compose-post");
                            properties.put("type", "post");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        AnalyticsTracker.trackHit(getActivity(), "compose-submit", properties);

                        // Clears the saved draft before sending, so a successful post does not
                        // come back as a draft the next time.
                        if (!submitted) {
                            AppPreferences preferences = new AppPreferences(getActivity());
                            preferences.setNewConversationInput(null);
                            submitted = true;
                            ViewUtils.hideKeyboard(getContext());
                            sendMessage();
                        }
                    }

                    return true;
                }

                JSONObject properties = new JSONObject();

                try {
                    properties.put("location", "compose-repost");
                    properties.put("type", "repost");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AnalyticsTracker.trackHit(getActivity(), "compose-submit", properties);

                if (!submitted) {
                    // Remove draft
                    InputDraftStore draftStore = new InputDraftStore(getActivity(), NavigationTarget.REPOST);
                    // Removes only this conversation's repost draft before sending.
                    draftStore.remove(repostConversation.getConversationUrl());
                    submitted = true;
                    ViewUtils.hideKeyboard(getContext());
                    sendMessage();
                }

                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    private void readArguments(Bundle bundle) {
        repostConversation = bundle.getParcelable("argument_conversation");

        if (bundle.containsKey("argument_fab")) {
            // bundle.get returns an Object, so the value is cast to Boolean. The extra has to hold
            // a Boolean.
            showFab = (Boolean) bundle.get("argument_fab");
        }
    }

    final void setProgressVisible(boolean visible) {
        if (progressMenuItem != null) {
            progressMenuItem.setVisible(visible);
        }

        progressVisible = visible;
    }

    private void sendMessage() {
        if (!NetworkUtils.isOnline(getActivity())) {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            // Resetting submitted lets the user tap send again once back online.
            submitted = false;
            return;
        }

        setProgressVisible(true);

        ConversationSendEntity send = new ConversationSendEntity(messageInput.getText().toString(), true);

        // For a repost, the original conversation's URL is attached as the message source.
        if (repostConversation != null) {
            SourceSendEntity sourceSendEntity = new SourceSendEntity();
            sourceSendEntity.setConversationUrl(repostConversation.getConversationUrl());
            send.setSource(sourceSendEntity);
        }

        // The send runs only after the session is ready, through PostConversationSessionCallback.
        BetterCompanyApplication.getInstance().runWhenSessionReady(new PostConversationSessionCallback(NewConversationFragment.this, send));
    }

    private void setupInput() {
        messageInput = (EditText) rootView.findViewById(R.id.fragment_new_conversation_message);
        TextCounterWatcher watcher = new TextCounterWatcher(this);
        messageInput.addTextChangedListener(watcher);
        InputFilter[] FilterArray = new InputFilter[1];
        // The length filter caps the text at 144 characters. The counter starts at the same limit,
        // so the two numbers must stay in step.
        FilterArray[0] = new InputFilter.LengthFilter(144);
        messageInput.setFilters(FilterArray);
        charactersLeft = (TextView) rootView.findViewById(R.id.fragment_new_conversation_characters_left);
        charactersLeft.setText(Integer.toString(144));

        // For reposts, a preview of the original author and content appears above the input, and
        // the hint changes.
        if (repostConversation != null) {
            LinearLayout repostContainer = (LinearLayout) rootView.findViewById(R.id.fragment_new_conversation_repost_container);
            TextView repostAuthor = (TextView) rootView.findViewById(R.id.fragment_new_conversation_repost_author);
            TextView repostPreview = (TextView) rootView.findViewById(R.id.fragment_new_conversation_repost_message);

            repostAuthor.setText(repostConversation.getInitiator().getTitle());
            repostPreview.setText(repostConversation.getContent());

            repostContainer.setVisibility(View.VISIBLE);
            messageInput.setHint(R.string.fragment_new_conversation_repost_hint);
        }
    }

    final void updateSendIcon() {
        if (sendMenuItem != null) {
            boolean canSend = true;

            // Follows the same rule as the send handler: only plain posts that fail the length
            // check show the inactive icon.
            if (repostConversation == null && ViewUtils.isTooShort(messageInput, 3)) {
                canSend = false;
            }

            if (canSend) {
                sendMenuItem.setIcon(R.drawable.btn_send_active);
            } else {
                sendMenuItem.setIcon(R.drawable.btn_send_inactive);
            }
        }
    }

    /**
     * Response handlers built with this fragment, for the location request and for send failures.
     */
    Response.Listener<LocationEntity> locationListener = new PostLocationListener(NewConversationFragment.this);
    Response.ErrorListener sendListener = new PostMessageErrorListener(NewConversationFragment.this);
}
