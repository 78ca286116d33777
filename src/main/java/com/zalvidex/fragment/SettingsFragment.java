/*
 * Shows the user's notification and privacy switches, loads them when needed, and offers logout.
 * The fragment is retained, so contentState, settings and progressVisible survive view recreation.
 * onActivityCreated reads contentState to decide whether to fetch again or only redraw, and the
 * show methods keep contentState in step with which of the content, progress and empty containers
 * is visible. Loading, status updates and logout each pair a success and an error listener built
 * once in the constructor, and the logout request uses the tag fragment_settings, which onDestroy
 * cancels. Offline checks open an error dialog whose position onRetry maps back to the same call.
 */
package com.zalvidex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.entity.SettingsEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.api.AuthRequests;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.view.ViewState;

/**
 * Fragment used to show and change user's profile
 * settings - notifications, logout and more.
 */
public class SettingsFragment extends DeferredFragment implements ErrorDialogListener {

  public static final String TAG = SettingsFragment.class.getSimpleName();

  /**
   * Package-visible and not assigned in this class; bindSettings reads every switch value from it,
   * so it must be non-null before binding.
   */
  SettingsEntity settings;

  /**
   * Set between onCreateView and onDestroyView; every show method and bindSettings dereference it
   * without a null check.
   */
  View rootView;
  /**
   * Action-bar spinner item; null until onCreateOptionsMenu runs, which can happen after a load
   * has already started.
   */
  private MenuItem progressItem;

  /**
   * Null means nothing has been shown yet; each show method sets it to the state it displays, and
   * onActivityCreated reads it back after recreation.
   */
  private ViewState contentState = null;
  /**
   * Kept apart from the menu item so the value can be applied once the menu exists.
   */
  private boolean progressVisible = false;

  /**
   * All six listeners are built once and kept for the fragment's life; each receives this
   * fragment.
   */
  public SettingsFragment() {
    logoutListener = new SettingsStatusListener(this);
    logoutErrorListener = new SettingsLogoutErrorListener(this);

    statusListener = new SettingsPutStatusListener(this);
    statusErrorListener = new SettingsPutErrorListener(this);

    settingsListener = new SettingsLoadListener(this);
    settingsErrorListener = new SettingsLoadErrorListener(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Retaining the instance is what keeps contentState and settings across rotation.
    setRetainInstance(true);
    AnalyticsTracker.trackView(getActivity(), "settings", null);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_settings, container, false);
    return rootView;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Example: on first launch contentState is null, so settings are loaded; OFFLINE also reloads;
    // after a rotation in CONTENT, the retained settings are rebound to the new views with no
    // request.
    if (contentState == null || contentState == ViewState.OFFLINE) {
      loadSettings();
    } else if (contentState == ViewState.CONTENT) {
      // CONTENT with no settings still reveals the content container, only unbound.
      if (settings != null) {
        bindSettings();
      }
      showContent();

    } else if (contentState == ViewState.PROGRESS) {
      showProgress();
    } else if (contentState == ViewState.EMPTY) {
      showEmpty();
    }

    // Re-applies the remembered spinner state; if the menu is not created yet, only the flag is
    // stored and onCreateOptionsMenu applies it later.
    setProgressVisible(progressVisible);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Same tag literal as the logout request, so the two must change together.
    BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_settings");
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    setUserVisibleHint(true);
  }

  @Override public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_progress, menu);
    progressItem = menu.findItem(R.id.menu_progress);

    // Make it look like spinner
    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with no parent because it becomes the menu item's action view.
    View view = layoutInflater.inflate(R.layout.view_ab_progress, null);
    MenuItemCompat.setActionView(progressItem, view);

    // The menu may be created after a load began; applying the stored flag here shows the spinner
    // if one is in progress.
    setProgressVisible(progressVisible);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean success;

    switch (item.getItemId()) {
      // Home is consumed here with no action taken by this fragment; other items go to the
      // superclass.
      case android.R.id.home:
        success = true;
        break;

      default:
        success = super.onOptionsItemSelected(item);
        break;
    }

    return success;
  }

  @Override public void onRetry(int position) {
    // Positions mirror the showErrorDialog calls: 1 from loadSettings, 2 from loadStatus and 3
    // from logout; any other position does nothing.
    switch (position) {
      case 1:
        loadSettings();
        break;
      case 2:
        loadStatus();
        break;
      case 3:
        logout();
        break;

    }
  }

  @Override public void onDismissed() {

  }

  // DATA

  private void loadSettings() {
    if (!NetworkUtils.isOnline(getActivity())) {
      // Offline on load also shows the empty container and sets contentState to EMPTY, so a
      // recreated view shows the empty state instead of loading again.
      showErrorDialog(1, true);
      return;
    }
    BetterCompanyApplication.getInstance().runWhenSessionReady(new SettingsResponseListener(this));
  }

  final void loadStatus() {
    if (!NetworkUtils.isOnline(getActivity())) {
      // Passes false, so the current content stays visible behind the dialog.
      showErrorDialog(2, false);
      return;
    }
    BetterCompanyApplication.getInstance().runWhenSessionReady(new SettingsSessionListener(this));
  }

  private Response.Listener<StatusEntity> logoutListener;
  private Response.ErrorListener logoutErrorListener;

  final void logout() {
    // The hit is recorded before the offline check, so it is logged even when logout cannot be
    // sent.
    AnalyticsTracker.trackHit(getActivity(), "logout-confirm", null);
    if (!NetworkUtils.isOnline(getActivity())) {
      showErrorDialog(3, false);
      return;
    }
    // The spinner is switched on here and nothing in this method turns it off.
    setProgressVisible(true);
    AppPreferences preferences = new AppPreferences(getActivity());
    // Uses the application context plus the stored session URL and token; the tag must match the
    // one onDestroy cancels.
    AuthRequests.logout(preferences.getSessionUrl(), preferences.getSessionToken(), getActivity().getApplicationContext(), "fragment_settings", logoutListener, logoutErrorListener);
  }

  Response.Listener<StatusEntity> statusListener;
  Response.ErrorListener statusErrorListener;

  Response.Listener<SettingsEntity> settingsListener;
  Response.ErrorListener settingsErrorListener;

  // UI

  final void setProgressVisible(boolean visible) {
    // progressItem is null until the menu is inflated; the flag is stored either way.
    if (progressItem != null) {
      progressItem.setVisible(visible);
    }
    progressVisible = visible;
  }

  /**
   * Each show method makes exactly one of the three containers visible and records the matching
   * ViewState.
   */
  final void showContent() {
    // All three containers are looked up on every call, so these methods need a live rootView.
    ViewGroup content = (ViewGroup) rootView.findViewById(R.id.container_content);
    ViewGroup progress = (ViewGroup) rootView.findViewById(R.id.container_progress);
    ViewGroup empty = (ViewGroup) rootView.findViewById(R.id.container_empty);

    content.setVisibility(View.VISIBLE);
    progress.setVisibility(View.GONE);
    empty.setVisibility(View.GONE);
    contentState = ViewState.CONTENT;
  }

  final void showProgress() {
    ViewGroup content = (ViewGroup) rootView.findViewById(R.id.container_content);
    ViewGroup progress = (ViewGroup) rootView.findViewById(R.id.container_progress);
    ViewGroup empty = (ViewGroup) rootView.findViewById(R.id.container_empty);

    content.setVisibility(View.GONE);
    progress.setVisibility(View.VISIBLE);
    empty.setVisibility(View.GONE);
    contentState = ViewState.PROGRESS;
  }

  final void showEmpty() {
    ViewGroup content = (ViewGroup) rootView.findViewById(R.id.container_content);
    ViewGroup progress = (ViewGroup) rootView.findViewById(R.id.container_progress);
    ViewGroup empty = (ViewGroup) rootView.findViewById(R.id.container_empty);

    content.setVisibility(View.GONE);
    progress.setVisibility(View.GONE);
    empty.setVisibility(View.VISIBLE);
    contentState = ViewState.EMPTY;
  }

  final void bindSettings() {
    // Every id must exist in fragment_settings with the cast type, since each result is used
    // without a null check.
    LinearLayout logout = (LinearLayout) rootView.findViewById(R.id.fragment_settings_logout);

    SwitchCompat pushPrivateMessage = (SwitchCompat) rootView.findViewById(R.id.fragment_settings_push_private);
    SwitchCompat pushPrivateComment = (SwitchCompat) rootView.findViewById(R.id.fragment_settings_push_comments);
    SwitchCompat pushGlobalPost = (SwitchCompat) rootView.findViewById(R.id.fragment_settings_push_post);
    SwitchCompat pushThankedPost = (SwitchCompat) rootView.findViewById(R.id.fragment_settings_push_thank);

    SwitchCompat smsPrivateMessage = (SwitchCompat) rootView.findViewById(R.id.fragment_settings_sms_private);
    SwitchCompat smsPrivateComment = (SwitchCompat) rootView.findViewById(R.id.fragment_settings_sms_comments);
    SwitchCompat smsGlobalPost = (SwitchCompat) rootView.findViewById(R.id.fragment_settings_sms_post);
    SwitchCompat smsThankedPost = (SwitchCompat) rootView.findViewById(R.id.fragment_settings_sms_thank);

    SwitchCompat email = (SwitchCompat) rootView.findViewById(R.id.fragment_settings_email);
    SwitchCompat web = (SwitchCompat) rootView.findViewById(R.id.fragment_settings_web);

    // Push

    pushPrivateMessage.setChecked(settings.isPrivateMessagePush());
    // Each switch gets a distinct string tag, and one listener instance is attached to all ten, so
    // the tag is the per-switch value set here.
    pushPrivateMessage.setTag("push_pm");

    pushPrivateComment.setChecked(settings.isMessageCommentsPush());
    pushPrivateComment.setTag("push_comment");

    pushGlobalPost.setChecked(settings.isMessagesPush());
    pushGlobalPost.setTag("push_post");

    pushThankedPost.setChecked(settings.isThankedPush());
    pushThankedPost.setTag("push_thank");

    // Sms
    smsPrivateMessage.setChecked(settings.isPrivateMessageSms());
    smsPrivateMessage.setTag("sms_pm");

    smsPrivateComment.setChecked(settings.isMessagesCommentsSms());
    smsPrivateComment.setTag("sms_comment");

    smsGlobalPost.setChecked(settings.isMessagesSms());
    smsGlobalPost.setTag("sms_post");

    smsThankedPost.setChecked(settings.isThankedSms());
    smsThankedPost.setTag("sms_thank");

    // Email and web have one switch each, while push and SMS have four each.
    email.setChecked(settings.isPrivateMessagesEmail());
    email.setTag("email");

    web.setChecked(settings.isConversationViewableOnWeb());
    web.setTag("web");

    // Listeners are attached only after every checked state is set, so on newly inflated views the
    // initial values do not fire the listener.
    SettingsToggleListener listener = new SettingsToggleListener(this);
    pushPrivateMessage.setOnCheckedChangeListener(listener);
    pushPrivateComment.setOnCheckedChangeListener(listener);
    pushGlobalPost.setOnCheckedChangeListener(listener);
    pushThankedPost.setOnCheckedChangeListener(listener);

    smsPrivateMessage.setOnCheckedChangeListener(listener);
    smsPrivateComment.setOnCheckedChangeListener(listener);
    smsGlobalPost.setOnCheckedChangeListener(listener);
    smsThankedPost.setOnCheckedChangeListener(listener);

    email.setOnCheckedChangeListener(listener);
    web.setOnCheckedChangeListener(listener);

    // Actions
    logout.setOnClickListener(new SettingsLogoutClickListener(this));
  }

  // UTIL

  private void showErrorDialog(int position, boolean showEmpty) {
    // Only loadSettings passes true, so a failed first load shows the empty container rather than
    // an unbound content area.
    if (showEmpty) {
      showEmpty();
    }
    DialogFragment dialogFragment = ErrorDialogFragment.newInstance(position);
    dialogFragment.setTargetFragment(this, 0);
    // Shown under the tag dialog_error; the target fragment set above lets the dialog reach this
    // fragment.
    dialogFragment.show(getFragmentManager(), "dialog_error");
  }
}
