/*
 * Holds seventeen URL strings and one onboarding flag that Gson reads from a JSON object, with
 * each field bound to its key by SerializedName. It makes them Parcelable so they can pass between
 * Android components. writeToParcel writes the seventeen strings followed by one flag byte, and
 * the Parcel constructor reads them back in the same sequence. A new field must go into the same
 * position in both methods. The getters and setters give direct access to every field, with no
 * checks and no defaults beyond Java's own.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionEntity implements Parcelable {
    @SerializedName("authentication-url")
    private String mAuthenticationURL;

    @SerializedName("notification-token-url")
    private String mNotificationTokenURL;

    /**
     * The JSON key is notification-url, while the field is mNotificationsURL. Gson goes only by
     * the annotation, so the field can be renamed without affecting parsing, but the key cannot
     * change.
     */
    @SerializedName("notification-url")
    private String mNotificationsURL;

    @SerializedName("person-url")
    private String mPersonURL;

    @SerializedName("conversations-url")
    private String mConversationsURL;

    @SerializedName("companies-url")
    private String mCompaniesURL;

    @SerializedName("dashboard-url")
    private String mDashboardURL;

    @SerializedName("archive-url")
    private String mArchiveURL;

    @SerializedName("search-url")
    private String mSearchURL;

    @SerializedName("contacts-url")
    private String mContactsURL;

    @SerializedName("settings-url")
    private String mSettingsURL;

    @SerializedName("invite-self-url")
    private String mInviteSelfURL;

    @SerializedName("invite-other-url")
    private String mInviteOtherUrl;

    @SerializedName("notices-url")
    private String mNoticesUrl;

    /**
     * The titles-url key is read into mTitlesIUrl, and the getter and setter keep that field name.
     */
    @SerializedName("titles-url")
    private String mTitlesIUrl;

    @SerializedName("work-status-list-url")
    private String mWorkStatusListUrl;

    @SerializedName("career-fields-list-url")
    private String mCareerFieldsListUrl;

    /**
     * This is the only field that is not a string. Gson leaves a field alone when its key is
     * absent, so the flag then stays at Java's default of false.
     */
    @SerializedName("requires-hamlet-onboarding")
    private boolean mRequiresHamletOnboarding;

    public boolean isRequiresHamletOnboarding() {
        return mRequiresHamletOnboarding;
    }

    public void setRequiresHamletOnboarding(boolean requiresHamletOnboarding) {
        mRequiresHamletOnboarding = requiresHamletOnboarding;
    }

    public String getWorkStatusListUrl() {
        return mWorkStatusListUrl;
    }

    public void setWorkStatusListUrl(String workStatusListUrl) {
        mWorkStatusListUrl = workStatusListUrl;
    }

    public String getCareerFieldsListUrl() {
        return mCareerFieldsListUrl;
    }

    public void setCareerFieldsListUrl(String careerFieldsListUrl) {
        mCareerFieldsListUrl = careerFieldsListUrl;
    }

    public String getTitlesIUrl() {
        return mTitlesIUrl;
    }

    public void setTitlesIUrl(String titlesIUrl) {
        mTitlesIUrl = titlesIUrl;
    }

    /**
     * Leaves every URL null and the flag false until Gson or a setter assigns them.
     */
    public SessionEntity() {
    }

    public String getAuthenticationURL() {
        return mAuthenticationURL;
    }

    public void setAuthenticationURL(String authenticationURL) {
        this.mAuthenticationURL = authenticationURL;
    }

    public String getNotificationTokenURL() {
        return mNotificationTokenURL;
    }

    public void setNotificationTokenURL(String notificationTokenURL) {
        this.mNotificationTokenURL = notificationTokenURL;
    }

    public String getNotificationsURL() {
        return mNotificationsURL;
    }

    public void setNotificationsURL(String notificationsURL) {
        this.mNotificationsURL = notificationsURL;
    }

    public String getPersonURL() {
        return mPersonURL;
    }

    public void setPersonURL(String personURL) {
        this.mPersonURL = personURL;
    }

    public String getConversationsURL() {
        return mConversationsURL;
    }

    public void setConversationsURL(String conversationsURL) {
        this.mConversationsURL = conversationsURL;
    }

    public String getCompaniesURL() {
        return mCompaniesURL;
    }

    public void setCompaniesURL(String companiesURL) {
        this.mCompaniesURL = companiesURL;
    }

    public String getDashboardURL() {
        return mDashboardURL;
    }

    public void setDashboardURL(String dashboardURL) {
        this.mDashboardURL = dashboardURL;
    }

    public String getArchiveURL() {
        return mArchiveURL;
    }

    public void setArchiveURL(String archiveURL) {
        this.mArchiveURL = archiveURL;
    }

    public String getSearchURL() {
        return mSearchURL;
    }

    public void setSearchURL(String searchURL) {
        this.mSearchURL = searchURL;
    }

    public String getContactsURL() {
        return mContactsURL;
    }

    public void setContactsURL(String contactsURL) {
        this.mContactsURL = contactsURL;
    }

    public String getSettingsURL() {
        return mSettingsURL;
    }

    public void setSettingsURL(String settingsURL) {
        this.mSettingsURL = settingsURL;
    }

    public String getInviteSelfURL() {
        return mInviteSelfURL;
    }

    public void setInviteSelfURL(String inviteSelfURL) {
        this.mInviteSelfURL = inviteSelfURL;
    }

    public String getInviteOtherUrl() {
        return mInviteOtherUrl;
    }

    public void setInviteOtherUrl(String inviteOtherUrl) {
        this.mInviteOtherUrl = inviteOtherUrl;
    }

    public String getNoticesUrl() {
        return mNoticesUrl;
    }

    public void setNoticesUrl(String noticesUrl) {
        mNoticesUrl = noticesUrl;
    }

    /**
     * Reads in the exact order of writeToParcel: authentication, notification-token,
     * notifications, person, conversations, companies, dashboard, archive, search, contacts,
     * settings, invite-self, invite-other, notices, titles, work-status-list, career-fields-list,
     * then the flag byte. If a read were added here without a matching write at the same place in
     * writeToParcel, every later read would take the wrong value, including the flag.
     */
    protected SessionEntity(Parcel in) {
        mAuthenticationURL = in.readString();
        mNotificationTokenURL = in.readString();
        mNotificationsURL = in.readString();
        mPersonURL = in.readString();
        mConversationsURL = in.readString();
        mCompaniesURL = in.readString();
        mDashboardURL = in.readString();
        mArchiveURL = in.readString();
        mSearchURL = in.readString();
        mContactsURL = in.readString();
        mSettingsURL = in.readString();
        mInviteSelfURL = in.readString();
        mInviteOtherUrl = in.readString();
        mNoticesUrl = in.readString();
        mTitlesIUrl = in.readString();
        mWorkStatusListUrl = in.readString();
        mCareerFieldsListUrl = in.readString();
        // Any non-zero byte reads as true. writeToParcel writes only 1 or 0, so the flag always
        // comes back as it was written.
        mRequiresHamletOnboarding = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to unparcel a SessionEntity, and newArray
     * creates typed arrays of the given size.
     */
    public static final Creator<SessionEntity> CREATOR = new Creator<SessionEntity>() {
        @Override
        public SessionEntity createFromParcel(Parcel in) {
            return new SessionEntity(in);
        }

        @Override
        public SessionEntity[] newArray(int size) {
            return new SessionEntity[size];
        }
    };

    /**
     * Returns 0 because the parcelled contents are only strings and a byte, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so a URL the JSON did not
        // supply stays null after the round trip.
        dest.writeString(mAuthenticationURL);
        dest.writeString(mNotificationTokenURL);
        dest.writeString(mNotificationsURL);
        dest.writeString(mPersonURL);
        dest.writeString(mConversationsURL);
        dest.writeString(mCompaniesURL);
        dest.writeString(mDashboardURL);
        dest.writeString(mArchiveURL);
        dest.writeString(mSearchURL);
        dest.writeString(mContactsURL);
        dest.writeString(mSettingsURL);
        dest.writeString(mInviteSelfURL);
        dest.writeString(mInviteOtherUrl);
        dest.writeString(mNoticesUrl);
        dest.writeString(mTitlesIUrl);
        dest.writeString(mWorkStatusListUrl);
        dest.writeString(mCareerFieldsListUrl);
        // The flag goes last, as one byte, which matches the final readByte in the Parcel
        // constructor.
        dest.writeByte(mRequiresHamletOnboarding ? (byte) 1 : (byte) 0);
    }
}
