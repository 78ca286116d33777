/*
 * Holds one community's details as Gson decodes them from JSON with hyphenated keys, and lets the
 * object pass between Android components as a Parcelable. Gson fills the private fields through
 * their @SerializedName keys, and the accessors then read or replace them. CREATOR rebuilds an
 * instance through the Parcel constructor, which must read values in exactly the order
 * writeToParcel wrote them.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommunityDetailEntity implements Parcelable{

    @SerializedName("name")
    private String mName;
    @SerializedName("profile-url")
    private String mProfileUrl;
    @SerializedName("messages-url")
    private String mMessagesUrl;
    @SerializedName("archive-url")
    private String mArchiveUrl;
    @SerializedName("membership-url")
    private String mMembershipUrl;
    /**
     * The "size" value lands in a primitive int, so it stays 0 when the key is missing instead of
     * becoming null.
     */
    @SerializedName("size")
    private int mSize;
    @SerializedName("kind")
    private String mKind;
    @SerializedName("dashboard-url")
    private String mDashboardUrl;
    @SerializedName("profiles-url")
    private String mProfilesUrl;

    /**
     * Leaves every string null and the size 0 until Gson or the setters fill them.
     */
    public CommunityDetailEntity(){
    }

    /**
     * Reads in the parcel's layout, not in declaration order: dashboard URL before kind, size
     * between kind and profiles URL, membership URL last. Any change here must be mirrored in
     * writeToParcel, or every later value shifts into the wrong field.
     */
    CommunityDetailEntity(Parcel in) {
        mName = in.readString();
        mProfileUrl = in.readString();
        mMessagesUrl = in.readString();
        mArchiveUrl = in.readString();
        mDashboardUrl = in.readString();
        mKind = in.readString();
        mSize = in.readInt();
        mProfilesUrl = in.readString();
        mMembershipUrl = in.readString();
    }

    /**
     * Parcel looks up this CREATOR to rebuild instances; newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<CommunityDetailEntity> CREATOR = new Creator<CommunityDetailEntity>() {
        @Override
        public CommunityDetailEntity createFromParcel(Parcel in) {
            return new CommunityDetailEntity(in);
        }

        @Override
        public CommunityDetailEntity[] newArray(int size) {
            return new CommunityDetailEntity[size];
        }
    };

    public String getCommunityName() {
        return mName;
    }

    public void setCommunityName(String name) {
        this.mName = name;
    }

    public String getProfileUrl() {
        return mProfileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.mProfileUrl = profileUrl;
    }

    /**
     * Returns the "messages-url" value, even though the accessor name is singular.
     */
    public String getMessageUrl() {
        return mMessagesUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.mMessagesUrl = messageUrl;
    }

    public String getArchiveUrl() {
        return mArchiveUrl;
    }

    public void setArchiveUrl(String archiveUrl) {
        this.mArchiveUrl = archiveUrl;
    }

    public String getMembershipUrl() {
        return mMembershipUrl;
    }

    public void setMembershipUrl(String membershipUrl) {
        this.mMembershipUrl = membershipUrl;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    public String getCommunityKind() {
        return mKind;
    }

    public void setCommunityKind(String kind) {
        this.mKind = kind;
    }

    public String getDashboardUrl() {
        return mDashboardUrl;
    }

    public void setDashboardUrl(String dashboardUrl) {
        this.mDashboardUrl = dashboardUrl;
    }

    public String getProfilesUrl() {
        return mProfilesUrl;
    }

    public void setProfilesUrl(String profilesUrl) {
        this.mProfilesUrl = profilesUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout read back by the Parcel constructor;
        // reordering only one side corrupts every field after the change.
        dest.writeString(mName);
        dest.writeString(mProfileUrl);
        dest.writeString(mMessagesUrl);
        dest.writeString(mArchiveUrl);
        dest.writeString(mDashboardUrl);
        dest.writeString(mKind);
        dest.writeInt(mSize);
        dest.writeString(mProfilesUrl);
        dest.writeString(mMembershipUrl);
    }
}
