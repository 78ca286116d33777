package com.zalvidex;


import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.SessionApi;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppLifecycle;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;
import com.zalvidex.util.NetworkUtils;
import com.crashlytics.android.Crashlytics;
import com.kochava.android.tracker.Feature;
import com.google.firebase.FirebaseApp;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

/**
 * Process-wide application object. It holds the cached session, the callbacks waiting for that
 * session, and the request queue, which is created on first use.
 */
public class BetterCompanyApplication extends Application {

    public static final String TAG = BetterCompanyApplication.class.getSimpleName();

    private static BetterCompanyApplication instance;

    private RequestQueue requestQueue;

    SessionEntity session;
    boolean sessionLoading = false;
    List<SessionCallback> pendingSessionCallbacks = new ArrayList<>();

    /**
     * The constructor publishes this object as the shared instance, so getInstance returns the
     * object the platform creates once it exists.
     */
    public BetterCompanyApplication() {
        instance = this;
    }

    public static synchronized BetterCompanyApplication getInstance() {
        if (instance == null) {
            instance = new BetterCompanyApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.logMessage("BetterCompanyApplication.onCreate()");
        AppLifecycle.init(this);

        Branch.getAutoInstance(this);

        // initialize Mix Panel
        MixpanelAPI.getInstance(getApplicationContext(), "YOUR_MIXPANEL_TOKEN");

        Feature.enableDebug(false);
        Feature.setErrorDebug(false);

        // Init Kochava
        HashMap<String, Object> kp = new HashMap<String, Object>();
        kp.put("kochava_app_id", "YOUR_KOCHAVA_APP_ID");
        new Feature(this, kp);

        // initialize Crashlytics
        Fabric.with(this, new Crashlytics());

        // initialize the push SDK
        FirebaseApp.initializeApp(this);

    }

    public void dismissHamletOnboarding() {
        if (session != null) {
             session.setRequiresHamletOnboarding(false);
        }
    }

    public void trackScreen(String screen) {
        AnalyticsTracker.trackScreen(this, screen, null);
    }

    /**
     * A cached session is handed to the callback at once, and with no network the callback gets
     * null. Otherwise only one fetch runs at a time: later callers are queued, and the load or
     * error listener answers them all together.
     */
    public synchronized void runWhenSessionReady(SessionCallback callback) {

        if (session != null) {
            callback.onSessionLoaded(session);
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            // load session to get init data
            if (sessionLoading) {
                pendingSessionCallbacks.add(callback);
            } else {
                // This is set before the fetch starts, so callers that arrive while it is in
                // flight join the queue instead of starting a second request.
                sessionLoading = true;
                pendingSessionCallbacks.add(callback);

                AppPreferences prefs = new AppPreferences(this);
                SessionApi.fetchSession(prefs.getSessionUrl(), prefs.getSessionToken(), this,
                        "ALL", new SessionLoadListener(this), new SessionErrorListener(this));
            }
        } else {
            callback.onSessionLoaded((SessionEntity) null);
        }
    }

    /**
     * After this, the next runWhenSessionReady call fetches the session again.
     */
    public void clearSession() {
        session = null;
    }

    /**
     * The queue is created on first use, so cancelPendingRequests does nothing before then.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            String backend = System.getProperty(BackendUrlRewriter.PROPERTY);
            requestQueue = backend == null ? Volley.newRequestQueue(getApplicationContext())
                    : Volley.newRequestQueue(getApplicationContext(), new HurlStack(new BackendUrlRewriter(backend)));
        }

        return requestQueue;
    }

    /**
     * An empty or null tag falls back to "ALL", the same tag value the session fetch passes.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // set the tag
        request.setTag(TextUtils.isEmpty(tag) ? "ALL" : tag);

        request.setShouldCache(false);

        // set timeout to 30 seconds
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        // add the request to the queue
        Logger.logMessage("Adding request to queue: " + request.getUrl());
        getRequestQueue().add(request);
    }

    public void cancelPendingRequests(Object tag) {

        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public void registerForegroundListener() {
        AppLifecycle.getInstance().addListener(new ForegroundListener(this));
    }

    /**
     * This removes every listener held by AppLifecycle, not only the one added by
     * registerForegroundListener.
     */
    public void unregisterForegroundListener() {
        AppLifecycle.getInstance().clearListeners();
    }
}
