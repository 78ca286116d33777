/*
 * Keeps the user's unsent text drafts for one navigation target, with each text stored by key in
 * one SharedPreferences file and its save time stored under the same key in a second file. Because
 * both files use the same keys, remove and removeExpired delete the text and the timestamp
 * together. AppPreferences.clearAll builds one store for each of the five listed targets and
 * clears them all.
 */
package com.zalvidex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.action.NavigationTarget;

import java.util.Date;
import java.util.Map;

public class InputDraftStore {
    public static final String NULL_VALUE = null;
    private SharedPreferences inputPrefs;
    private SharedPreferences datePrefs;

    public InputDraftStore(Context context, NavigationTarget navigationTarget) {
        if (context == null) {
            context = BetterCompanyApplication.getInstance();
        }
        // Only the five listed targets get files; any other target leaves both fields null.
        switch (navigationTarget) {
            case REPOST: {
                inputPrefs = context.getSharedPreferences("repost_input_prefs", Context.MODE_PRIVATE);
                datePrefs = context.getSharedPreferences("repost_date_prefs", Context.MODE_PRIVATE);
            } break;
            case COMMENTS: {
                inputPrefs = context.getSharedPreferences("comments_input_prefs", Context.MODE_PRIVATE);
                datePrefs = context.getSharedPreferences("comments_date_prefs", Context.MODE_PRIVATE);
            } break;
            case PM_DETAIL: {
                inputPrefs = context.getSharedPreferences("pm_detail_input_prefs", Context.MODE_PRIVATE);
                datePrefs = context.getSharedPreferences("pm_detail_date_prefs", Context.MODE_PRIVATE);
            } break;
            case PM_CONVERSATION: {
                inputPrefs = context.getSharedPreferences("pm_conversation_input_prefs", Context.MODE_PRIVATE);
                datePrefs = context.getSharedPreferences("pm_conversation_date_prefs", Context.MODE_PRIVATE);
            } break;
            case PM_REMARK: {
                inputPrefs = context.getSharedPreferences("pm_remark_input_prefs", Context.MODE_PRIVATE);
                datePrefs = context.getSharedPreferences("pm_remark_date_prefs", Context.MODE_PRIVATE);
            } break;
            default:
                break;
        }
    }

    public void clearAll() {
        SharedPreferences.Editor editor = inputPrefs.edit();
        editor.clear();
        editor.apply();
        editor = datePrefs.edit();
        editor.clear();
        editor.apply();
    }

    public void putInput(String key, String input) {
        SharedPreferences.Editor editor = inputPrefs.edit();
        editor.putString(key, input);
        editor.apply();
    }

    public String getInput(String key) {
        return inputPrefs.getString(key, NULL_VALUE);
    }

    public void putDate(String key, long date) {
        SharedPreferences.Editor editor = datePrefs.edit();
        editor.putLong(key, date);
        editor.apply();
    }

    /**
     * Returns -1 when no save time was recorded for the key.
     */
    public long getDate(String key) {
        return datePrefs.getLong(key, -1L);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = inputPrefs.edit();
        editor.remove(key);
        editor.apply();
        editor = datePrefs.edit();
        editor.remove(key);
        editor.apply();
    }

    // Removes drafts saved more than 24 hours ago
    public void removeExpired() {
        // A draft saved at time T is removed once the current time is later than T plus 86,400,000
        // ms, which is 24 hours.
        long dateNow = new Date().getTime();
        Map<String, Long> dateMap = (Map<String, Long>) datePrefs.getAll();
        for (Map.Entry<String, Long> dateEntry : dateMap.entrySet()) {
            if (dateEntry.getValue() + 86400000L < dateNow) {
                remove(dateEntry.getKey());
            }
        }
    }
}
