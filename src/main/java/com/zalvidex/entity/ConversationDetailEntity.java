/*
 * Holds one conversation as Gson decodes it from hyphen-keyed JSON: counters, flags, URLs,
 * timestamps kept as strings, and nested route, initiator, source and participant objects. Two
 * extra flags for list selection and animation have no JSON key. The class is Parcelable:
 * writeToParcel writes every field, including those two flags, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in the same order. Booleans travel as
 * single bytes, and the nested objects go through their own Parcelable code, so RouteEntity,
 * AuthorEntity and SourceEntity must stay Parcelable.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationDetailEntity implements Parcelable {

    @SerializedName("conversation-url")
    private String mConversationUrl;

    @SerializedName("is-public")
    private boolean mIsPublic;

    @SerializedName("content")
    private String mContent;

    /**
     * The "thank-count" key fills mThanksCount; like the other primitive counters, it stays 0 when
     * its key is missing.
     */
    @SerializedName("thank-count")
    private int mThanksCount;

    @SerializedName("has-thanked")
    private boolean mHasThanked;

    @SerializedName("flag-url")
    private String mFlagUrl;

    @SerializedName("is-archived")
    private boolean mIsArchived;

    @SerializedName("mark-url")
    private String mMarkUrl;

    @SerializedName("remarks-url")
    private String mRemarksUrl;

    @SerializedName("last-remark-content")
    private String mLastRemarkContent;

    @SerializedName("remark-count")
    private int mRemarkCount;

    /**
     * Counts remarks not yet marked; hasUnreadRemarks derives its answer from this value alone.
     */
    @SerializedName("unmarked-remark-count")
    private int mUnmarkedRemarkCount;

    @SerializedName("repost-count")
    private int mRepostCount;

    @SerializedName("invitee-count")
    private int mInviteeCount;

    @SerializedName("has-remark")
    private boolean mHasRemark;

    @SerializedName("has-reposted")
    private boolean mHasReposted;

    @SerializedName("has-invited")
    private boolean mHasInvited;

    @SerializedName("is-read")
    private boolean mIsRead;

    /**
     * The created and updated values stay raw strings; nothing in this class parses or checks
     * their format.
     */
    @SerializedName("created")
    private String mCreated;

    @SerializedName("updated")
    private String mUpdated;

    @SerializedName("invitation-link-url")
    private String mInvitationLinkUrl;

    @SerializedName("is-hidden")
    private boolean mIsHidden;

    /**
     * Route, initiator and source are nested JSON objects that Gson decodes into their own entity
     * types; each stays null when its key is absent.
     */
    @SerializedName("route")
    private RouteEntity mRoute;

    @SerializedName("initiator")
    private AuthorEntity mInitiator;

    @SerializedName("source")
    private SourceEntity mSource;

    /**
     * Written with writeTypedList, so each participant is flattened by its own writeToParcel
     * without a class name per element.
     */
    @SerializedName("participants")
    private List<AuthorEntity> mParticipantList;

    // local UI state, not part of the JSON
    private boolean mSelected;
    /**
     * Both client flags are still written to and read from the parcel, so a selected or animating
     * item keeps that state after a parcel round trip.
     */
    private boolean mAnimate = false;

    /**
     * Leaves every field at its Java default so Gson or the setters can fill it.
     */
    public ConversationDetailEntity(){

    }

    public boolean isAnimate() {
        return mAnimate;
    }

    public void setAnimate(boolean animate) {
        this.mAnimate = animate;
    }

    /**
     * Must read in writeToParcel's exact order, because each call takes the next value from the
     * parcel; one skipped or swapped read shifts every later field. Booleans come back through a
     * byte != 0 test, so any nonzero byte counts as true.
     */
    protected ConversationDetailEntity(Parcel in) {
        mConversationUrl = in.readString();
        mIsPublic = in.readByte() != 0;
        mContent = in.readString();
        mThanksCount = in.readInt();
        mHasThanked = in.readByte() != 0;
        mFlagUrl = in.readString();
        mIsArchived = in.readByte() != 0;
        mMarkUrl = in.readString();
        mRemarksUrl = in.readString();
        mLastRemarkContent = in.readString();
        mRemarkCount = in.readInt();
        mUnmarkedRemarkCount = in.readInt();
        mRepostCount = in.readInt();
        mInviteeCount = in.readInt();
        mHasRemark = in.readByte() != 0;
        mHasReposted = in.readByte() != 0;
        mHasInvited = in.readByte() != 0;
        mIsRead = in.readByte() != 0;
        mCreated = in.readString();
        mUpdated = in.readString();
        mInvitationLinkUrl = in.readString();
        mIsHidden = in.readByte() != 0;
        // Passes the expected type's class loader so Parcel can load the class whose name
        // writeParcelable stored; a null written on that side comes back as null.
        mRoute = in.readParcelable(RouteEntity.class.getClassLoader());
        mInitiator = in.readParcelable(AuthorEntity.class.getClassLoader());
        // Builds the elements through AuthorEntity.CREATOR. When writeTypedList was given null,
        // this returns null, so a missing participant list stays null rather than becoming empty.
        mParticipantList = in.createTypedArrayList(AuthorEntity.CREATOR);
        // Source is read after participants even though it is declared before them, because that
        // is where writeToParcel puts it.
        mSource = in.readParcelable(SourceEntity.class.getClassLoader());
        mSelected = in.readByte() != 0;
        mAnimate = in.readByte() != 0;
    }

    /**
     * Parcel uses this CREATOR to rebuild instances; newArray returns an array of the requested
     * size with every slot null.
     */
    public static final Creator<ConversationDetailEntity> CREATOR = new Creator<ConversationDetailEntity>() {
        @Override
        public ConversationDetailEntity createFromParcel(Parcel in) {
            return new ConversationDetailEntity(in);
        }

        @Override
        public ConversationDetailEntity[] newArray(int size) {
            return new ConversationDetailEntity[size];
        }
    };

    public String getConversationUrl() {
        return mConversationUrl;
    }

    public void setConversationUrl(String conversationUrl) {
        this.mConversationUrl = conversationUrl;
    }

    public boolean isPublic() {
        return mIsPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.mIsPublic = isPublic;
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

    public boolean isArchived() {
        return mIsArchived;
    }

    public void setIsArchived(boolean isArchived) {
        this.mIsArchived = isArchived;
    }

    public String getMarkUrl() {
        return mMarkUrl;
    }

    public void setMarkUrl(String markUrl) {
        this.mMarkUrl = markUrl;
    }

    public String getRemarksUrl() {
        return mRemarksUrl;
    }

    public void setRemarksUrl(String remarksUrl) {
        this.mRemarksUrl = remarksUrl;
    }

    public int getRemarkCount() {
        return mRemarkCount;
    }

    public void setRemarkCount(int remarkCount) {
        this.mRemarkCount = remarkCount;
    }

    public int getRepostCount() {
        return mRepostCount;
    }

    public void setRepostCount(int repostCount) {
        this.mRepostCount = repostCount;
    }

    public int getInviteeCount() {
        return mInviteeCount;
    }

    public void setInviteeCount(int inviteeCount) {
        this.mInviteeCount = inviteeCount;
    }

    public boolean isHasRemark() {
        return mHasRemark;
    }

    public void setHasRemark(boolean hasRemark) {
        this.mHasRemark = hasRemark;
    }

    public boolean isHasReposted() {
        return mHasReposted;
    }

    public void setHasReposted(boolean hasReposted) {
        this.mHasReposted = hasReposted;
    }

    public boolean isHasInvited() {
        return mHasInvited;
    }

    public void setHasInvited(boolean hasInvited) {
        this.mHasInvited = hasInvited;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String updated) {
        this.mUpdated = updated;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        this.mCreated = created;
    }

    public AuthorEntity getInitiator() {
        return mInitiator;
    }

    public void setInitiator(AuthorEntity initiator) {
        this.mInitiator = initiator;
    }

    public SourceEntity getSource() {
        return mSource;
    }

    public void setSource(SourceEntity source) {
        this.mSource = source;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setIsRead(boolean isRead) {
        this.mIsRead = isRead;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public List<AuthorEntity> getParticipantList() {
        return mParticipantList;
    }

    public void setParticipantList(List<AuthorEntity> participantList) {
        this.mParticipantList = participantList;
    }

    public int getUnmarkedRemarkCount() {
        return mUnmarkedRemarkCount;
    }

    public void setUnmarkedRemarkCount(int unmarkedRemarkCount) {
        this.mUnmarkedRemarkCount = unmarkedRemarkCount;
    }

    /**
     * Derives unread state from the unmarked count only: 3 gives true, and 0 or any negative value
     * gives false. mIsRead and mRemarkCount play no part.
     */
    public boolean hasUnreadRemarks() {
        return mUnmarkedRemarkCount > 0;
    }

    public String getInvitationLinkUrl() {
        return mInvitationLinkUrl;
    }

    public void setInvitationLinkUrl(String invitationLinkUrl) {
        this.mInvitationLinkUrl = invitationLinkUrl;
    }

    public boolean isHidden() {
        return mIsHidden;
    }

    public void setIsHidden(boolean isHidden) {
        this.mIsHidden = isHidden;
    }

    public RouteEntity getRoute() {
        return mRoute;
    }

    public void setRoute(RouteEntity route) {
        this.mRoute = route;
    }

    public String getLastRemarkContent() {
        return mLastRemarkContent;
    }

    public void setLastRemarkContent(String lastRemarkContent) {
        this.mLastRemarkContent = lastRemarkContent;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mConversationUrl);
        // Each boolean is written as byte 1 or 0, which matches the constructor's != 0 test.
        dest.writeByte((byte) (mIsPublic ? 1 : 0));
        dest.writeString(mContent);
        dest.writeInt(mThanksCount);
        dest.writeByte((byte) (mHasThanked ? 1 : 0));
        dest.writeString(mFlagUrl);
        dest.writeByte((byte) (mIsArchived ? 1 : 0));
        dest.writeString(mMarkUrl);
        dest.writeString(mRemarksUrl);
        dest.writeString(mLastRemarkContent);
        dest.writeInt(mRemarkCount);
        dest.writeInt(mUnmarkedRemarkCount);
        dest.writeInt(mRepostCount);
        dest.writeInt(mInviteeCount);
        dest.writeByte((byte) (mHasRemark ? 1 : 0));
        dest.writeByte((byte) (mHasReposted ? 1 : 0));
        dest.writeByte((byte) (mHasInvited ? 1 : 0));
        dest.writeByte((byte) (mIsRead ? 1 : 0));
        dest.writeString(mCreated);
        dest.writeString(mUpdated);
        dest.writeString(mInvitationLinkUrl);
        dest.writeByte((byte) (mIsHidden ? 1 : 0));
        // writeParcelable records the object's class name before its fields, which readParcelable
        // needs to find the right CREATOR; the incoming flags are passed down unchanged.
        dest.writeParcelable(mRoute, flags);
        dest.writeParcelable(mInitiator, flags);
        // Writes the element count and then each element; a null list writes a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(mParticipantList);
        dest.writeParcelable(mSource, flags);
        // The two client flags end the layout, so a new parceled field must be added at the same
        // position on both the write and the read side.
        dest.writeByte((byte) (mSelected ? 1 : 0));
        dest.writeByte((byte) (mAnimate ? 1 : 0));
    }
}
