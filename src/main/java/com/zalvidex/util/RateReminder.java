/*
 * Tracks when to ask the user for a rating, using flags and a list of open times in
 * AppPreferences. recordOpen keeps the most recent ten open timestamps, and checkRemarks sets the
 * show flag once a conversation reaches four remarks. Both do nothing after markRateDone, until
 * resetRate clears the flags and the list.
 */
package com.zalvidex.util;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.entity.ConversationDetailEntity;

import java.util.ArrayList;
import java.util.Date;

public class RateReminder {

    public static void recordOpen() {
        AppPreferences prefs = new AppPreferences(BetterCompanyApplication.getInstance());
        if (!prefs.isRateDone()) {
            ArrayList<Long> openTimes = prefs.getRateOpenTimes();
            // Store only last 10 times the app was opened. Remove oldest and save newest
            if (openTimes.size() == 10) {
                // Index 0 holds the oldest time because new times are always appended at the end.
                openTimes.remove(0);
                openTimes.add(new Date().getTime());
            } else {
                openTimes.add(new Date().getTime());
            }
            prefs.setRateOpenTimes(openTimes);
        }
    }

    public static void checkRemarks(ConversationDetailEntity conversation) {
        AppPreferences prefs = new AppPreferences(BetterCompanyApplication.getInstance());
        int remarksNumber = conversation.getRemarkCount();
        // The threshold is inclusive, so a conversation with exactly 4 remarks sets the flag.
        if (remarksNumber >= 4 && !prefs.isRateDone()) {
            prefs.setRateRemarkShow(true);
        }
    }

    public static void resetRate() {
        AppPreferences prefs = new AppPreferences(BetterCompanyApplication.getInstance());
        prefs.setRateDone(false);
        prefs.setRateRemarkShow(false);
        prefs.setRateOpenTimes(new ArrayList<Long>());
    }

    public static void markRateDone() {
        AppPreferences prefs = new AppPreferences(BetterCompanyApplication.getInstance());
        prefs.setRateDone(true);
    }

}
