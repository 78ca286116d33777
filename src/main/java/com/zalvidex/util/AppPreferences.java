package com.zalvidex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;
import com.zalvidex.action.NavigationTarget;

import java.util.ArrayList;

/*
 * Class for getting and setting application preferences
 */
public class AppPreferences {
    /**
     * String getters pass this as their default, so they return null for any key never written or
     * wiped by clearAll.
     */
    public static final String NULL_VALUE = null;
    /**
     * Every accessor goes through this one SharedPreferences. Each setter opens its own Editor, so
     * every setter call is a separate write.
     */
    private SharedPreferences prefs;
    private Context context;

    /**
     * A null context falls back to the application instance. Every instance uses the same file
     * "APP_PREFS", so separate instances read and write one shared set of values.
     */
    public AppPreferences(Context context) {
        if (context == null) {
            context = BetterCompanyApplication.getInstance();
        }
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE);
        // The context is kept because each accessor resolves its key from a string resource on
        // every call. Changing a resource's text moves that setting to a new key and leaves the
        // old value behind.
        this.context = context;
    }

    /**
     * Clears all stored application preferences
     */
    public void clearAll() {
        // This empties only the APP_PREFS file; drafts live in separate files and are cleared
        // below.
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // apply updates memory at once and writes to disk in the background, so reads right after
        // this already see the cleared state.
        editor.apply();

        // Every target that InputDraftStore gives files to is listed here. A target added there
        // must also be added here, or its drafts outlive clearAll.
        new InputDraftStore(context, NavigationTarget.REPOST).clearAll();
        new InputDraftStore(context, NavigationTarget.COMMENTS).clearAll();
        new InputDraftStore(context, NavigationTarget.PM_DETAIL).clearAll();
        new InputDraftStore(context, NavigationTarget.PM_CONVERSATION).clearAll();
        new InputDraftStore(context, NavigationTarget.PM_REMARK).clearAll();
    }

    /**
     * Last code version
     *
     * @return last code version
     */
    public Long getVersionCode() {
        String key  = context.getString(R.string.prefs_key_version_code);
        // -1 means no version has been stored yet, as on a first install or after clearAll.
        return prefs.getLong(key, -1L);
    }

    /**
     * Save code version
     *
     * @param versionCode code version
     */
    public void setVersionCode(long versionCode) {
        String key  = context.getString(R.string.prefs_key_version_code);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, versionCode);
        // Stored as a long. Reading this key with getInt would throw ClassCastException, because
        // SharedPreferences keeps the stored type.
        editor.apply();
    }

    /**
     * Last stored title
     *
     * @return last stored title
     */
    public String getTitle() {
        String key  = context.getString(R.string.prefs_key_title);
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Save title
     *
     * @param title title
     */
    public void setTitle(String title) {
        String key  = context.getString(R.string.prefs_key_title);
        SharedPreferences.Editor editor = prefs.edit();
        // A null title removes the key, and getTitle then reports null.
        editor.putString(key, title);
        editor.apply();
    }

    /**
     * Last conversation branch name
     *
     * @return last conversation branch name
     */
    public String getBranchCnv() {
        String key  = context.getString(R.string.prefs_key_branch_cnv);
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Save conversation branch name
     *
     * @param branchCnv conversation branch name
     */
    public void setBranchCnv(String branchCnv) {
        String key  = context.getString(R.string.prefs_key_branch_cnv);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, branchCnv);
        editor.apply();
    }

    /**
     * Last stored current user posts number
     *
     * @return number of user posts
     */
    public int getPosts() {
        String key = context.getString(R.string.prefs_key_posts);
        // -1 marks a count that was never stored, keeping it apart from a real count of zero.
        // getComments and getThanks use the same sentinel.
        return prefs.getInt(key, -1);
    }

    /**
     * Save current user posts number
     *
     * @param posts
     */
    public void setPosts(int posts) {
        String key = context.getString(R.string.prefs_key_posts);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, posts);
        // Storing -1 makes the count look as if it was never stored.
        editor.apply();
    }

    /**
     * Last stored current user comments number
     *
     * @return number of user comments
     */
    public int getComments() {
        String key = context.getString(R.string.prefs_key_comments);
        return prefs.getInt(key, -1);
    }

    /**
     * Save current user comments number
     *
     * @param comments
     */
    public void setComments(int comments) {
        String key = context.getString(R.string.prefs_key_comments);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, comments);
        editor.apply();
    }

    /**
     * Last stored user thanks
     *
     * @return number of user thanks
     */
    public int getThanks() {
        String key = context.getString(R.string.prefs_key_thanks);
        return prefs.getInt(key, -1);
    }

    /**
     * Save current user thanks number
     *
     * @param thanks
     */
    public void setThanks(int thanks) {
        String key = context.getString(R.string.prefs_key_thanks);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, thanks);
        editor.apply();
    }

    /**
     * Is current user highly Thanked
     *
     * @return true if stored
     */
    public boolean isHighlyThanked() {
        String key  = context.getString(R.string.prefs_key_highly_thanked);
        // Boolean flags in this class read false when never stored.
        return prefs.getBoolean(key, false);
    }

    /**
     * Save that current user is highly thanked
     *
     * @param highlyThanked true if highly thanked
     */
    public void setHighlyThanked(boolean highlyThanked) {
        String key  = context.getString(R.string.prefs_key_highly_thanked);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, highlyThanked);
        editor.apply();
    }

    /**
     * Is profile tooltip flag set
     *
     * @return true if stored
     */
    public boolean isProfileTooltip() {
        String key  = context.getString(R.string.prefs_key_profile_tooltip);
        return prefs.getBoolean(key, false);
    }

    /**
     * Save profile tooltip flag
     *
     * @param profileTooltip profile tooltip flag
     */
    public void setProfileTooltip(boolean profileTooltip) {
        String key  = context.getString(R.string.prefs_key_profile_tooltip);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, profileTooltip);
        editor.apply();
    }

    /**
     * Is thanks tooltip flag set
     *
     * @return true if stored
     */
    public boolean isThanksTooltip() {
        String key  = context.getString(R.string.prefs_key_thanks_tooltip);
        return prefs.getBoolean(key, false);
    }

    /**
     * Save thanks tooltip flag
     *
     * @param thanksTooltip thanks tooltip flag
     */
    public void setThanksTooltip(boolean thanksTooltip) {
        String key  = context.getString(R.string.prefs_key_thanks_tooltip);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, thanksTooltip);
        editor.apply();
    }

    /**
     * Last setup URL
     *
     * @return last setup URL
     */
    public String getSetupUrl() {
        String key  = context.getString(R.string.prefs_key_setup_url);
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Save setup URL
     *
     * @param setupUrl
     */
    public void setSetupUrl(String setupUrl) {
        String key  = context.getString(R.string.prefs_key_setup_url);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, setupUrl);
        editor.apply();
    }

    /**
     * Last timestamp of home history viewed
     *
     * @return timestamp of home history
     */
    public long getHomeHistoryViewed() {
        String key  = context.getString(R.string.prefs_key_home_history_viewed);
        // -1 when nothing has been stored, so any stored non-negative timestamp compares as later.
        return prefs.getLong(key, -1L);
    }

    /**
     * Saves timestamp of home history viewed
     *
     * @param homeHistoryViewed timestamp of home history
     */
    public void setHomeHistoryViewed(long homeHistoryViewed) {
        String key  = context.getString(R.string.prefs_key_home_history_viewed);
        SharedPreferences.Editor editor = prefs.edit();
        // Storing -1 brings back the never-viewed reading.
        editor.putLong(key, homeHistoryViewed);
        editor.apply();
    }

    /**
     * Last device ID
     *
     * @return last device ID
     */
    public String getDeviceId() {
        String key = context.getString(R.string.prefs_key_device_id);
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Save device ID
     *
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        String key = context.getString(R.string.prefs_key_device_id);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, deviceId);
        editor.apply();
    }

    /**
     * Last GCM registration ID
     *
     * @return last GCM registration ID
     */
    public String getGcmRegistrationId() {
        String key = context.getString(R.string.prefs_key_gcm_registration_id);
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Was device sent GCM registration ID to the server
     *
     * @return true if GCM registration ID was sent to server previously
     */
    public boolean isGcmRegistrationIdSent() {
        // Defaults to false, so a fresh install or a cleared store counts as not yet sent.
        String key = context.getString(R.string.prefs_key_gcm_registration_id_sent);
        return prefs.getBoolean(key, false);
    }

    /**
     * Last notification URL
     *
     * @return last notification URL
     */
    public String getNotificationUrl() {
        String key = context.getString(R.string.prefs_key_notification_url);
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Save notification URL
     *
     * @param notificationUrl
     */
    public void setNotificationUrl(String notificationUrl) {
        String key = context.getString(R.string.prefs_key_notification_url);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, notificationUrl);
        editor.apply();
    }

    /**
     * Returns current session token
     *
     * @return current session token
     */
    public String getSessionToken() {
        String key = context.getString(R.string.prefs_key_session_token);
        // Null until setSessionToken stores a value, and null again after clearAll.
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Saves session token
     *
     * @param sessionToken session token
     */
    public void setSessionToken(String sessionToken) {
        String key = context.getString(R.string.prefs_key_session_token);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, sessionToken);
        // A null token removes the key, so getSessionToken returns null just as after clearAll.
        editor.apply();
    }

    /**
     * Returns current session URL
     *
     * @return current session URL
     */
    public String getSessionUrl() {
        String key = context.getString(R.string.prefs_key_session_url);
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Saves session URL
     *
     * @param sessionUrl session URL
     */
    public void setSessionUrl(String sessionUrl) {
        String key = context.getString(R.string.prefs_key_session_url);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, sessionUrl);
        editor.apply();
    }

    /**
     * Returns current handle token to identify user
     *
     * @return current token
     */
    public String getHandleToken() {
        String key = context.getString(R.string.prefs_key_handle_token);
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Saves handle token identifying user
     *
     * @param handleToken new handle token
     */
    public void setHandleToken(String handleToken) {
        String key = context.getString(R.string.prefs_key_handle_token);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, handleToken);
        editor.apply();
    }

    /**
     * Checks if user contacts are uploaded
     *
     * @return true if user contacts are already uploaded
     */
    public boolean isContactsUploaded() {
        String key  = context.getString(R.string.prefs_key_contacts_uploaded);
        return prefs.getBoolean(key, false);
    }

    /**
     * Saves contacts uploaded flag
     *
     * @param contactsUploaded true if contacts are uploaded
     */
    public void setContactsUploaded(boolean contactsUploaded) {
        String key  = context.getString(R.string.prefs_key_contacts_uploaded);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, contactsUploaded);
        editor.apply();
    }

    /**
     * Checks if authorization branch was used
     *
     * @return true if authorization branch was used
     */
    public boolean isAuthorizationBranch() {
        String key  = context.getString(R.string.prefs_key_authorization_branch);
        return prefs.getBoolean(key, false);
    }
    /**
     * Saves fact that authorization branch was used
     *
     * @param authorizationBranch true if it was used
     */
    public void setAuthorizationBranch(boolean authorizationBranch) {
        String key  = context.getString(R.string.prefs_key_authorization_branch);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, authorizationBranch);
        editor.apply();
    }

    /**
     * Checks if PM sent dialog was already shown
     *
     * @return true if it was shown
     */
    public boolean isPmSentShowed() {
        String key  = context.getString(R.string.prefs_key_pm_sent_showed);
        return prefs.getBoolean(key, false);
    }

    /**
     * Saves inform about showing PM sent help dialogs
     *
     * @param pmSentShowed true if it was showed
     */
    public void setPmSentShowed(boolean pmSentShowed) {
        String key  = context.getString(R.string.prefs_key_pm_sent_showed);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, pmSentShowed);
        editor.apply();
    }

    /**
     * Checks if PM intro dialog was already shown
     *
     * @return true if it was already shown
     */
    public boolean isPmIntroShowed() {
        String key  = context.getString(R.string.prefs_key_pm_intro_showed);
        return prefs.getBoolean(key, false);
    }
    /**
     * Saves inform about showing PM intro dialogs
     *
     * @param pmIntroShowed true if it was showed
     */
    public void setPmIntroShowed(boolean pmIntroShowed) {
        String key  = context.getString(R.string.prefs_key_pm_intro_showed);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, pmIntroShowed);
        editor.apply();
    }

    /**
     * Checks if home history dot flag is set
     *
     * @return true if something is new
     */
    public boolean isDotHistory() {
        String key  = context.getString(R.string.prefs_key_dot_history);
        return prefs.getBoolean(key, false);
    }

    /**
     * Saves home history dot flag
     *
     * @param dotHistory true if something is new
     */
    public void setDotHistory(boolean dotHistory) {
        String key  = context.getString(R.string.prefs_key_dot_history);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, dotHistory);
        editor.apply();
    }

    /**
     * Checks if given key flag is set to true
     *
     * @param key
     * @return true if it is set so
     */
    public boolean getBoolean(String key) {
        // Takes a raw key rather than a resource key and reads the same APP_PREFS file, so a key
        // equal to one of the resource strings reads that setting. Missing keys give false.
        return prefs.getBoolean(key, false);
    }

    /**
     * Save given boolean key
     *
     * @param key
     * @param value
     */
    public void putBoolean(String key, boolean value) {
        // Writes into the same file as the named settings, so clearAll removes these values too.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Saves drawer profile section new content flag (written synchronously)
     *
     * @param dotDrawerProfile
     */
    public void setDotDrawerProfile(boolean dotDrawerProfile) {
        String key  = context.getString(R.string.prefs_key_dot_drawer_profile);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, dotDrawerProfile);
        // commit writes to disk on the calling thread before returning, unlike the apply used by
        // every other setter here. Its boolean result is ignored.
        editor.commit();
    }

    /**
     * Saves drawer community section new content flag
     *
     * @param dotDrawerCommunity
     */
    public void setDotDrawerCommunity(boolean dotDrawerCommunity) {
        String key  = context.getString(R.string.prefs_key_dot_drawer_community);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, dotDrawerCommunity);
        editor.apply();
    }

    /**
     * Saves drawer PM section new content flag
     *
     * @param dotDrawerPm
     */
    public void setDotDrawerPm(boolean dotDrawerPm) {
        String key  = context.getString(R.string.prefs_key_dot_drawer_pm);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, dotDrawerPm);
        editor.apply();
    }

    /**
     * Saves drawer activity section new content flag
     *
     * @param dotDrawerActivity
     */
    public void setDotDrawerActivity(boolean dotDrawerActivity) {
        String key  = context.getString(R.string.prefs_key_dot_drawer_activity);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, dotDrawerActivity);
        editor.apply();
    }

    /**
     * Returns amount of drawer community new items
     *
     * @return amount of drawer community new items
     */
    public int getDotDrawerCommunityCount() {
        String key  = context.getString(R.string.prefs_key_dot_drawer_community_count);
        // New-item counts default to 0, not -1, so a missing count reads as nothing new.
        return prefs.getInt(key, 0);
    }

    /**
     * Sets amount of drawer community new items
     *
     * @param dotDrawerCommunityCount
     */
    public void setDotDrawerCommunityCount(int dotDrawerCommunityCount) {
        String key  = context.getString(R.string.prefs_key_dot_drawer_community_count);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, dotDrawerCommunityCount);
        editor.apply();
    }

    /**
     * Returns amount of drawer PM new items
     *
     * @return amount of drawer PM new items
     */
    public int getDotDrawerPmCount() {
        String key  = context.getString(R.string.prefs_key_dot_drawer_pm_count);
        return prefs.getInt(key, 0);
    }

    /**
     * Sets amount of drawer PM new items
     *
     * @param dotDrawerPmCount
     */
    public void setDotDrawerPmCount(int dotDrawerPmCount) {
        String key  = context.getString(R.string.prefs_key_dot_drawer_pm_count);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, dotDrawerPmCount);
        editor.apply();
    }

    /**
     * Returns amount of drawer activity new items
     *
     * @return amount of drawer activity new items
     */
    public int getDotDrawerActivityCount() {
        String key  = context.getString(R.string.prefs_key_dot_drawer_activity_count);
        return prefs.getInt(key, 0);
    }

    /**
     * Sets amount of drawer activity new items
     *
     * @param dotDrawerActivityCount
     */
    public void setDotDrawerActivityCount(int dotDrawerActivityCount) {
        String key  = context.getString(R.string.prefs_key_dot_drawer_activity_count);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, dotDrawerActivityCount);
        editor.apply();
    }

    /**
     * Saves given int key
     *
     * @param key
     * @param value
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Gets value for given int key
     *
     * @param key
     * @return stored int value
     */
    public int getInt(String key) {
        // Returns 0 for a missing key, unlike the named counters above, which return -1.
        return prefs.getInt(key, 0);
    }

    /**
     * Set new GCM registration id
     *
     * @param gcmRegistrationId
     */
    public void setGcmRegistrationId(String gcmRegistrationId) {
        // This does not touch the sent flag kept under prefs_key_gcm_registration_id_sent.
        String key  = context.getString(R.string.prefs_key_gcm_registration_id);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, gcmRegistrationId);
        editor.apply();
    }

    /**
     * Set GCM registration id sent flag
     *
     * @param gcmRegistrationIdSent
     */
    public void setGcmRegistrationIdSent(boolean gcmRegistrationIdSent) {
        String key  = context.getString(R.string.prefs_key_gcm_registration_id_sent);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, gcmRegistrationIdSent);
        editor.apply();
    }

    /**
     * Get input drafted by the user for new conversation
     *
     * @return conversation input
     */
    public String getNewConversationInput() {
        String key  = context.getString(R.string.prefs_key_new_conversation_input);
        // Null when no draft is stored. The draft's save time is kept separately under
        // prefs_key_new_conversation_date.
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Save input drafted by the user for new conversation
     *
     * @param newConversationInput conversation input
     */
    public void setNewConversationInput(String newConversationInput) {
        // Writing null removes the key, so getNewConversationInput returns null again.
        String key  = context.getString(R.string.prefs_key_new_conversation_input);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, newConversationInput);
        editor.apply();
    }

    /**
     * Gets date as timestamp when new conversation input was saved, -1 if not stored
     *
     * @return date as timestamp
     */
    public long getNewConversationDate() {
        String key  = context.getString(R.string.prefs_key_new_conversation_date);
        return prefs.getLong(key, -1L);
    }

    /**
     * Sets date as timestamp when new conversation input was saved
     *
     * @param newConversationDate timestamp
     */
    public void setNewConversationDate(long newConversationDate) {
        String key  = context.getString(R.string.prefs_key_new_conversation_date);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, newConversationDate);
        editor.apply();
    }

    /**
     * Get input drafted by the user for new PM
     *
     * @return PM input
     */
    public String getNewPmInput() {
        String key  = context.getString(R.string.prefs_key_new_pm_input);
        // Null when unset, as with the conversation draft; the save time is kept under
        // prefs_key_new_pm_date.
        return prefs.getString(key, NULL_VALUE);
    }

    /**
     * Save input drafted by the user for new PM
     *
     * @param newPmInput PM input
     */
    public void setNewPmInput(String newPmInput) {
        String key  = context.getString(R.string.prefs_key_new_pm_input);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, newPmInput);
        editor.apply();
    }

    /**
     * Gets date as timestamp when new PM input was saved, -1 if not stored
     *
     * @return date as timestamp
     */
    public long getNewPmDate() {
        String key  = context.getString(R.string.prefs_key_new_pm_date);
        return prefs.getLong(key, -1L);
    }

    /**
     * Sets date as timestamp when new pm input was saved
     *
     * @param newPmDate timestamp
     */
    public void setNewPmDate(long newPmDate) {
        String key  = context.getString(R.string.prefs_key_new_pm_date);
        SharedPreferences.Editor editor = prefs.edit();
        // Nothing here ties this time to getNewPmInput, so storing one without the other leaves
        // them out of step.
        editor.putLong(key, newPmDate);
        editor.apply();
    }

    /**
     * Get if current user became highly thanked
     *
     * @return if user became highly thanked
     */
    public boolean isBecomeHighlyThanked() {
        String key  = context.getString(R.string.prefs_key_become_highly_thanked);
        // Kept under its own key, apart from isHighlyThanked and isSeenHighlyThanked; setting one
        // never changes the others.
        return prefs.getBoolean(key, false);
    }

    /**
     * Sets whether current user became highly thanked
     *
     * @param becomeHighlyThanked user became highly thanked
     */
    public void setBecomeHighlyThanked(boolean becomeHighlyThanked) {
        String key  = context.getString(R.string.prefs_key_become_highly_thanked);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, becomeHighlyThanked);
        editor.apply();
    }

    /**
     * Get if current user has seen highly thanked badge
     *
     * @return if user has seen highly thanked badge
     */
    public boolean isSeenHighlyThanked() {
        String key  = context.getString(R.string.prefs_key_seen_highly_thanked);
        return prefs.getBoolean(key, false);
    }

    /**
     * Sets whether current user has seen highly thanked badge
     *
     * @param seenHighlyThanked user has seen highly thanked badge
     */
    public void setSeenHighlyThanked(boolean seenHighlyThanked) {
        String key  = context.getString(R.string.prefs_key_seen_highly_thanked);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, seenHighlyThanked);
        editor.apply();
    }

    /**
     * Get times when the app was opened
     *
     * @return ArrayList of Unix timestamps
     */
    public ArrayList<Long> getRateOpenTimes() {
        String key  = context.getString(R.string.prefs_key_rate_open_times);
        ArrayList<Long> openTimes;
        // The default is an encoded empty list, so a missing key decodes to an empty ArrayList
        // instead of null. The default is encoded on every call, even when the key exists.
        openTimes = (ArrayList<Long>) ObjectCodec.decode(prefs.getString(key, ObjectCodec.encode(new ArrayList<Long>())));
        return openTimes;
    }

    /**
     * Set times when the app was opened
     *
     * @param openTimes list of times as Unix timestamps
     */
    public void setRateOpenTimes(ArrayList<Long> openTimes) {
        String key  = context.getString(R.string.prefs_key_rate_open_times);
        SharedPreferences.Editor editor = prefs.edit();
        // A null list is stored as the empty string, which decodes to null. getRateOpenTimes then
        // returns null instead of the default list.
        editor.putString(key, ObjectCodec.encode(openTimes));
        editor.apply();
    }

    /**
     * Checks if the rate reminder should be shown
     *
     * @return true if the rate reminder should be shown
     */
    public boolean isRateRemarkShow() {
        String key  = context.getString(R.string.prefs_key_rate_remark_show);
        return prefs.getBoolean(key, false);
    }

    /**
     * Set flag if we should show the rate reminder
     *
     * @param showRemark true if the rate reminder should be shown
     */
    public void setRateRemarkShow(boolean showRemark) {
        // Only writes the flag. RateReminder.checkRemarks sets it true only while the rate choice
        // is not done.
        String key  = context.getString(R.string.prefs_key_rate_remark_show);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, showRemark);
        editor.apply();
    }

    /**
     * Checks if user already made a choice on the rate reminder
     *
     * @return true if rate is done
     */
    public boolean isRateDone() {
        // Stays true until RateReminder.resetRate clears it. While it is true, RateReminder
        // records no open times and raises no remark prompt.
        String key  = context.getString(R.string.prefs_key_rate_done);
        return prefs.getBoolean(key, false);
    }

    /**
     * Set flag if user clicked on one of the rate reminder buttons
     *
     * @param rateDone true if user made a choice
     */
    public void setRateDone(boolean rateDone) {
        String key  = context.getString(R.string.prefs_key_rate_done);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, rateDone);
        editor.apply();
    }

}
