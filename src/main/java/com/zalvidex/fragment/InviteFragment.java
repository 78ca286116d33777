/*
 * Shows the device's address-book contacts in a searchable list and lets the user invite one of
 * them by link, email or SMS. The invite is tied to a conversation when the host activity's intent
 * carries a conversation URL, and to the app otherwise. onCreate reads the URLs. onActivityCreated
 * then either restores the retained progress or content view or checks READ_CONTACTS and starts an
 * EmailContactsTask, whose result returns through onEmailContactsLoaded. Network calls show a
 * progress action-bar item through setMenuVisible, which keeps the flag so the item can be
 * recreated correctly. Static package-level wrappers expose the private send and menu methods to
 * other classes in the package.
 */
package com.zalvidex.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.adapter.ContactInviteListener;
import com.zalvidex.adapter.ContactsAdapter;
import com.zalvidex.api.ContactRequests;
import com.zalvidex.api.RootApi;
import com.zalvidex.base.ContactsUploadTask;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.base.EmailContactsTask;
import com.zalvidex.callbacks.EmailContactsCallback;
import com.zalvidex.dialog.ContactsPermissionDialog;
import com.zalvidex.dialog.ContactsPermissionListener;
import com.zalvidex.entity.EmailContactEntity;
import com.zalvidex.entity.InviteSendEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ViewState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the list adapter's invite listener, the permission dialog's target and the contact
 * task's callback, so those three objects report back into this one instance.
 */
public class InviteFragment extends DeferredFragment implements ContactInviteListener, ContactsPermissionListener, EmailContactsCallback {

    public static final String TAG = InviteFragment.class.getSimpleName();
    /**
     * Shared by both requestPermissions calls so onRequestPermissionsResult can recognise the
     * contacts answer.
     */
    private static final int PERMISSIONS_REQUEST_CONTACTS = 89;

    /**
     * Created the first time showContactList finds the list without an adapter and updated in
     * place afterwards. Positions used by showContactMenu, emailContact and smsContact index its
     * filtered list, not contacts.
     */
    ContactsAdapter adapter;
    /**
     * Null until onCreateOptionsMenu runs, which is why setMenuVisible checks it before use.
     */
    private MenuItem menuItem;
    // track the loading and content views state
    private ViewState viewState = null;
    // track if the progress menu item is visible
    private boolean menuVisible = false;
    // the main view
    View rootView;

    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private EmailContactsTask loadTask;

    // the full content
    List<EmailContactEntity> contacts = new ArrayList<>();
    /**
     * Reapplied to the adapter's filter each time showContactList rebuilds the list, so a
     * recreated view keeps the search.
     */
    String filterText = "";
    /**
     * Filled from the conversation URL in readArguments. While it is null, sendInviteMessage waits
     * for the session instead of sending directly.
     */
    String inviteUrl;
    /**
     * A null value makes onActivityCreated fetch the root resource, and makes trySmsInvite skip
     * sending.
     */
    String inviteSmsUrl;
    /**
     * Its presence picks the "invite-to-post" analytics names over "invite-to-app" throughout the
     * fragment.
     */
    String conversationUrl;

    /**
     * Set on the first accepted tap in onInviteClick and checked there, so repeated taps do not
     * track or schedule again.
     */
    boolean inviteSent = false;
    int loadCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Retaining the instance keeps viewState, contacts and the URLs across configuration
        // changes, so onActivityCreated can restore the view instead of reloading.
        setRetainInstance(true);

        // Arguments come from the host activity's intent extras rather than from fragment
        // arguments. Without extras, every URL field stays null.
        final Intent intent = getActivity().getIntent();
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            readArguments(extras);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because every UI method finds its views through it.
        rootView = inflater.inflate(R.layout.fragment_invite, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reapplies the remembered progress flag in case a request was running when the view was
        // recreated.
        setMenuVisible(menuVisible);

        // restore if available
        if (viewState != null && viewState != ViewState.OFFLINE) {
            // restore when content is available
            if (viewState == ViewState.CONTENT) {
                // contacts starts as an empty list, so the list is rebuilt from whatever was
                // loaded before the recreation.
                if (contacts != null) {
                    showContactList();
                }
                showContent();
            } else if (viewState == ViewState.PROGRESS) {
                showProgress();
            }
        } else {
            // With no saved state, or an OFFLINE one, the fragment starts over: it checks the
            // permission and loads contacts or shows the empty list.
            updateContactState();
        }

        // The SMS invite URL is only known from arguments. Otherwise the root resource is fetched
        // through RootApi, and the result goes to successListener or failureListener.
        if (inviteSmsUrl == null) {
            loadContacts();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // Passing true lets a running task be interrupted, not only skipped.
            loadTask.cancel(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_progress, menu);
        menuItem = menu.findItem(R.id.menu_progress);
        // The action view is inflated with no parent and attached through MenuItemCompat, so the
        // item shows a spinner instead of an icon.
        View view = (View) ((LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_ab_progress, null);
        MenuItemCompat.setActionView(menuItem, view);
        // The menu can be built after a request has already started, so the stored flag decides
        // the item's first visibility.
        setMenuVisible(menuVisible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        // Home only hides the keyboard and reports the event as handled. Every other item goes to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                ViewUtils.hideKeyboard(getContext());
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onDismissed() {
        // Called back by ContactsPermissionDialog, set up as its target in
        // showPermissionRationale. After the rationale is dismissed, the permission is requested
        // again.
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_CONTACTS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CONTACTS:
                // An interrupted request arrives with empty result arrays, hence the length check.
                // A denial leaves the current view as it is.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    updateContactState();
                }
                break;
        }
    }

    @Override
    public void onInviteClick(int position) {
        // Only the first tap counts. Analytics records whether the invite is for a post or for the
        // app, then the follow-up runs later.
        if (!inviteSent) {
            if (conversationUrl != null) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "invite-to-post");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "invite", properties);
            } else {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("location", "invite-to-app");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                AnalyticsTracker.trackHit(getActivity(), "invite", properties);
            }
            inviteSent = true;
            // hide keyboard
            ViewUtils.hideKeyboard(getContext());
            // wait to dismiss
            new Handler().postDelayed(new InviteFragmentRunnable(this, position), 500);
        }
    }

    /* EmailContactsCallback implementation */
    @Override
    public void onEmailContactsLoaded(List<EmailContactEntity> emailContacts) {
        // The loaded list is wrapped in a LoadDataTask and given to runWhenReady rather than being
        // applied to views from the callback directly.
        runWhenReady(new LoadDataTask(this, emailContacts));
    }

    private void updateContactState() {
        // This check has side effects. When access is missing it shows the rationale dialog or the
        // system prompt and returns false. A grant later re-enters here through
        // onRequestPermissionsResult.
        boolean hasPermissions = checkContactsPermission();

        if (hasPermissions) {
            if (conversationUrl != null) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("state", "default");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                AnalyticsTracker.trackView(getActivity(), "invite-to-post", properties);
            } else {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("state", "default");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                AnalyticsTracker.trackView(getActivity(), "invite-to-app", properties);
            }
            showProgress();

            // The task is given this fragment as its callback, so its result arrives in
            // onEmailContactsLoaded. It is stored so onDestroy can cancel it.
            loadTask = new EmailContactsTask(this);
            executeTask(loadTask);
            // The address book is uploaded once, now that it may be read.
            ContactsUploadTask.uploadContacts(getActivity());
        } else {
            if (conversationUrl != null) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("state", "empty");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                AnalyticsTracker.trackView(getActivity(), "invite-to-post", properties);
            } else {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("state", "empty");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                AnalyticsTracker.trackView(getActivity(), "invite-to-app", properties);
            }
            // Without permission, the list is built from the current contacts (empty on a fresh
            // start) and content is shown, so the user sees the empty state rather than a spinner.
            showContactList();
            showContent();
        }
    }

    com.android.volley.Response.ErrorListener fetchListener = new SendContactErrorCallback(this);

    private void loadContact(final int position) {
        // Online, the contact at this filtered position is handed to ContactSendCallback once the
        // application session is ready. Offline, only a toast is shown.
        if (NetworkUtils.isOnline(getActivity())) {

            BetterCompanyApplication.getInstance().runWhenSessionReady(new ContactSendCallback(this, position));
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Like the other static methods here, it forwards to the private instance method of the same
     * name.
     */
    static void loadContact(InviteFragment fragment, int position) {
        fragment.loadContact(position);
    }

    /**
     * Shared by the link invite and the SMS invite requests.
     */
    private com.android.volley.Response.ErrorListener errorListener = new SendInviteErrorCallback(this);

    private void sendInviteLink(String message) {
        // send the invite
        if (NetworkUtils.isOnline(getActivity())) {
            // The progress item is shown before the request is sent. InviteContactCallback and
            // errorListener receive the outcome.
            setMenuVisible(true);
            AppPreferences prefs = new AppPreferences(getActivity());
            ContactRequests.sendInvite(inviteUrl, new InviteSendEntity(message), prefs.getSessionToken(), getActivity(), "fragment_contact_chooser", new InviteContactCallback(this), errorListener);

        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    static void sendInviteLink(InviteFragment fragment, String message) {
        fragment.sendInviteLink(message);
    }

    private void sendSmsInvite(boolean shouldSendSms, int position) {
        // send the invite
        if (NetworkUtils.isOnline(getActivity())) {
            setMenuVisible(true);
            AppPreferences prefs = new AppPreferences(getActivity());
            // SendSmsLinkCallback receives the negation of shouldSendSms. For example, true here
            // is passed to it as false, together with the same filtered position.
            ContactRequests.getLocation(inviteSmsUrl, prefs.getSessionToken(), getActivity(), "fragment_contact_chooser", new SendSmsLinkCallback(this, !shouldSendSms, position), errorListener);

        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    static void sendSmsInvite(InviteFragment fragment, boolean shouldSendSms, int position) {
        fragment.sendSmsInvite(shouldSendSms, position);
    }

    private void sendInviteMessage(final String message) {
        // With a URL the link goes out now. Otherwise InviteSessionCallback gets the message once
        // the application session is ready.
        if (inviteUrl != null) {
            // we have a url
            sendInviteLink(message);
        } else {
            // don't have a url
            BetterCompanyApplication.getInstance().runWhenSessionReady(new InviteSessionCallback(this, message));
        }
    }

    static void sendInviteMessage(InviteFragment fragment, String message) {
        fragment.sendInviteMessage(message);
    }

    /**
     * Created with the fragment, so both root listeners hold this instance for as long as the
     * fragment lives.
     */
    private com.android.volley.Response.Listener<RootEntity> successListener = new RootResponseCallback(this);

    private com.android.volley.Response.ErrorListener failureListener = new RootErrorCallback(this);

    private void loadContacts() {
        // Offline, this does nothing and shows no toast, unlike the send methods.
        if (NetworkUtils.isOnline(getActivity())) {
            setMenuVisible(true);
            RootApi.fetchRoot(successListener, failureListener, getActivity(), "fragment_contact_chooser");
        }
    }

    private void trySmsInvite(boolean shouldSendSms, int position) {
        // Connectivity is checked here and again in sendSmsInvite. A null inviteSmsUrl skips the
        // send without any message.
        if (NetworkUtils.isOnline(getActivity())) {
            if (inviteSmsUrl != null) {
                sendSmsInvite(shouldSendSms, position);
            }
        } else {
            Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
        }
    }

    private void setMenuVisible(boolean visible) {
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
        // The flag is stored even when the menu item does not exist yet, so onCreateOptionsMenu
        // and onActivityCreated can apply it later.
        menuVisible = visible;
    }

    /**
     * The progress menu item shows while a contact, invite or root request is loading.
     */
    static void setLoading(InviteFragment fragment, boolean loading) {
        fragment.setMenuVisible(loading);
    }

    private void readArguments(Bundle args) {
        // The conversation URL doubles as the invite URL, so link invites are posted to that
        // conversation. Each value is cast to String.
        if (args.containsKey("argument_conversation_url")) {
            conversationUrl = (String)args.get("argument_conversation_url");
            inviteUrl = conversationUrl;
        }
        if (args.containsKey("argument_invite_sms_url")) {
            inviteSmsUrl = (String)args.get("argument_invite_sms_url");
        }
    }

    /* UI methods */
    final void showContent() {
        ViewGroup contentContainer = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup progressContainer = (ViewGroup) rootView.findViewById(R.id.container_progress);
        contentContainer.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.GONE);
        // viewState is what onActivityCreated reads to restore this view after recreation.
        viewState = ViewState.CONTENT;
    }

    private void showProgress() {
        ViewGroup contentContainer = (ViewGroup) rootView.findViewById(R.id.container_content);
        ViewGroup progressContainer = (ViewGroup) rootView.findViewById(R.id.container_progress);
        contentContainer.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        viewState = ViewState.PROGRESS;
    }

    final void showContactList() {
        ListView listview = getListView();
        EditText inputSearch = (EditText)rootView.findViewById(R.id.fragment_invite_input);
        LinearLayout box = (LinearLayout) rootView.findViewById(R.id.fragment_invite_box);
        LinearLayout slideMenu = (LinearLayout) rootView.findViewById(R.id.fragment_invite_slide_menu);

        // A recreated view has no adapter, so a new ContactsAdapter is built over the retained
        // contacts. Otherwise the existing adapter receives the list.
        if (listview.getAdapter() == null) {
            adapter = new ContactsAdapter(getActivity(), contacts, this);
        } else {
            adapter.updateContacts(getActivity(), contacts);
        }

        // add the header if none exist
        if (listview.getHeaderViewsCount() == 0) {
            View header = getActivity().getLayoutInflater().inflate(R.layout.fragment_invite_item_header, listview, false);
            listview.addHeaderView(header, null, false);
        }

        listview.setAdapter(adapter);
        // Reapplies the saved search so the filtered positions match what the user last typed.
        adapter.getFilter().filter(filterText);

        inputSearch.addTextChangedListener(new FilterTextWatcher(this));
        box.setOnClickListener(new LearnMoreClickListener(this));

        // Measures the hidden slide menu against the root view's size (exact width, height at most
        // the root's) so it has a measured size before showContactMenu first animates it.
        slideMenu.measure(
                View.MeasureSpec.makeMeasureSpec(rootView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rootView.getHeight(), View.MeasureSpec.AT_MOST)
        );
    }

    private ListView getListView() {
        // Returns null when the view has not been created, and showContactList uses the result
        // directly.
        return rootView != null ? (ListView) rootView.findViewById(android.R.id.list) : null;
    }

    /* Permission methods */
    private boolean checkContactsPermission() {
        boolean hasPermission = false;

        // Already granted returns true. Otherwise a rationale is shown if the user denied it
        // before, or the system prompt appears, and false is returned.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                // permission was denied before, explain why it is needed
                showPermissionRationale();
            } else {
                // request permission
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_CONTACTS);
            }
        } else {
            // already granted
            hasPermission = true;
        }

        return hasPermission;
    }

    private void showPermissionRationale() {
        DialogFragment dialogFragment = ContactsPermissionDialog.newInstance();
        // Setting the target lets the dialog call onDismissed on this fragment.
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), ContactsPermissionDialog.TAG);
    }

    final void showContactMenu(final int position) {
        LinearLayout slideMenu = (LinearLayout) rootView.findViewById(R.id.fragment_invite_slide_menu);
        View overlay = (View) rootView.findViewById(R.id.fragment_invite_overlay);
        ImageView slideMenuClose = (ImageView) rootView.findViewById(R.id.fragment_invite_slide_menu_close);
        LinearLayout slideMenuEmail = (LinearLayout) rootView.findViewById(R.id.fragment_invite_slide_menu_email);
        TextView slideMenuEmailText = (TextView) rootView.findViewById(R.id.fragment_invite_slide_menu_email_text);
        LinearLayout slideMenuEmailPersonalized = (LinearLayout) rootView.findViewById(R.id.fragment_invite_slide_menu_email_personalized);
        TextView slideMenuEmailPersonalizedText = (TextView) rootView.findViewById(R.id.fragment_invite_slide_menu_email_personalized_text);
        LinearLayout slideMenuSms = (LinearLayout) rootView.findViewById(R.id.fragment_invite_slide_menu_sms);
        TextView slideMenuSmsText = (TextView) rootView.findViewById(R.id.fragment_invite_slide_menu_sms_text);
        LinearLayout slideMenuDescription = (LinearLayout) rootView.findViewById(R.id.fragment_invite_slide_menu_description);

        overlay.setVisibility(View.VISIBLE);
        // The resting y is captured first and passed to every menu listener so they can slide the
        // menu back out from the same place.
        final float y = slideMenu.getY();
        // move out of the screen
        animateY(slideMenu, y + slideMenu.getHeight(), 0);
        // show the menu
        slideMenu.setVisibility(View.VISIBLE);
        // animate it back in
        animateY(slideMenu, y, 500);

        // A contact without an email disables both email choices and greys their labels. The SMS
        // entry below follows the phone number the same way.
        if (adapter.getFilteredContacts().get(position).getEmail() == null) {
            slideMenuEmail.setEnabled(false);
            slideMenuEmailText.setTextColor(ContextCompat.getColor(getActivity(), R.color.global_text_secondary));
            slideMenuEmailPersonalized.setEnabled(false);
            slideMenuEmailPersonalizedText.setTextColor(ContextCompat.getColor(getActivity(), R.color.global_text_secondary));
        } else {
            slideMenuEmail.setEnabled(true);
            slideMenuEmailText.setTextColor(ContextCompat.getColor(getActivity(), R.color.global_text_primary));
            slideMenuEmailPersonalized.setEnabled(true);
            slideMenuEmailPersonalizedText.setTextColor(ContextCompat.getColor(getActivity(), R.color.global_text_primary));
        }

        if (adapter.getFilteredContacts().get(position).getPhone() == null) {
            slideMenuSms.setEnabled(false);
            slideMenuSmsText.setTextColor(ContextCompat.getColor(getActivity(), R.color.global_text_secondary));
        } else {
            slideMenuSms.setEnabled(true);
            slideMenuSmsText.setTextColor(ContextCompat.getColor(getActivity(), R.color.global_text_primary));
        }

        // Each listener receives the menu and its resting y, and the send listeners also receive
        // the filtered position of the chosen contact.
        overlay.setOnClickListener(new SlideUpClickListener(this, slideMenu, y));
        slideMenuClose.setOnClickListener(new SlideOutClickListener(this, slideMenu, y));
        slideMenuDescription.setOnClickListener(new InfoClickListener(this));
        slideMenuEmail.setOnClickListener(new SubmitAnonymousClickListener(this, position, slideMenu, y));
        slideMenuEmailPersonalized.setOnClickListener(new SubmitPersonalizedClickListener(this, position, slideMenu, y));
        slideMenuSms.setOnClickListener(new SubmitPersonalizedAltClickListener(this, position, slideMenu, y));
    }

    static void showContactMenu(InviteFragment fragment, int position) {
        fragment.showContactMenu(position);
    }

    private void emailContact(int position, String message) {
        // Reads the email from the adapter's filtered list, matching the position the menu was
        // opened with. The menu disables this choice when that email is null.
        String uriText = "mailto:" + adapter.getFilteredContacts().get(position).getEmail();
        Uri uri = Uri.parse(uriText);

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The subject is the app name, and the body is the fragment_invite_sms string formatted
        // with the message.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.fragment_invite_sms, message));
        startActivity(sendIntent);
    }

    static void emailContact(InviteFragment fragment, int position, String message) {
        fragment.emailContact(position, message);
    }

    private void smsContact(int position, String message) {
        // ACTION_SENDTO with an smsto URI opens a messaging app addressed to the contact's phone.
        // The body goes in the widely used "sms_body" extra.
        Uri uri = Uri.parse("smsto:" + adapter.getFilteredContacts().get(position).getPhone());
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
        smsIntent.putExtra("sms_body", getString(R.string.fragment_invite_sms, message));
        startActivity(smsIntent);
    }

    static void smsContact(InviteFragment fragment, int position, String message) {
        fragment.smsContact(position, message);
    }

    final void animateY(View object, float to, long duration) {
        // Animating the "y" property moves the view through View.setY to an absolute position, not
        // by an offset.
        ObjectAnimator animator = ObjectAnimator.ofFloat(object, "y", to);
        animator.setDuration(duration);
        animator.start();
    }

    final void animateYThen(View object, float to, long duration, float then) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(object, "y", to);
        animator.setDuration(duration);
        // The end listener receives the view and the then value and is attached before start, so
        // it observes the end of this run.
        animator.addListener(new AnimationEndListener(this, object, then));
        animator.start();
    }

}
