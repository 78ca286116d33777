/*
 * Holds ten on/off preferences that Gson fills from JSON or writes to JSON through the hyphenated
 * key on each field. The object is also a Parcelable for passing between Android components. Each
 * flag goes into a parcel as one byte. The parcel constructor must read those bytes in exactly the
 * order writeToParcel writes them, because a parcel carries no field names.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every flag defaults to false, so when Gson fills a new instance from JSON that lacks a key, that
 * preference stays off.
 */
public class SettingsEntity implements Parcelable {
    /**
     * These fields are package-private, so other classes in this package can read or change them
     * directly without going through the accessors.
     */
    @SerializedName("on-private-messages-push")
    boolean mPrivateMessagePush;
    @SerializedName("on-message-comments-push")
    boolean mMessageCommentsPush;
    @SerializedName("on-messages-push")
    boolean mMessagesPush;
    @SerializedName("on-thanked-push")
    boolean mThankedPush;

    @SerializedName("on-private-messages-sms")
    boolean mPrivateMessageSms;
    @SerializedName("on-message-comments-sms")
    boolean mMessagesCommentsSms;
    @SerializedName("on-messages-sms")
    boolean mMessagesSms;
    @SerializedName("on-thanked-sms")
    boolean mThankedSms;

    /**
     * The email group has a single key, for private messages only; comments, messages and thanks
     * have no email flag.
     */
    @SerializedName("on-private-messages-email")
    boolean mPrivateMessagesEmail;
    @SerializedName("on-conversations-viewable")
    boolean mConversationViewableOnWeb;

    public SettingsEntity() {
    }

    public boolean isPrivateMessagePush() {
        return mPrivateMessagePush;
    }

    public void setPrivateMessagePush(boolean privateMessagePush) {
        mPrivateMessagePush = privateMessagePush;
    }

    public boolean isMessageCommentsPush() {
        return mMessageCommentsPush;
    }

    public void setMessageCommentsPush(boolean messageCommentsPush) {
        mMessageCommentsPush = messageCommentsPush;
    }

    public boolean isMessagesPush() {
        return mMessagesPush;
    }

    public void setMessagesPush(boolean messagesPush) {
        mMessagesPush = messagesPush;
    }

    public boolean isThankedPush() {
        return mThankedPush;
    }

    public void setThankedPush(boolean thankedPush) {
        mThankedPush = thankedPush;
    }

    public boolean isPrivateMessageSms() {
        return mPrivateMessageSms;
    }

    public void setPrivateMessageSms(boolean privateMessageSms) {
        mPrivateMessageSms = privateMessageSms;
    }

    public boolean isMessagesCommentsSms() {
        return mMessagesCommentsSms;
    }

    public void setMessagesCommentsSms(boolean messagesCommentsSms) {
        mMessagesCommentsSms = messagesCommentsSms;
    }

    public boolean isMessagesSms() {
        return mMessagesSms;
    }

    public void setMessagesSms(boolean messagesSms) {
        mMessagesSms = messagesSms;
    }

    public boolean isThankedSms() {
        return mThankedSms;
    }

    public void setThankedSms(boolean thankedSms) {
        mThankedSms = thankedSms;
    }

    public boolean isPrivateMessagesEmail() {
        return mPrivateMessagesEmail;
    }

    public void setPrivateMessagesEmail(boolean privateMessagesEmail) {
        mPrivateMessagesEmail = privateMessagesEmail;
    }

    public boolean isConversationViewableOnWeb() {
        return mConversationViewableOnWeb;
    }

    public void setConversationViewableOnWeb(boolean conversationViewableOnWeb) {
        mConversationViewableOnWeb = conversationViewableOnWeb;
    }

    /**
     * Reads one byte per flag, and any non-zero byte means true. The ten reads follow
     * writeToParcel's sequence, so adding or moving a field needs the same change in both methods,
     * or every later flag lands on the wrong field.
     */
    protected SettingsEntity(Parcel in) {
        mPrivateMessagePush = in.readByte() != 0;
        mMessageCommentsPush = in.readByte() != 0;
        mMessagesPush = in.readByte() != 0;
        mThankedPush = in.readByte() != 0;
        mPrivateMessageSms = in.readByte() != 0;
        mMessagesCommentsSms = in.readByte() != 0;
        mMessagesSms = in.readByte() != 0;
        mThankedSms = in.readByte() != 0;
        mPrivateMessagesEmail = in.readByte() != 0;
        mConversationViewableOnWeb = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes each flag as 1 or 0. For example, an object with only thanked-by-SMS switched on
        // writes seven zero bytes, then a 1 in eighth position, then two more zeros.
        dest.writeByte((byte) (mPrivateMessagePush ? 1 : 0));
        dest.writeByte((byte) (mMessageCommentsPush ? 1 : 0));
        dest.writeByte((byte) (mMessagesPush ? 1 : 0));
        dest.writeByte((byte) (mThankedPush ? 1 : 0));
        dest.writeByte((byte) (mPrivateMessageSms ? 1 : 0));
        dest.writeByte((byte) (mMessagesCommentsSms ? 1 : 0));
        dest.writeByte((byte) (mMessagesSms ? 1 : 0));
        dest.writeByte((byte) (mThankedSms ? 1 : 0));
        dest.writeByte((byte) (mPrivateMessagesEmail ? 1 : 0));
        dest.writeByte((byte) (mConversationViewableOnWeb ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Creator<SettingsEntity> CREATOR = new Creator<SettingsEntity>() {
        @Override
        public SettingsEntity createFromParcel(Parcel in) {
            return new SettingsEntity(in);
        }

        @Override
        public SettingsEntity[] newArray(int size) {
            return new SettingsEntity[size];
        }
    };
}
