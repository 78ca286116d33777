/*
 * Models one remark read from JSON, with urls, text, thank count, read and thanked flags, a
 * creation string and a nested author. It also holds two local values, a header and an animation
 * flag, and carries all of them through a Parcel. The nested author and header are written with
 * writeParcelable, which records their class so readParcelable can rebuild them, or return null
 * when none was written. The order of writes in writeToParcel must match the reads in the Parcel
 * constructor exactly.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentEntity implements Parcelable {

    @SerializedName("remark-url")
    private String mRemarkUrl;

    @SerializedName("in-reply-to")
    private String mInReplyTo;

    @SerializedName("content")
    private String mContent;

    /**
     * Read from "thank-count" and stored as an int, so it stays at 0 when the key is absent. It is
     * written to the Parcel with writeInt.
     */
    @SerializedName("thank-count")
    private int mThanksCount;

    @SerializedName("has-thanked")
    private boolean mHasThanked;

    @SerializedName("is-read")
    private boolean mIsRead;

    @SerializedName("flag-url")
    private String mFlagUrl;

    @SerializedName("created")
    private String mCreated;

    @SerializedName("author")
    private AuthorEntity mAuthor;

    /**
     * Has no SerializedName. Callers set it through setHeader, and it is kept across Parcel round
     * trips.
     */
    private HeaderEntity mHeader;

    /**
     * Starts false and is parceled as well, so the flag survives the object being passed to
     * another component.
     */
    private boolean mAnimate = false;

    public CommentEntity() {
    }

    public boolean isAnimate() {
        return mAnimate;
    }

    public void setAnimate(boolean animate) {
        mAnimate = animate;
    }

    public String getRemarkUrl() {
        return mRemarkUrl;
    }

    public void setRemarkUrl(String remarkUrl) {
        this.mRemarkUrl = remarkUrl;
    }

    public String getInReplyTo() {
        return mInReplyTo;
    }

    public void setInReplyTo(String inReplyTo) {
        this.mInReplyTo = inReplyTo;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public int getThanksCount() {
        return mThanksCount;
    }

    public void setThanksCount(int thanksCount) {
        this.mThanksCount = thanksCount;
    }

    public boolean isHasThanked() {
        return mHasThanked;
    }

    public void setHasThanked(boolean hasThanked) {
        this.mHasThanked = hasThanked;
    }

    public String getFlagUrl() {
        return mFlagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.mFlagUrl = flagUrl;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        this.mCreated = created;
    }

    public AuthorEntity getAuthor() {
        return mAuthor;
    }

    public void setAuthor(AuthorEntity author) {
        this.mAuthor = author;
    }

    public HeaderEntity getHeader() {
        return mHeader;
    }

    public void setHeader(HeaderEntity header) {
        mHeader = header;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setIsRead(boolean isRead) {
        mIsRead = isRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mRemarkUrl);
        dest.writeString(this.mInReplyTo);
        dest.writeString(this.mContent);
        dest.writeInt(this.mThanksCount);
        dest.writeByte(mHasThanked ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsRead ? (byte) 1 : (byte) 0);
        dest.writeString(this.mFlagUrl);
        dest.writeString(this.mCreated);
        // writeParcelable stores the class name before the data, so a null author or header is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.mAuthor, flags);
        dest.writeParcelable(this.mHeader, flags);
        dest.writeByte((byte) (mAnimate ? 1 : 0));
    }

    protected CommentEntity(Parcel in) {
        this.mRemarkUrl = in.readString();
        this.mInReplyTo = in.readString();
        this.mContent = in.readString();
        this.mThanksCount = in.readInt();
        this.mHasThanked = in.readByte() != 0;
        this.mIsRead = in.readByte() != 0;
        this.mFlagUrl = in.readString();
        this.mCreated = in.readString();
        // The class loader lets the Parcel find AuthorEntity by the stored class name, and the
        // next line loads HeaderEntity the same way.
        this.mAuthor = in.readParcelable(AuthorEntity.class.getClassLoader());
        this.mHeader = in.readParcelable(HeaderEntity.class.getClassLoader());
        this.mAnimate = in.readByte() != 0;
    }

    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        public CommentEntity createFromParcel(Parcel source) {
            return new CommentEntity(source);
        }

        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };
}
