/*
 * Holds one private-message entry that Gson fills from JSON, binding each key in a SerializedName
 * annotation to its field, and passes it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor form a pair: the constructor reads the six values back in exactly the
 * order they were written, so the two must change together. Code can also build or edit an
 * instance through the no-argument constructor and the setters.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrivateMessageDetailEntity implements Parcelable {
    @SerializedName("conversation-url")
    private String mConversationUrl;

    @SerializedName("message-url")
    private String mMessageUrl;

    @SerializedName("avatar")
    private String mAvatar;

    @SerializedName("has-unmarked-activity")
    private boolean mHasUnmarkedActivity;

    @SerializedName("is-blocked")
    private boolean mIsBlocked;

    @SerializedName("updated")
    private String mUpdated;

    /**
     * Leaves the strings null and both flags false until Gson or the setters assign them.
     */
    public PrivateMessageDetailEntity() {
    }


    public String getConversationUrl() {
        return mConversationUrl;
    }

    public void setConversationUrl(String conversationUrl) {
        mConversationUrl = conversationUrl;
    }

    public String getMessageUrl() {
        return mMessageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        mMessageUrl = messageUrl;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public boolean isHasUnmarkedActivity() {
        return mHasUnmarkedActivity;
    }

    public void setHasUnmarkedActivity(boolean hasUnmarkedActivity) {
        mHasUnmarkedActivity = hasUnmarkedActivity;
    }

    public boolean isBlocked() {
        return mIsBlocked;
    }

    public void setIsBlocked(boolean isBlocked) {
        mIsBlocked = isBlocked;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String updated) {
        mUpdated = updated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mConversationUrl);
        dest.writeString(mMessageUrl);
        dest.writeString(mAvatar);
        // Each flag is stored as one byte, 1 for true and 0 for false, and the constructor turns
        // any non-zero byte back into true.
        dest.writeByte(mHasUnmarkedActivity ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsBlocked ? (byte) 1 : (byte) 0);
        dest.writeString(mUpdated);
    }

    /**
     * Reads in the same order writeToParcel wrote: three strings, two flag bytes, then the updated
     * string. Moving a read on either side shifts every later value into the wrong field.
     */
    protected PrivateMessageDetailEntity(Parcel in) {
        mConversationUrl = in.readString();
        mMessageUrl = in.readString();
        mAvatar = in.readString();
        mHasUnmarkedActivity = in.readByte() != 0;
        mIsBlocked = in.readByte() != 0;
        mUpdated = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel, and
     * newArray supplies typed arrays of the requested size.
     */
    public static final Creator<PrivateMessageDetailEntity> CREATOR = new Creator<PrivateMessageDetailEntity>() {
        @Override
        public PrivateMessageDetailEntity createFromParcel(Parcel in) {
            return new PrivateMessageDetailEntity(in);
        }

        @Override
        public PrivateMessageDetailEntity[] newArray(int size) {
            return new PrivateMessageDetailEntity[size];
        }
    };
}
