package com.zalvidex;

import android.content.Intent;

import com.zalvidex.activity.HighlyThankedActivity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.AppStateListener;
import com.zalvidex.util.Logger;

/**
 * On each return to the foreground, opens the highly-thanked screen if the preferences say it
 * applies and it has not been seen yet.
 */
class ForegroundListener implements AppStateListener {

    final BetterCompanyApplication application;

    ForegroundListener(BetterCompanyApplication application) {
        this.application = application;
    }

    @Override
    public void onForeground() {
        Logger.logEvent(BetterCompanyApplication.TAG, "onBecameForeground");

        AppPreferences prefs = new AppPreferences(application);
        if (prefs.isBecomeHighlyThanked() && !prefs.isSeenHighlyThanked()) {
            // The seen flag is written before the activity starts, so later foreground events
            // never open the screen a second time.
            prefs.setSeenHighlyThanked(true);
            Intent intent = HighlyThankedActivity.createIntent(application);
            application.startActivity(intent);
        }
    }

    @Override
    public void onBackground() {
    }
}
