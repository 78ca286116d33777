/*
 * Drives the welcome step. onCreateView starts the fade and the timeout, then starts either the
 * setup load or the session load, chosen by existingUser. The listener fields route responses
 * through the Intro runnables, which fill setupEntity or dashboardEntity. Navigation is triggered
 * either by the timeout or by a late response, and navigateToNext postpones itself to onResume
 * while the instance state is saved. Offline loads show an ErrorDialogFragment, and a retry from
 * it comes back through onRetry.
 */
package com.zalvidex.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.activity.OnboardingActivity;
import com.zalvidex.base.DeferredFragment;
import com.zalvidex.databinding.FragmentOnboardingIntroBinding;
import com.zalvidex.dialog.ErrorDialogFragment;
import com.zalvidex.dialog.ErrorDialogListener;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.entity.SetupEntity;
import com.zalvidex.api.UserApi;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.ColorTransitions;
import com.zalvidex.util.NetworkUtils;
import com.zalvidex.util.TimeOfDayImages;

import org.json.JSONObject;

/**
 * Welcome screen of onboarding. It fades in and loads setup for a new user, or session then
 * dashboard for an existing one. After welcomeDelayMs it moves to TitleFragment once
 * that data is present.
 */
public class OnboardingIntroFragment extends DeferredFragment implements ErrorDialogListener
{
    public static final String TAG = OnboardingIntroFragment.class.getSimpleName();
    /**
     * This is null between onDestroyView and the next onCreateView. IntroTimeoutRunnable and
     * IntroSessionSuccessRunnable check it before touching views or starting requests.
     */
    FragmentOnboardingIntroBinding binding;
    SetupEntity setupEntity;
    DashboardEntity dashboardEntity;
    /**
     * Read from the activity intent's extras in onCreate. It stays false when the key is absent,
     * which selects the setup path.
     */
    boolean existingUser;
    private final int animationDurationMs = 1000;
    /**
     * IntroTimeoutRunnable runs 6000 ms after onCreateView. The fade starts at 1000 ms and lasts
     * 1000 ms, so it has ended at 2000 ms, well before the timeout.
     */
    private final int welcomeDelayMs = 6 * 1000;
    private final int startDelayMs = 1 * 1000;
    /**
     * Set when the timeout ends before the needed response. The success runnables then navigate
     * when the response arrives.
     */
    boolean navigateWhenDataReady = false;
    /**
     * True between onSaveInstanceState and the next onResume. navigateToNext checks it so that no
     * transaction is committed in that window.
     */
    private boolean stateSaved = false;
    private boolean navigateOnResume = false;
    /**
     * Each listener keeps a reference to this fragment and forwards its result to runWhenReady.
     */
    private com.android.volley.Response.Listener<SetupEntity> setupListener = new IntroSetupSuccessListener(this);
    private com.android.volley.Response.ErrorListener setupErrorListener = new IntroSetupErrorListener(this);
    com.android.volley.Response.Listener<DashboardEntity> dashboardListener = new IntroDashboardSuccessListener(this);
    com.android.volley.Response.ErrorListener dashboardErrorListener = new IntroDashboardErrorListener(this);

    public OnboardingIntroFragment()
    {}

    public static OnboardingIntroFragment newInstance()
    {
        OnboardingIntroFragment fragment = new OnboardingIntroFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called when the fragment is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The instance, with its loaded entities and flags, survives a configuration change
        // instead of being recreated.
        setRetainInstance(true);

        // Requires the host activity's intent. With no extras, existingUser keeps its default.
        Bundle extras = getActivity().getIntent().getExtras();

        if (extras != null)
        {
            readArguments(extras);
        }

        ColorTransitions.clearStatusBar(getActivity());
        AnalyticsTracker.trackView((Context) getActivity(), "onboarding-welcome", (JSONObject) null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = (FragmentOnboardingIntroBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_intro, container, false);
        ((OnboardingActivity) getActivity()).unlockOrientation();
        startIntroAnimation();

        // Because the instance is retained, each re-created view starts another fade, another
        // timeout and another load.
        if (existingUser)
        {
            loadSession();
        }
        else
        {
            loadSetup();
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        stateSaved = false;

        // The greeting is chosen again on every resume. A value outside the four cases leaves the
        // text as it is.
        switch (TimeOfDayImages.currentTimeOfDay())
        {
            case MORNING:
                binding.hello.setText(R.string.fragment_onboarding_title_morning);
                break;

            case AFTERNOON:
                binding.hello.setText(R.string.fragment_onboarding_title_afternoon);
                break;

            case EVENING:
                binding.hello.setText(R.string.fragment_onboarding_title_evening);
                break;

            case NIGHT:
                binding.hello.setText(R.string.fragment_onboarding_title_night);
                break;
        }

        // Completes a navigation that was postponed while the state was saved.
        if (navigateOnResume)
        {
            navigateToNext();
        }
    }

    /**
     * Our view has been destroyed. Clean up old references.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Runnables that run after this point see a null binding and skip their view work.
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;

        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * Retries the request that failed: 1 is the setup request, 2 the session request.
     */
    @Override
    public void onRetry(int requestCode)
    {
        // Any code other than 1 or 2 is ignored.
        switch (requestCode)
        {
            case 1:
                loadSetup();
                break;

            case 2:
                loadSession();
                break;
        }
    }

    @Override
    public void onDismissed()
    {
        // No action.
    }

    /**
     * Remembers that the state was saved, so that navigation is deferred until the next onResume().
     *
     * @param outState Bundle in which to place your saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    private void startIntroAnimation()
    {
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.container, "alpha", 0f, 1f);
        anim.setDuration(animationDurationMs);
        anim.setStartDelay(startDelayMs);
        anim.start();

        // The Handler binds to the thread that calls this, which is the main thread from
        // onCreateView. The post can fire after the view is gone, which is why
        // IntroTimeoutRunnable checks binding.
        new Handler().postDelayed(new IntroTimeoutRunnable(this), welcomeDelayMs);
    }

    private void loadSetup()
    {
        // The network check comes before the request. If offline, the dialog's retry calls this
        // method again with code 1.
        if (NetworkUtils.isOnline(getActivity()))
        {
            AppPreferences preferences = new AppPreferences(getActivity());
            UserApi.fetchSetup(preferences.getSetupUrl(), getActivity(), TAG, setupListener, setupErrorListener);
        }
        else
        {
            showErrorDialog(1);
        }
    }

    private void loadSession()
    {
        if (NetworkUtils.isOnline(getActivity()))
        {
            // The session comes from the application object. IntroSessionListener continues with
            // the dashboard request once a session is reported.
            BetterCompanyApplication.getInstance().runWhenSessionReady(new IntroSessionListener(this));
        }
        else
        {
            showErrorDialog(2);
        }
    }

    private void showErrorDialog(int requestCode)
    {
        DialogFragment frag = ErrorDialogFragment.newInstance(requestCode);
        // The dialog gets this fragment, an ErrorDialogListener, as its target.
        frag.setTargetFragment(this, 0);
        frag.show(getFragmentManager(), ErrorDialogFragment.TAG);
    }

    final void navigateToNext()
    {
        // Committing a fragment transaction after onSaveInstanceState throws
        // IllegalStateException. So the move is recorded here and repeated in onResume.
        if (stateSaved)
        {
            navigateOnResume = true;
            return;
        }

        // Only the entity for this user's path is loaded here; the other one stays null when it is
        // passed on.
        TitleFragment frag = TitleFragment.newInstance(setupEntity, dashboardEntity);
        // There is no addToBackStack, so back does not return to the welcome screen.
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.activity_onboarding_content, frag, TitleFragment.TAG)
                .commit();
    }

    private void readArguments(Bundle bundle)
    {
        if (bundle.containsKey("argument_existing_user"))
        {
            // The unboxing cast throws ClassCastException for a non-Boolean value and
            // NullPointerException for a null value stored under this key.
            existingUser = (Boolean) bundle.get("argument_existing_user");
        }
    }
}
