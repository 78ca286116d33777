/*
 * Runs the startup sequence and routes the user to the next screen. It makes sure a device id is
 * stored, resolving an advertising id first when none exists, then fetches the root entity that
 * supplies later URLs, while Branch is initialised on each onStart with the launch intent's data.
 * proceed waits until adIdResolved and branchResolved are both true, may adopt a referrer id as
 * the handle token, and then, based on the deeplink and the stored session URL, handle token and
 * setup URL, authorizes, loads notices, requests a handle, or opens the introduction or onboarding
 * screen. Requests carry the activity_splash tag, which onDestroy cancels.
 */
package com.zalvidex.fragment;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.activity.IntroductionActivity;
import com.zalvidex.activity.OnboardingActivity;
import com.zalvidex.base.AdvertisingIdTask;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.callbacks.AdvertisingIdCallback;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.entity.AuthorizationSendEntity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.entity.HandleTokenEntity;
import com.zalvidex.entity.HandleTokenSendEntity;
import com.zalvidex.entity.NoticesEntity;
import com.zalvidex.entity.RootEntity;
import com.zalvidex.api.AuthRequests;
import com.zalvidex.api.RootApi;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;
import com.zalvidex.util.NetworkUtils;

import io.branch.referral.Branch;

public class SplashFragment extends DeferredFragment implements ErrorDialogListener, AdvertisingIdCallback {

  public static final String TAG = SplashFragment.class.getSimpleName();
  /**
   * Tag for requests sent here; onDestroy cancels with the same literal rather than this field, so
   * the two must stay equal.
   */
  private final String SCREEN = "activity_splash";

  View rootView;

  /**
   * Both flags start false and proceed returns early until both are true; they are package-visible
   * and not set in this class.
   */
  boolean adIdResolved = false;
  boolean branchResolved = false;

  /**
   * deeplink, referrerId and originCode are package-visible and not assigned here; proceed and
   * loadHandle only read them, treating null and empty alike.
   */
  String deeplink;
  String referrerId;
  String originCode;

  /**
   * Holds the fetched root; loadHandle, authorizeBranch and the introduction intent read from it,
   * so it must be set before proceed routes.
   */
  RootEntity root;

  /**
   * Despite its name, branchListener holds an error listener, used for the branch authorization
   * request.
   */
  public SplashFragment() {
    branchListener = new SplashAuthErrorListener(this);
    handleErrorListener = new SplashTokenErrorListener(this);
    rootErrorListener = new SplashRootErrorListener(this);

    dashboardListener = new SplashDashboardResultListener(this);
    dashboardErrorListener = new SplashDashboardErrorListener(this);
    noticesErrorListener = new SplashNotificationsErrorListener(this);
    noticesListener = new SplashNoticesListener(this);

    authorizationListener = new SplashAuthorizationExistingListener(this);
    branchAuthorizationListener = new SplashAuthorizationBranchListener(this);

    handleListener = new SplashTokenListener(this);
    rootListener = new SplashRootListener(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Retained, so flags and link fields set before a configuration change are kept.
    setRetainInstance(true);

    AnalyticsTracker.setPlatform(getActivity());

    AppPreferences preferences = new AppPreferences(getActivity());
    // Without a stored device id the advertising id task runs and onAdvertisingIdLoaded loads
    // root; with one, onActivityCreated loads root directly, so the two checks split the work
    // between the two paths.
    if (preferences.getDeviceId() == null) {
      executeTask(new AdvertisingIdTask(this));
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_splash, container, false);
    return rootView;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    AppPreferences preferences = new AppPreferences(getActivity());
    if (preferences.getDeviceId() != null) {
      loadRoot();
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Runs on every start, so Branch is initialised again with the current intent data each time
    // the fragment starts.
    initBranch();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    BetterCompanyApplication.getInstance().cancelPendingRequests("activity_splash");
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    setUserVisibleHint(true);
  }

  @Override public void onRetry(int position) {
    switch (position) {
      // Position 1 comes from loadRoot being offline, and the retry also re-initialises Branch; 3
      // comes from loadNoticesForSplash and 4 from loadStatus.
      case 1:
        loadRoot();
        initBranch();
        break;
      case 3:
        loadNoticesForSplash();
        break;
      case 4:
        loadStatus();
        break;
    }
  }

  @Override public void onDismissed() {
    // When the error dialog reports dismissal, the splash activity closes.
    getActivity().finish();
  }

  @Override public void onAdvertisingIdLoaded(String id) {
    AppPreferences preferences = new AppPreferences(getActivity());
    // Example: an id of abc is stored as GAID-abc; a null or empty id falls back to
    // Settings.Secure.ANDROID_ID.
    if (id != null && !id.isEmpty()) {
      preferences.setDeviceId("GAID-" + id);
    } else {
      preferences.setDeviceId(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
    }
    // Root is fetched only after the device id is stored, since later requests such as loadHandle
    // send it.
    loadRoot();
  }

  final void proceed() {
    if (!adIdResolved || !branchResolved) {
      return;
    }
    AppPreferences preferences = new AppPreferences(getActivity());

    // A referrer id becomes the handle token only when none is stored, so an existing token is
    // never replaced here.
    if (preferences.getHandleToken() == null &&
        referrerId != null && !referrerId.isEmpty()) {
      preferences.setHandleToken(referrerId);
      AnalyticsTracker.registerUser(getActivity(), preferences.getHandleToken(), preferences.getDeviceId());
      // The origin code is reported only together with a newly adopted token.
      if (originCode != null) {
        AnalyticsTracker.setOriginCode(getActivity(), originCode);
      }
    }

    // Example: a non-empty deeplink with no session URL but a stored handle token calls
    // authorizeBranch; with neither, a handle is requested first.
    if (deeplink != null && !deeplink.isEmpty()) {
      Logger.logMessage(TAG + " Branch deeplink");
      // A stored session URL takes precedence over the handle token in both branches.
      if (preferences.getSessionUrl() != null) {
        authorizeExistingBranch();
      } else if (preferences.getHandleToken() != null) {
        authorizeBranch();
      } else {
        loadHandle();
      }
    } else {
      Logger.logMessage(TAG + " No deeplink");
      if (preferences.getSessionUrl() != null) {
        loadNoticesForSplash();
      } else if (preferences.getHandleToken() != null) {
        // Example: handle token present, setup URL set and branch flag off opens onboarding; a
        // missing setup URL or a set branch flag opens the introduction screen with root.
        if (preferences.getSetupUrl() == null || preferences.isAuthorizationBranch()) {
          startActivity(IntroductionActivity.createIntent(getActivity(), root));
          // Each navigation finishes this activity so back does not return to the splash.
          getActivity().finish();
        } else {
          startActivity(OnboardingActivity.createIntent(getActivity()));
          getActivity().finish();
        }
      } else {
        loadHandle();
      }
    }
  }

  // DATA

  private void loadHandle() {
    Logger.logMessage(TAG + "Load handle");
    AppPreferences preferences = new AppPreferences(getActivity());
    HandleTokenSendEntity entity = new HandleTokenSendEntity();
    entity.setDeviceId(preferences.getDeviceId());
    // A null or empty origin code falls back to the fixed default string.
    if (originCode != null && originCode.length() > 0) {
      entity.setOriginCode(originCode);
    } else {
      entity.setOriginCode("0ao~10700030001L");
    }
    // Requires root, since the handle URL comes from it.
    AuthRequests.requestOriginCode(root.getHandleURL(), entity, getActivity(), SCREEN, handleListener, handleErrorListener);
  }

  @SuppressWarnings("ConstantConditions") private void initBranch() {
    // Passes the launch intent's data so Branch can read the link the app was opened with.
    Branch.getInstance(getActivity().getApplicationContext()).initSession(new SplashBranchInitListener(this), getActivity().getIntent().getData(), getActivity());
  }

  private void loadRoot() {
    if (!NetworkUtils.isOnline(getActivity())) {
      // Offline raises position 1, which onRetry maps back to loadRoot plus initBranch.
      showErrorDialog(1);
      return;
    }
    // setProgressVisible dereferences rootView, so this must run while the view exists.
    setProgressVisible(true);
    RootApi.fetchRoot(rootListener, rootErrorListener, getActivity(), SCREEN);
  }

  private void authorizeBranch() {
    Logger.logMessage(TAG + "Branch authorization");
    AppPreferences preferences = new AppPreferences(getActivity());
    // Entity order here is deeplink, handle token, device id.
    AuthorizationSendEntity entity = new AuthorizationSendEntity(deeplink, preferences.getHandleToken(), preferences.getDeviceId());
    AuthRequests.sendInviteAuthentication(root.getAuthenticationURL(), entity, null, getActivity(), SCREEN, branchAuthorizationListener, branchListener);
  }

  private void authorizeExistingBranch() {
    Logger.logMessage(TAG + "Branch authorization existing");
    final AppPreferences preferences = new AppPreferences(getActivity());
    final AuthorizationSendEntity entity = new AuthorizationSendEntity(deeplink, preferences.getHandleToken(), preferences.getDeviceId());
    // The entity and preferences are captured now and handed to the callback that runs once a
    // session is ready.
    BetterCompanyApplication.getInstance().runWhenSessionReady(new SplashAuthorizationListener(this, entity, preferences));
  }

  final void loadNoticesForSplash() {
    if (!NetworkUtils.isOnline(getActivity())) {
      showErrorDialog(3);
      return;
    }
    setProgressVisible(true);
    Logger.logMessage(TAG + "Load notices");
    BetterCompanyApplication.getInstance().runWhenSessionReady(new SplashSessionListener(this));
  }

  final void loadStatus() {
    if (!NetworkUtils.isOnline(getActivity())) {
      showErrorDialog(4);
      return;
    }
    BetterCompanyApplication.getInstance().runWhenSessionReady(new SplashDashboardListener(this));
  }

  Response.ErrorListener branchListener;
  private Response.ErrorListener handleErrorListener;
  private Response.ErrorListener rootErrorListener;

  Response.Listener<DashboardEntity> dashboardListener;
  Response.ErrorListener dashboardErrorListener;
  Response.ErrorListener noticesErrorListener;
  Response.Listener<NoticesEntity> noticesListener;
  Response.Listener<AuthorizationEntity> authorizationListener;
  private Response.Listener<AuthorizationEntity> branchAuthorizationListener;
  private Response.Listener<HandleTokenEntity> handleListener;
  private Response.Listener<RootEntity> rootListener;

  // UI

  @SuppressWarnings("ConstantConditions") final void showLoadError() {
    setProgressVisible(false);
    // Shown as a toast, not a dialog, so no retry path is offered.
    Toast.makeText(getActivity(), R.string.global_error_generic, Toast.LENGTH_LONG).show();
  }

  private void showErrorDialog(int position) {
    // Dialogs are shown only while the view exists; otherwise the whole call, spinner change
    // included, is skipped.
    if (rootView != null) {
      DialogFragment dialogFragment = ErrorDialogFragment.newInstance(position);
      dialogFragment.setTargetFragment(this, 0);
      dialogFragment.show(getFragmentManager(), "dialog_error");
      setProgressVisible(false);
    }
  }

  final void setProgressVisible(boolean show) {
    // No null check on rootView or the bar, so callers must run between onCreateView and
    // onDestroyView.
    ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_splash_progressbar);
    if (show) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }
}
