/*
 * Models one notice read from JSON: URLs for the notice, its route, its conversation and its
 * remark, plus a kind, a creation string, a title, a reason and five boolean flags. Gson fills it
 * through the annotated keys, and as a Parcelable it can be passed between Android components.
 * writeToParcel and the protected Parcel constructor walk all thirteen fields in the same order,
 * and CREATOR calls that constructor.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationEntity implements Parcelable
{
    /**
     * Each String field is null whenever its key is absent in the JSON; writeString and readString
     * keep a null as null across a parcel.
     */
    @SerializedName("notice-url")
    private String  mNoticeUrl;

    @SerializedName("kind")
    private String  mKind;

    @SerializedName("created")
    private String  mCreated;

    /**
     * A boolean whose key is absent reads as false.
     */
    @SerializedName("is-tapped")
    private boolean mIsTapped;

    @SerializedName("route-url")
    private String  mRouteUrl;

    @SerializedName("conversation-url")
    private String  mConversationUrl;

    @SerializedName("remark-url")
    private String  mRemarkUrl;

    @SerializedName("at-reply-you")
    private boolean mAtReplyYou;

    @SerializedName("co-comment")
    private boolean mCoComment;

    @SerializedName("title")
    private String  mTitle;

    @SerializedName("reason")
    private String  mReason;

    @SerializedName("is-public")
    private boolean mIsPublic;

    @SerializedName("is-archived")
    private boolean mIsArchived;

    public String getNoticeUrl()
    {
        return mNoticeUrl;
    }

    public boolean isArchived() {
        return mIsArchived;
    }

    public void setIsArchived(boolean isArchived) {
        mIsArchived = isArchived;
    }

    public boolean isCoComment()
    {
        return mCoComment;
    }

    public void setCoComment(boolean CoComment)
    {
        this.mCoComment = CoComment;
    }

    public boolean isPublic()
    {
        return mIsPublic;
    }

    public void setIsPublic(boolean isPublic)
    {
        this.mIsPublic = isPublic;
    }

    public void setNoticeUrl(String noticeUrl)
    {
        this.mNoticeUrl = noticeUrl;
    }

    public String getKind()
    {
        return mKind;
    }

    public void setKind(String kind)
    {
        this.mKind = kind;
    }

    public String getCreated()
    {
        return mCreated;
    }

    public void setCreated(String created)
    {
        this.mCreated = created;
    }

    public boolean isTapped()
    {
        return mIsTapped;
    }

    public void setIsTapped(boolean isTapped)
    {
        this.mIsTapped = isTapped;
    }

    public String getRouteUrl()
    {
        return mRouteUrl;
    }

    public void setRouteUrl(String routeUrl)
    {
        this.mRouteUrl = routeUrl;
    }

    public String getConversationUrl()
    {
        return mConversationUrl;
    }

    public void setConversationUrl(String conversationUrl)
    {
        this.mConversationUrl = conversationUrl;
    }

    public String getRemarkUrl()
    {
        return mRemarkUrl;
    }

    public void setRemarkUrl(String remarkUrl)
    {
        this.mRemarkUrl = remarkUrl;
    }

    public boolean isAtReplyYou()
    {
        return mAtReplyYou;
    }

    public void setAtReplyYou(boolean atReplyYou)
    {
        this.mAtReplyYou = atReplyYou;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String title)
    {
        this.mTitle = title;
    }

    public String getReason()
    {
        return mReason;
    }

    public void setReason(String reason)
    {
        this.mReason = reason;
    }

    /**
     * No-argument constructor that Gson starts from, so fields missing from the JSON keep their
     * Java defaults.
     */
    public NotificationEntity()
    {
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags)
    {
        // Writes in this order: notice URL, kind, created, tapped, route, conversation, remark,
        // at-reply, co-comment, title, reason, public, archived. The constructor reads the same
        // sequence.
        dest.writeString(this.mNoticeUrl);
        dest.writeString(this.mKind);
        dest.writeString(this.mCreated);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.mIsTapped ? (byte) 1 : (byte) 0);
        dest.writeString(this.mRouteUrl);
        dest.writeString(this.mConversationUrl);
        dest.writeString(this.mRemarkUrl);
        dest.writeByte(this.mAtReplyYou ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mCoComment ? (byte) 1 : (byte) 0);
        dest.writeString(this.mTitle);
        dest.writeString(this.mReason);
        dest.writeByte(this.mIsPublic ? (byte) 1 : (byte) 0);
        // mIsPublic and mIsArchived come last, after the two trailing strings; a new field must go
        // in at the same position in both this method and the constructor.
        dest.writeByte(this.mIsArchived ? (byte) 1 : (byte) 0);
    }

    protected NotificationEntity(android.os.Parcel in)
    {
        this.mNoticeUrl = in.readString();
        this.mKind = in.readString();
        this.mCreated = in.readString();
        // Any nonzero byte becomes true, so a 1 written by writeToParcel reads back as true.
        // Because strings and bytes are mixed, reading one field out of turn would misread every
        // field after it.
        this.mIsTapped = in.readByte() != 0;
        this.mRouteUrl = in.readString();
        this.mConversationUrl = in.readString();
        this.mRemarkUrl = in.readString();
        this.mAtReplyYou = in.readByte() != 0;
        this.mCoComment = in.readByte() != 0;
        this.mTitle = in.readString();
        this.mReason = in.readString();
        this.mIsPublic = in.readByte() != 0;
        this.mIsArchived = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NotificationEntity> CREATOR = new Parcelable.Creator<NotificationEntity>()
    {
        @Override
        public NotificationEntity createFromParcel(Parcel source)
        {
            return new NotificationEntity(source);
        }

        @Override
        public NotificationEntity[] newArray(int size)
        {
            return new NotificationEntity[size];
        }
    };
}
