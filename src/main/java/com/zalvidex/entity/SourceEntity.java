/*
 * Decoded by Gson from an object holding a nested conversation summary and two URL strings, and
 * passed between components as a Parcelable. The summary is written first as a nested parcelable,
 * then the two strings. The parcel constructor reads them back in that same order.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SourceEntity implements Parcelable {
    @SerializedName("conversation-summary")
    private ConversationSummaryEntity mConversationSummary;
    @SerializedName("remark-url")
    private String mRemarkUrl;
    @SerializedName("profile-url")
    private String mProfileUrl;

    public SourceEntity() {
    }

    public ConversationSummaryEntity getConversationSummary() {
        return mConversationSummary;
    }

    public void setConversationSummary(ConversationSummaryEntity conversationSummary) {
        mConversationSummary = conversationSummary;
    }

    public String getRemarkUrl() {
        return mRemarkUrl;
    }

    public void setRemarkUrl(String remarkUrl) {
        mRemarkUrl = remarkUrl;
    }

    public String getProfileUrl() {
        return mProfileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        mProfileUrl = profileUrl;
    }

    protected SourceEntity(Parcel in) {
        // Uses the summary class's own loader so its CREATOR can be found. A summary written as
        // null comes back as null.
        mConversationSummary = in.readParcelable(ConversationSummaryEntity.class.getClassLoader());
        mRemarkUrl = in.readString();
        mProfileUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mConversationSummary, 0);
        // The two strings must stay after the summary and in this order, matching the reads in the
        // parcel constructor.
        dest.writeString(mRemarkUrl);
        dest.writeString(mProfileUrl);
    }

    @SuppressWarnings("unused")
    public static final Creator<SourceEntity> CREATOR = new Creator<SourceEntity>() {
        @Override
        public SourceEntity createFromParcel(Parcel in) {
            return new SourceEntity(in);
        }

        @Override
        public SourceEntity[] newArray(int size) {
            return new SourceEntity[size];
        }
    };
}
