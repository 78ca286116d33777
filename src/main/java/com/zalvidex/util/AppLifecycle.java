/*
 * Tracks whether the app is in the foreground, as a single instance registered once through init
 * as the Application's activity lifecycle callbacks. Each resume marks the app foreground, cancels
 * any pending background check and notifies the listeners if the app was in the background before.
 * Each pause sets pendingBackground and posts a fresh BackgroundCheckRunnable to the main thread
 * after CHECK_DELAY. The instance's foreground, pendingBackground and listeners fields hold the
 * state these callbacks change. getInstance() throws until init has run, while
 * getInstance(Context) runs init itself.
 */
package com.zalvidex.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether the app is in the foreground. It is foreground while one of its activities is
 * resumed; after the last pause it turns background only if no activity resumes within
 * CHECK_DELAY, so moving between activities is not reported as leaving the app.
 */
public class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = AppLifecycle.class.getSimpleName();
    /**
     * Milliseconds, as postDelayed takes them: when a pause is followed by a resume within 500 ms,
     * for example when one activity opens another, the check is cancelled.
     */
    static final long CHECK_DELAY = 500;

    private static AppLifecycle instance;

    boolean foreground = false;
    /**
     * True at the start and after each pause; false after each resume.
     */
    boolean pendingBackground = true;
    /**
     * A copy-on-write list lets listeners be added or cleared while the notify loop iterates,
     * without a ConcurrentModificationException.
     */
    final List<AppStateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Bound to the main looper, so the delayed check runs on the same thread as the lifecycle
     * callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable backgroundCheck;

    public static void init(Application application) {
        // Only the first call creates and registers the instance, so repeated init calls add no
        // duplicate callbacks.
        if (instance == null) {
            instance = new AppLifecycle();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    /**
     * Needs init to have run, as BetterCompanyApplication.onCreate does.
     */
    public static AppLifecycle getInstance() {
        if (instance == null) {
            throw new IllegalStateException(TAG + " is not initialised");
        }
        return instance;
    }

    /**
     * Initialises the tracker on the context's application when nothing did so yet.
     */
    public static AppLifecycle getInstance(Context context) {
        if (instance == null) {
            init((Application) context.getApplicationContext());
        }
        return instance;
    }

    public void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public boolean isBackground() {
        return !foreground;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        pendingBackground = false;
        // Only a change from background notifies the listeners; resuming while already in the
        // foreground notifies no one.
        boolean wasBackground = !foreground;
        foreground = true;
        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }
        if (wasBackground) {
            Logger.logDebug(TAG, "went foreground");
            for (AppStateListener listener : listeners) {
                // Each listener is guarded, so one that throws does not keep the others from being
                // told.
                try {
                    listener.onForeground();
                } catch (Exception e) {
                    Logger.logException(TAG, "Listener threw exception!", e);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pendingBackground = true;
        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }
        // The old check is removed before the new one is posted, so at most one check waits at a
        // time.
        backgroundCheck = new BackgroundCheckRunnable(this);
        handler.postDelayed(backgroundCheck, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
