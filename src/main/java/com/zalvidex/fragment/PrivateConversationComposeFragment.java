/*
 * Composes a private message in one of three modes set by the intent extras: a conversation reply
 * (conversation URL), a remark reply (remark URL), or a new message to an email address typed by
 * the user. Unsent text is restored when it was saved within the last day, from a per-target draft
 * store or, for new messages, from user preferences. The send menu item validates the input,
 * clears the draft and starts the request once the session is ready, and the sending flag blocks
 * repeats. The Volley listeners are separate classes in the same package holding this fragment,
 * and package-level methods such as showProgressDialog and showSentDialog are reachable from them.
 */
package com.zalvidex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.action.NavigationTarget;
import com.zalvidex.activity.PrivateConversationActivity;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.dialog.PmSentDialog;
import com.zalvidex.dialog.PmSentListener;
import com.zalvidex.dialog.PrivateMessageIntroDialog;
import com.zalvidex.entity.LocationEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.InputDraftStore;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.ViewUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateConversationComposeFragment extends DeferredFragment implements PmSentListener {
    public static final String logTag = PrivateConversationComposeFragment.class.getSimpleName();
    String conversationUrl;
    String remarkUrl;
    String authorName;
    String pendingRecipient;

    private AutoCompleteTextView recipientField;
    EditText messageField;
    private MenuItem progressItem;
    private MenuItem sendItem;
    /**
     * Mirrors the progress item so its state can be applied again when the menu or the view is
     * recreated.
     */
    private boolean progressVisible = false;

    /**
     * Set when a send starts; while it is true, sendMessage and submitRemark return without doing
     * anything.
     */
    boolean sending = false;
    AppPreferences userSession;
    /**
     * Created only in conversation or remark mode; the new-message path keeps its draft in
     * userSession instead.
     */
    InputDraftStore draftStore;

    com.android.volley.Response.ErrorListener sendErrorListener = new PostConversationErrorListener(this);


    com.android.volley.Response.Listener<StatusEntity> sendListener = new InviteContactListener(this);


    com.android.volley.Response.ErrorListener draftErrorListener = new InviteContactErrorListener(this);


    com.android.volley.Response.Listener<LocationEntity> locationListener = new PostConversationListener(this);


    com.android.volley.Response.Listener<LocationEntity> remarkLocationListener = new PostContactListener(this);

    com.android.volley.Response.ErrorListener intentErrorListener = new PostContactErrorListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Retaining the instance keeps the URLs, the flags and the session across configuration
        // changes.
        setRetainInstance(true);

        userSession = new AppPreferences(getActivity());

        AnalyticsTracker.trackView(getActivity(), "compose-pm", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_private_conversation_compose, container, false);

        recipientField = (AutoCompleteTextView) view.findViewById(R.id.fragment_private_conversation_compose_recipient);

        messageField = (EditText) view.findViewById(R.id.fragment_private_conversation_compose_message);

        // Retrieve arguments passed with this fragment
        Bundle arguments = getActivity().getIntent().getExtras();
        // Any extras put the screen in reply form: readArguments locks the recipient and focus
        // goes to the message. Without extras the recipient stays editable.
        if (arguments != null) {
            readArguments(arguments);
            messageField.requestFocus();
        } else {
            recipientField.setEnabled(true);
        }

        // restore drafts younger than one day
        if (conversationUrl != null) {
            draftStore = new InputDraftStore(getActivity(), NavigationTarget.PM_CONVERSATION);
            // A draft is used only if its saved time plus 86,400,000 ms (24 hours) is later than
            // now. Saved 23 hours ago it is restored; saved 25 hours ago it is ignored.
            if (draftStore.getInput(conversationUrl) != null &&
                    draftStore.getDate(conversationUrl) + 86400000L > new Date().getTime()) {
                messageField.setText(draftStore.getInput(conversationUrl));
                messageField.setSelection(messageField.getText().length());
            }
        } else if (remarkUrl != null) {
            // Same age rule, kept in a separate store and keyed by the remark URL.
            draftStore = new InputDraftStore(getActivity(), NavigationTarget.PM_REMARK);
            if (draftStore.getInput(remarkUrl) != null &&
                    draftStore.getDate(remarkUrl) + 86400000L > new Date().getTime()) {
                messageField.setText(draftStore.getInput(remarkUrl));
                messageField.setSelection(messageField.getText().length());
            }
        } else if (userSession.getNewPmInput() != null &&
                userSession.getNewPmDate() + 86400000L > new Date().getTime()) {
            // New-message mode restores its draft from preferences under the same 24-hour rule,
            // and the cursor is placed at the end.
            messageField.setText(userSession.getNewPmInput());
            messageField.setSelection(messageField.getText().length());
        }

        // Both watchers hold the fragment, so they can reach package-level methods such as
        // updateSendIcon.
        ComposeTextWatcher messageFieldWatcher = new ComposeTextWatcher(this);
        ComposeRecipientWatcher recipientFieldWatcher = new ComposeRecipientWatcher(this);

        messageField.addTextChangedListener(messageFieldWatcher);
        recipientField.addTextChangedListener(recipientFieldWatcher);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The intro is shown once; the flag is saved right after show is called, whether or not
        // the user reads the dialog.
        if (!userSession.isPmIntroShowed()) {
            showIntroDialog();
            userSession.setPmIntroShowed(true);
        }

        // Applies the recorded progress state to the progress item, which may already exist from a
        // previous menu.
        setProgressVisible(progressVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels requests still pending under the compose tag, only when the fragment is finally
        // destroyed and not on view rebuilds.
        BetterCompanyApplication.getInstance().cancelPendingRequests("activity_private_message_compose");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_send:
                // The analytics hit is sent before validation, so rejected attempts are counted
                // too.
                JSONObject args = new JSONObject();
                try {
                    args.put("location", "compose-pm");
                    args.put("type", "pm");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "compose-submit", args);
                if (validateInput()) {
                    // In new-message mode, the preference draft is cleared and the recipient text
                    // is sent as an email address. Otherwise the stored draft for the URL is
                    // removed before sending.
                    if (conversationUrl == null && remarkUrl == null) {
                        userSession.setNewPmInput(null);
                        submitRemark(recipientField.getText().toString());
                    } else {
                        if (conversationUrl != null) {
                            draftStore.remove(conversationUrl);
                        } else if (remarkUrl != null) {
                            draftStore.remove(remarkUrl);
                        }
                        sendMessage();
                    }
                }
                handled = true;
                break;
            case android.R.id.home:
                // The keyboard is hidden before leaving, so it does not stay open over the
                // previous screen.
                ViewUtils.hideKeyboard(getContext());
                getActivity().onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_pm_compose, menu);

        progressItem = menu.findItem(R.id.menu_progress);
        sendItem = menu.findItem(R.id.menu_send);

        // The progress item gets the progress layout as its action view. Its visibility and the
        // send icon are then brought in line with the current state, because the menu can be
        // created after either one changed.
        LayoutInflater layoutService = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutService.inflate(R.layout.view_ab_progress, null);
        MenuItemCompat.setActionView(progressItem, view);
        setProgressVisible(progressVisible);

        updateSendIcon();
    }

    @Override
    public void onAcknowledged() {
        // Part of PmSentListener; showSentDialog makes this fragment the dialog's target. Opens
        // the conversation for authorName, then hides the keyboard and finishes.
        startActivity(PrivateConversationActivity.createIntentFromUrl(getContext(), authorName));
        ViewUtils.hideKeyboardAndFinish(getContext());
    }

    /**
     * Shows the toast for the first check that fails, in this order: empty message, empty
     * recipient, invalid email (new-message mode only), and a trimmed length of 1024 or more. A
     * trimmed message of 1023 characters passes; one of 1024 fails.
     */
    private boolean validateInput() {
        // Check input
        if (ViewUtils.isTooShort(messageField, 1)) {
            Toast.makeText(getContext(), R.string.fragment_private_message_compose_no_message, Toast.LENGTH_LONG).show();
        } else if (ViewUtils.isTooShort(recipientField, 1)) {
            Toast.makeText(getContext(), R.string.fragment_private_message_compose_no_receiver, Toast.LENGTH_LONG).show();
        } else if (conversationUrl == null && remarkUrl == null && !ViewUtils.isValidEmail(recipientField.getText())) {
            Toast.makeText(getContext(), R.string.fragment_private_message_compose_invalid_email, Toast.LENGTH_LONG).show();
        } else if (messageField.getText().toString().trim().length() >= 1024) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.fragment_comment_length_long_error, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    final void sendMessage() {
        // Used in conversation and remark modes. Offline, it shows a toast without setting
        // sending, so the user can try again.
        if (!sending) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                sending = true;
                BetterCompanyApplication.getInstance().runWhenSessionReady(new SendMessageSessionListener(this));
            } else {
                Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * New-message mode: the typed email goes to ComposeSessionListener, which runs once the
     * session is ready.
     */
    private void submitRemark(String email) {
        if (!sending) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                sending = true;
                BetterCompanyApplication.getInstance().runWhenSessionReady(new ComposeSessionListener(this, email));
            } else {
                Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void showIntroDialog() {
        PrivateMessageIntroDialog dialog = PrivateMessageIntroDialog.newInstance();
        FragmentManager fragmentManager = getFragmentManager();
        dialog.show(fragmentManager, "dialog_intro");
    }

    final void showSentDialog() {
        DialogFragment dialog = PmSentDialog.newInstance();
        dialog.setTargetFragment(this, 0);
        FragmentManager fragmentManager = getFragmentManager();
        dialog.show(fragmentManager, "dialog_sent");
    }

    private void readArguments(Bundle arguments) {
        // A missing key yields null, and whichever URL is present selects the mode. The recipient
        // is filled with the author, locked, and its suggestion adapter removed.
        conversationUrl = arguments.getString("conversation_url");
        remarkUrl = arguments.getString("remark_url");
        String artifactName = arguments.getString("author");
        recipientField.setText(artifactName);
        recipientField.setEnabled(false);
        recipientField.setAdapter(null);
    }

    private void setProgressVisible(boolean visible) {
        // The menu may not exist yet, so the value is always stored and applied later in
        // onCreateOptionsMenu.
        if (progressItem != null) {
            progressItem.setVisible(visible);
        }
        this.progressVisible = visible;
    }

    final void showProgressDialog(boolean visible) {
        setProgressVisible(visible);
    }

    /**
     * The icon is active when the message is non-empty and, in new-message mode only, the
     * recipient is a valid email. The length limit does not affect the icon. Nothing happens
     * before the menu exists.
     */
    final void updateSendIcon() {
        if (sendItem != null) {
            boolean isComplete = true;

            if (ViewUtils.isTooShort(messageField, 1)) {
                isComplete = false;
            } else if (conversationUrl == null && remarkUrl == null && !ViewUtils.isValidEmail(recipientField.getText())) {
                isComplete = false;
            }

            if (isComplete) {
                sendItem.setIcon(R.drawable.btn_send_active);
            } else {
                sendItem.setIcon(R.drawable.btn_send_inactive);
            }
        }
    }
}
