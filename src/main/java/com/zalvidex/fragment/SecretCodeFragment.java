/*
 * Drives the code-entry step of sign-in: it reads a phone number and a root entity from the
 * hosting activity's launch intent, shows a keypad bound to a code field, and sends its requests
 * through shared Volley helpers. requestAuthorizationCode asks the root's verification URL to send
 * a code. verifyCode first fetches setup and hands the typed code on to a setup listener.
 * submitAuthorization posts the code to an authentication URL chosen by a stored flag. Response
 * and error listeners are built once in the constructor around this fragment and reused, and every
 * request is tagged with SCREEN so onDestroy can cancel what is still pending.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.databinding.FragmentSecretCodeBinding;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.dialog.WrongCodeListener;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.entity.AuthorizationSendEntity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.entity.NoticesEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.entity.SetupEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.api.AuthRequests;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.PhoneKeypad;

/**
 * Fragment used to enter code and log in with
 * user account
 */
public class SecretCodeFragment extends DeferredFragment implements WrongCodeListener, ErrorDialogListener {
  public static final String TAG = SecretCodeFragment.class.getSimpleName();
  /**
   * Request tag shared by every call made here; onDestroy cancels by this same value, so a request
   * sent under a different tag would not be cancelled with the fragment.
   */
  private final String SCREEN = "activity_secret_code";

  /**
   * Only non-null between onCreateView and onDestroyView, so setupViews and any other view access
   * must run inside that span.
   */
  FragmentSecretCodeBinding binding;

  private String phoneNumber;
  private PhoneKeypad phoneFormatter;

  /**
   * Package-visible and never assigned in this class; submitAuthorization reads it only when the
   * authorization-branch preference is set, so it must be filled before that path runs.
   */
  SetupEntity setup;
  /**
   * Comes from the argument_root extra; requestAuthorizationCode and the non-branch path of
   * submitAuthorization read URLs from it, so both expect the extra to have been supplied.
   */
  private RootEntity root;
  /**
   * Non-null only while a dialog is showing; showProgressDialog and hideProgressDialog use null as
   * the on/off marker.
   */
  private ProgressDialog progressDialog;

  private IntentFilter intentFilter;
  private BroadcastReceiver statusReceiver;
  /**
   * Set in onDestroy and never reset; package-visible so classes in this package can check it.
   */
  boolean destroyed = false;

  /**
   * Listeners are created once here rather than per request, so every call reuses the same
   * instances, each holding a reference back to this fragment.
   */
  public SecretCodeFragment() {
    authorizationListener = new SecretCodeStatusListener(this);
    authorizationErrorListener = new SecretCodeErrorDialogListener(this);
    verifyErrorListener = new SecretCodeErrorDialogRetryListener(this);
    verifyListener = new SecretCodeAuthorizationListener(this);

    dashboardListener = new SecretCodeDashboardListener(this);
    dashboardErrorListener = new SecretCodeDashboardErrorListener(this);

    noticesListener = new NoticesResponseListener(this);
    noticesErrorListener = new SecretCodeRetryListener(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Retaining the instance keeps phoneNumber, root and the listeners across configuration
    // changes, so the extras are read only when the fragment is first created.
    setRetainInstance(true);

    // Arguments come from the activity's launch intent, not from getArguments; with no extras,
    // phoneNumber and root stay null.
    Bundle extras = getActivity().getIntent().getExtras();
    if (extras != null) {
      readArguments(extras);
    }
    // Only builds the filter and receiver; registration waits for onResume.
    setupReceiver();
    AnalyticsTracker.trackView(getActivity(), "onboarding-code", null);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_secret_code, container, false);
    return binding.getRoot();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupViews();
  }

  @Override public void onResume() {
    super.onResume();
    // Registered in onResume and unregistered in onPause so the pair stays balanced; unregistering
    // a receiver that is not registered throws IllegalArgumentException.
    getActivity().registerReceiver(statusReceiver, intentFilter);
  }

  @Override public void onPause() {
    super.onPause();
    getActivity().unregisterReceiver(statusReceiver);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the old view hierarchy be released while the retained fragment
    // lives on.
    binding = null;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    destroyed = true;
    BetterCompanyApplication.getInstance().cancelPendingRequests(SCREEN);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 1 finishes the activity with RESULT_OK; any other code is ignored.
    switch (requestCode) {
      case 1:
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        break;
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    setUserVisibleHint(true);
  }

  @Override public void onGenerateCode() {
    // Reached through WrongCodeListener; it asks for a new code to be sent rather than re-checking
    // the old one.
    requestAuthorizationCode();
  }

  @Override public void onRetry(int position) {
    // Positions match the ones passed to showErrorDialog: 3 comes from loadNotices and 4 from
    // loadAccount, so a retry repeats the call that was offline.
    switch (position) {
      case 3:
        loadNotices();
        break;
      case 4:
        loadAccount();
        break;
    }
  }

  @Override public void onDismissed() {

  }

  // DATA

  final void loadAccount() {
    // Offline opens error dialog 4, which onRetry maps back to this method.
    if (!NetworkUtils.isOnline(getActivity())) {
      showErrorDialog(4);
      return;
    }
    BetterCompanyApplication.getInstance().runWhenSessionReady(new SecretCodeSessionCallback(this));
  }

  final void loadNotices() {
    if (!NetworkUtils.isOnline(getActivity())) {
      showErrorDialog(3);
      return;
    }

    Logger.logEvent("SecretCodeActivity", "Load notices");
    BetterCompanyApplication.getInstance().runWhenSessionReady(new SecretCodeSessionListener(this));
  }

  // AUTHORIZATION

  final void requestAuthorizationCode() {
    // Offline only shows a toast; no dialog opens, so onRetry has no position for this call.
    if (!NetworkUtils.isOnline(getActivity())) {
      Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_LONG).show();
      return;
    }
    Logger.logEvent("SecretCodeActivity", "Load authorization code");

    AppPreferences preferences = new AppPreferences(getActivity());
    // The two-argument entity takes the device id first and the trimmed phone number second,
    // unlike the four-argument form in submitAuthorization.
    AuthorizationSendEntity entity = new AuthorizationSendEntity(preferences.getDeviceId(), phoneNumber.trim());
    AuthRequests.requestVerification(root.getRequestVerificationURL(), entity, getActivity(), SCREEN, authorizationListener, authorizationErrorListener);
  }

  private Response.ErrorListener verifyErrorListener;
  private Response.Listener<AuthorizationEntity> verifyListener;
  private Response.Listener<StatusEntity> authorizationListener;
  private Response.ErrorListener authorizationErrorListener;

  final void verifyCode(final String code) {
    if (!NetworkUtils.isOnline(getActivity())) {
      Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_SHORT).show();
      return;
    }

    // Shown before setup is fetched; because showProgressDialog does nothing while a dialog
    // exists, a following submitAuthorization call does not stack a second one.
    showProgressDialog();
    AppPreferences preferences = new AppPreferences(getActivity());
    // The code travels inside SetupLoadListener, so the setup response and the typed code reach
    // the next step together.
    UserApi.fetchSetup(preferences.getSetupUrl(), getActivity(), SCREEN, new SetupLoadListener(this, code), new SecretCodeErrorListener(this));
  }

  Response.Listener<DashboardEntity> dashboardListener;
  Response.ErrorListener dashboardErrorListener;

  Response.Listener<NoticesEntity> noticesListener;
  Response.ErrorListener noticesErrorListener;

  final void submitAuthorization(String code) {
    if (!NetworkUtils.isOnline(getActivity())) {
      Toast.makeText(getActivity(), R.string.global_offline_toast, Toast.LENGTH_SHORT).show();
      return;
    }

    AppPreferences preferences = new AppPreferences(getActivity());
    // Argument order here is phone number, device id, handle token, then code.
    AuthorizationSendEntity entity = new AuthorizationSendEntity(phoneNumber.trim(), preferences.getDeviceId(), preferences.getHandleToken(), code);
    showProgressDialog();

    String url;
    // Example: with the branch flag set the URL comes from setup.getAuthenticationUrl(), otherwise
    // from root.getAuthenticationURL(), so the flag decides which of the two entities must be
    // non-null.
    if (preferences.isAuthorizationBranch()) {
      Logger.logMessage(TAG + ":SMS authorization branch");
      url = setup.getAuthenticationUrl();
    } else {
      Logger.logMessage(TAG + ":SMS authorization");
      url = root.getAuthenticationURL();
    }

    AuthRequests.sendSmsAuthentication(url, entity, getActivity(), SCREEN, verifyListener, verifyErrorListener);
  }

  // UTIL

  private void readArguments(Bundle extras) {
    // Each key is read only when present, so a missing key leaves the field at its previous value,
    // which is null on first creation.
    if (extras.containsKey("argument_phone_number")) {
      phoneNumber = (String) extras.get("argument_phone_number");
    }

    if (extras.containsKey("argument_root")) {
      root = (RootEntity) extras.get("argument_root");
    }
  }

  private void setupViews() {
    // Needs binding, so this runs from onActivityCreated, after onCreateView has inflated it.
    binding.code.addTextChangedListener(new SecretCodeTextWatcher(this));
    binding.resend.setOnClickListener(new ResendCodeClickListener(this));
    binding.back.setOnClickListener(new BackClickListener2(this));
    binding.submit.setOnClickListener(new SubmitCodeClickListener(this));

    phoneFormatter = new PhoneKeypad(getActivity(), binding.viewKeyboard, binding.code, false);
    phoneFormatter.bindKeys();
    // The title embeds phoneNumber as formatted by the keypad helper, so phoneNumber must be set
    // before the views are set up.
    binding.title.setText(getString(R.string.activity_login_code_title, phoneFormatter.formatNumber(phoneNumber)));

    binding.delete.setOnClickListener(new DeleteDigitClickListener(this));
    binding.delete.setOnLongClickListener(new ClearCodeLongClickListener(this));
  }

  private void showErrorDialog(int position) {
    // The position is handed to the dialog and comes back through onRetry, which picks the call to
    // repeat.
    DialogFragment dialogFragment = ErrorDialogFragment.newInstance(position);
    // Setting this fragment as target lets the dialog reach it through getTargetFragment.
    dialogFragment.setTargetFragment(this, 0);
    dialogFragment.show(getFragmentManager(), "dialog_error");

    // Hiding the progress dialog here keeps the blocking spinner from staying up under the error
    // dialog.
    hideProgressDialog();
  }

  private void setupReceiver() {
    intentFilter = new IntentFilter();
    // Only broadcasts with this exact action reach statusReceiver.
    intentFilter.addAction("com.zalvidex.broadcast.SECRET_CODE");
    statusReceiver = new SecretCodeReceiver(this);
  }

  private void showProgressDialog() {
    // Guard against stacking: a second call while a dialog exists does nothing.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getActivity());
      progressDialog.setMessage(getString(R.string.activity_secret_code_signing));
      // Not cancelable, so only hideProgressDialog removes it.
      progressDialog.setCancelable(false);
      progressDialog.show();
    }
  }

  final void hideProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      // Clearing the reference lets the next showProgressDialog create a fresh dialog.
      progressDialog = null;
    }
  }
}
