/*
 * Holds a short form of a conversation, its URL, content and initiator title, as Gson decodes them
 * from hyphenated keys. It is Parcelable so it can pass between Android components: CREATOR calls
 * the protected Parcel constructor, which reads the three strings in the order writeToParcel
 * writes them.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConversationSummaryEntity implements Parcelable {

    @SerializedName("conversation-url")
    private String mConversationUrl;

    @SerializedName("content")
    private String mContent;

    @SerializedName("initiator-title")
    private String mInitiatorTitle;

    public ConversationSummaryEntity(){

    }

    /**
     * Reads the URL, then the content, then the initiator title; this order must match
     * writeToParcel exactly, or the strings land in the wrong fields.
     */
    protected ConversationSummaryEntity(Parcel in) {
        mConversationUrl = in.readString();
        mContent = in.readString();
        mInitiatorTitle = in.readString();
    }

    /**
     * Parcel uses this CREATOR to rebuild instances; newArray returns an array of the requested
     * size filled with nulls.
     */
    public static final Creator<ConversationSummaryEntity> CREATOR = new Creator<ConversationSummaryEntity>() {
        @Override
        public ConversationSummaryEntity createFromParcel(Parcel in) {
            return new ConversationSummaryEntity(in);
        }

        @Override
        public ConversationSummaryEntity[] newArray(int size) {
            return new ConversationSummaryEntity[size];
        }
    };

    public String getConversationUrl() {
        return mConversationUrl;
    }

    public void setConversationUrl(String conversationUrl) {
        this.mConversationUrl = conversationUrl;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getInitiatorTitle() {
        return mInitiatorTitle;
    }

    public void setInitiatorTitle(String initiatorTitle) {
        this.mInitiatorTitle = initiatorTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a field Gson left null comes back as null after the round
        // trip.
        dest.writeString(mConversationUrl);
        dest.writeString(mContent);
        dest.writeString(mInitiatorTitle);
    }
}
