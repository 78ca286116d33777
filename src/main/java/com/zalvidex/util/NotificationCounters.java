/*
 * Turns an incoming notification into unread markers stored in AppPreferences: each recognized
 * kind sets drawer dot flags and adds one to a matching counter. Kinds are matched by comparing
 * getKind() with NotificationType toString() values in a fixed chain. A kind outside the chain, or
 * a null notification, changes nothing. Counters are read and then rewritten, so handling the same
 * notification twice counts it twice.
 */
package com.zalvidex.util;

import android.content.Context;

import com.zalvidex.action.NotificationType;
import com.zalvidex.entity.NotificationEntity;

public class NotificationCounters {

    public static void updateCounters(Context activityContext, NotificationEntity notification) {
        AppPreferences preferences = new AppPreferences(activityContext);

        if (notification != null) {
            if (notification.getKind().equals(NotificationType.REMARK_POSTED.toString())) {
                // Public remarks mark the profile and activity dots; private ones go to the
                // private-message counter instead. Example: an activity count of 2 becomes 3.
                if (notification.isPublic()) {
                    preferences.setDotDrawerProfile(true);
                    preferences.setDotDrawerActivity(true);
                    preferences.setDotDrawerActivityCount(preferences.getDotDrawerActivityCount()+1);
                    // The history dot is set only for public remarks that are also archived.
                    if (notification.isArchived()) preferences.setDotHistory(true);
                }  else {
                    preferences.setDotDrawerPm(true);
                    preferences.setDotDrawerPmCount(preferences.getDotDrawerPmCount()+1);
                }
            } else
                if (notification.getKind().equals(NotificationType.INVITE_TO_POST.toString())) {
                    // Public invites feed the community counter; private invites share the
                    // private-message counter with private remarks.
                    if (notification.isPublic()) {
                        preferences.setDotDrawerCommunity(true);
                        preferences.setDotDrawerCommunityCount(preferences.getDotDrawerCommunityCount()+1);
                    } else {
                        preferences.setDotDrawerPm(true);
                        preferences.setDotDrawerPmCount(preferences.getDotDrawerPmCount()+1);
                    }
                } else
                    if (notification.getKind().equals(NotificationType.HIGHLY_THANKED.toString())) {
                        preferences.setDotDrawerActivity(true);
                        preferences.setDotDrawerActivityCount(preferences.getDotDrawerActivityCount()+1);
                        // Besides the activity bump, it records the highly-thanked state and marks
                        // it as not yet seen.
                        preferences.setBecomeHighlyThanked(true);
                        preferences.setSeenHighlyThanked(false);
                    } else
                        if (notification.getKind().equals(NotificationType.CONVERSATION_THANKED.toString())) {
                            // The remaining kinds only set the activity dot and add one to its
                            // counter, whether public or private.
                            preferences.setDotDrawerActivity(true);
                            preferences.setDotDrawerActivityCount(preferences.getDotDrawerActivityCount()+1);
                        } else
                            if (notification.getKind().equals(NotificationType.ROUTE_CREATED.toString())) {
                                preferences.setDotDrawerActivity(true);
                                preferences.setDotDrawerActivityCount(preferences.getDotDrawerActivityCount()+1);
                            } else
                                if (notification.getKind().equals(NotificationType.REMARK_THANKED.toString())) {
                                    preferences.setDotDrawerActivity(true);
                                    preferences.setDotDrawerActivityCount(preferences.getDotDrawerActivityCount()+1);
                                } else
                                    if (notification.getKind().equals(NotificationType.CONVERSATION_REPOSTED.toString())) {
                                        preferences.setDotDrawerActivity(true);
                                        preferences.setDotDrawerActivityCount(preferences.getDotDrawerActivityCount()+1);
                                    }
        }
    }
}
