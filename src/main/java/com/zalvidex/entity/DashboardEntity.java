/*
 * Holds the dashboard data that Gson fills from JSON keys such as "conversation-count" and
 * "thanks", and lets it be passed between Android components as a Parcelable. Its only state is a
 * profile, four int counters and a nested thanks summary, and the getters and setters expose these
 * fields without change. writeToParcel and the protected Parcel constructor must handle the fields
 * in the same order, and CREATOR is how Android reaches that constructor.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DashboardEntity implements Parcelable
{
    /**
     * Null when the JSON has no "profile" key; writeParcelable and readParcelable carry a null
     * through the parcel unchanged.
     */
    @SerializedName("profile")
    private ProfileEntity mProfile;

    /**
     * The four int counters stay 0 when their keys are absent from the JSON.
     */
    @SerializedName("conversation-count")
    private int           mConversationCount;

    @SerializedName("remark-count")
    private int           mRemarkCount;

    @SerializedName("unseen-count-for-conversation")
    private int           mUnseenCountForConversation;

    @SerializedName("unseen-count-for-remark")
    private int           mUnseenCountForRemark;

    @SerializedName("thanks")
    private DashboardThankedEntity mThankList;

    public ProfileEntity getProfile()
    {
        return mProfile;
    }

    public void setProfile(ProfileEntity profile)
    {
        mProfile = profile;
    }

    public int getConversationCount()
    {
        return mConversationCount;
    }

    public void setConversationCount(int conversationCount)
    {
        mConversationCount = conversationCount;
    }

    public int getRemarkCount()
    {
        return mRemarkCount;
    }

    public void setRemarkCount(int remarkCount)
    {
        mRemarkCount = remarkCount;
    }

    public DashboardThankedEntity getThankList()
    {
        return mThankList;
    }

    public void setThankList(DashboardThankedEntity thankList)
    {
        mThankList = thankList;
    }

    public int getUnseenCountForConversation()
    {
        return mUnseenCountForConversation;
    }

    public void setUnseenCountForConversation(int unseenCountForConversation)
    {
        mUnseenCountForConversation = unseenCountForConversation;
    }

    public int getUnseenCountForRemark()
    {
        return mUnseenCountForRemark;
    }

    public void setUnseenCountForRemark(int unseenCountForRemark)
    {
        mUnseenCountForRemark = unseenCountForRemark;
    }

    /**
     * No-argument constructor that Gson starts from, so fields whose keys are missing keep their
     * Java defaults of null and 0.
     */
    public DashboardEntity()
    {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags)
    {
        // Writes the profile, the conversation count, the remark count, the two unseen counts and
        // then the thanks summary; the constructor below reads in exactly this sequence, so
        // inserting or moving a field in only one of the two methods shifts every later read onto
        // the wrong data.
        dest.writeParcelable(this.mProfile, flags);
        dest.writeInt(this.mConversationCount);
        dest.writeInt(this.mRemarkCount);
        dest.writeInt(this.mUnseenCountForConversation);
        dest.writeInt(this.mUnseenCountForRemark);
        dest.writeParcelable(this.mThankList, flags);
    }

    protected DashboardEntity(android.os.Parcel in)
    {
        // writeParcelable stores each nested object with its class name, and each one is read back
        // with its own class's loader so that class can be found.
        this.mProfile = in.readParcelable(ProfileEntity.class.getClassLoader());
        this.mConversationCount = in.readInt();
        this.mRemarkCount = in.readInt();
        this.mUnseenCountForConversation = in.readInt();
        this.mUnseenCountForRemark = in.readInt();
        this.mThankList = in.readParcelable(DashboardThankedEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<DashboardEntity> CREATOR = new Parcelable.Creator<DashboardEntity>()
    {
        @Override
        public DashboardEntity createFromParcel(Parcel source)
        {
            return new DashboardEntity(source);
        }

        @Override
        public DashboardEntity[] newArray(int size)
        {
            return new DashboardEntity[size];
        }
    };
}
