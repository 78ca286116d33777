/*
 * Models a commenter read from JSON, with url, avatar, two flags, the current vote and an affinity
 * string, and carries it through a Parcel. hasVoted reads the vote string to tell whether a vote
 * is recorded, and treats the literal text "null" as no vote. Parcel writes and reads follow the
 * same order: two strings, two flag bytes, then two strings.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class CommenterEntity implements Parcelable {

    @SerializedName("commenter-url")
    private String mCommenterUrl;

    @SerializedName("commenter-avatar")
    private String mCommenterAvatar;

    @SerializedName("is-highly-thanked")
    private boolean mIsHighlyThanked;

    @SerializedName("commenter-is-user")
    private boolean mCommenterIsUser;

    /**
     * Kept as a string. The class decides whether a vote exists through hasVoted, not through a
     * null check alone.
     */
    @SerializedName("current-vote")
    private String mCurrentVote;

    @SerializedName("affinity")
    private String mAffinity;

    public CommenterEntity() {
    }


    public String getCommenterUrl() {
        return mCommenterUrl;
    }

    public void setCommenterUrl(String commenterUrl) {
        this.mCommenterUrl = commenterUrl;
    }

    public String getCommenterAvatar() {
        return mCommenterAvatar;
    }

    public void setCommenterAvatar(String commenterAvatar) {
        this.mCommenterAvatar = commenterAvatar;
    }

    public boolean isHighlyThanked() {
        return mIsHighlyThanked;
    }

    public void setIsHighlyThanked(boolean isHighlyThanked) {
        this.mIsHighlyThanked = isHighlyThanked;
    }

    public boolean isCommenterIsUser() {
        return mCommenterIsUser;
    }

    public void setCommenterIsUser(boolean commenterIsUser) {
        this.mCommenterIsUser = commenterIsUser;
    }

    public String getCurrentVote() {
        return mCurrentVote;
    }

    public void setCurrentVote(String currentVote) {
        this.mCurrentVote = currentVote;
    }

    public String getAffinity() {
        return mAffinity;
    }

    public void setAffinity(String affinity) {
        this.mAffinity = affinity;
    }

    /**
     * Returns false for a null field and for the text "null" in any letter case, which is what
     * JSONObject.NULL.toString() returns. For example, "NULL" gives false, while any other text
     * gives true.
     */
    public boolean hasVoted(){
        return mCurrentVote != null && !mCurrentVote.equalsIgnoreCase(JSONObject.NULL.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCommenterUrl);
        dest.writeString(this.mCommenterAvatar);
        // Each flag takes one byte, 1 for true and 0 for false, placed between the avatar and the
        // vote strings.
        dest.writeByte(mIsHighlyThanked ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (mCommenterIsUser ? 1 : 0));
        dest.writeString(this.mCurrentVote);
        dest.writeString(this.mAffinity);
    }

    protected CommenterEntity(Parcel in) {
        this.mCommenterUrl = in.readString();
        this.mCommenterAvatar = in.readString();
        this.mIsHighlyThanked = in.readByte() != 0;
        this.mCommenterIsUser = in.readByte() != 0;
        this.mCurrentVote = in.readString();
        this.mAffinity = in.readString();
    }

    public static final Creator<CommenterEntity> CREATOR = new Creator<CommenterEntity>() {
        public CommenterEntity createFromParcel(Parcel source) {
            return new CommenterEntity(source);
        }

        public CommenterEntity[] newArray(int size) {
            return new CommenterEntity[size];
        }
    };
}
