/*
 * Models an author as read from JSON, with url, title, avatar and three flags, and lets it travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must list
 * the fields in the same order, because a Parcel holds no field names and is read back strictly in
 * sequence.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuthorEntity implements Parcelable {

    @SerializedName("url")
    private String mUrl;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("avatar")
    private String mAvatar;

    @SerializedName("is-highly-thanked")
    private boolean mIsHighlyThanked;

    @SerializedName("is-user")
    private boolean mIsUser;

    @SerializedName("is-blocked")
    private boolean mIsBlocked;

    /**
     * Lets callers build an empty instance and fill it through the setters.
     */
    public AuthorEntity() {

    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public boolean isHighlyThanked() {
        return mIsHighlyThanked;
    }

    public void setIsHighlyThanked(boolean isHighlyThanked) {
        mIsHighlyThanked = isHighlyThanked;
    }

    public boolean isUser() {
        return mIsUser;
    }

    public void setIsUser(boolean isUser) {
        mIsUser = isUser;
    }

    public boolean isBlocked() {
        return mIsBlocked;
    }

    public void setIsBlocked(boolean isBlocked) {
        mIsBlocked = isBlocked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUrl);
        dest.writeString(this.mTitle);
        dest.writeString(this.mAvatar);
        // Each flag is stored as one byte, 1 for true and 0 for false, and the Parcel constructor
        // reads any nonzero byte as true.
        dest.writeByte(mIsHighlyThanked ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsUser ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (mIsBlocked ? 1 : 0));
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two string reads
     * would put the title into the url with no error raised.
     */
    protected AuthorEntity(Parcel in) {
        this.mUrl = in.readString();
        this.mTitle = in.readString();
        this.mAvatar = in.readString();
        this.mIsHighlyThanked = in.readByte() != 0;
        this.mIsUser = in.readByte() != 0;
        this.mIsBlocked = in.readByte() != 0;
    }

    /**
     * The Android framework uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<AuthorEntity> CREATOR = new Creator<AuthorEntity>() {
        public AuthorEntity createFromParcel(Parcel source) {
            return new AuthorEntity(source);
        }

        public AuthorEntity[] newArray(int size) {
            return new AuthorEntity[size];
        }
    };
}
