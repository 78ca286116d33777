/*
 * Groups the thanks data found under the dashboard's "thanks" key: three OverallEntity summaries
 * (overall, conversation and remark) and a list of ThanksEntity reasons. Gson fills it from JSON,
 * and the Parcelable methods copy it field by field in one fixed order.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardThankedEntity implements Parcelable
{
    @SerializedName("overall")
    private OverallEntity mOverall;

    /**
     * Null if the key is missing; writeTypedList writes -1 for a null list and
     * createTypedArrayList turns that back into null, so a null survives the round trip.
     */
    @SerializedName("reasons")
    private List<ThanksEntity> mReasonsList;

    /**
     * Same OverallEntity type as mOverall, stored under the "conversation" key; mRemarkOverall
     * follows the same pattern under "remark".
     */
    @SerializedName("conversation")
    private OverallEntity mConversationOverall;

    @SerializedName("remark")
    private OverallEntity mRemarkOverall;

    public OverallEntity getOverall()
    {
        return mOverall;
    }

    public void setOverall(OverallEntity overall)
    {
        mOverall = overall;
    }

    public List<ThanksEntity> getReasonsList()
    {
        return mReasonsList;
    }

    public void setReasonsList(List<ThanksEntity> reasonsList)
    {
        mReasonsList = reasonsList;
    }

    public OverallEntity getConversationOverall()
    {
        return mConversationOverall;
    }

    public void setConversationOverall(OverallEntity conversationOverall)
    {
        mConversationOverall = conversationOverall;
    }

    public OverallEntity getRemarkOverall()
    {
        return mRemarkOverall;
    }

    public void setRemarkOverall(OverallEntity remarkOverall)
    {
        mRemarkOverall = remarkOverall;
    }

    public DashboardThankedEntity()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags)
    {
        // Writes overall, reasons, conversation and remark in that order, which must match the
        // reads in the constructor below.
        dest.writeParcelable(this.mOverall, flags);
        dest.writeTypedList(this.mReasonsList);
        dest.writeParcelable(this.mConversationOverall, flags);
        dest.writeParcelable(this.mRemarkOverall, flags);
    }

    protected DashboardThankedEntity(android.os.Parcel in)
    {
        this.mOverall = in.readParcelable(OverallEntity.class.getClassLoader());
        // Reads the list with ThanksEntity's CREATOR rather than a class loader, because
        // writeTypedList stores the elements without their class names.
        this.mReasonsList = in.createTypedArrayList(ThanksEntity.CREATOR);
        this.mConversationOverall = in.readParcelable(OverallEntity.class.getClassLoader());
        this.mRemarkOverall = in.readParcelable(OverallEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<DashboardThankedEntity> CREATOR = new Parcelable.Creator<DashboardThankedEntity>()
    {
        @Override
        public DashboardThankedEntity createFromParcel(Parcel source)
        {
            return new DashboardThankedEntity(source);
        }

        @Override
        public DashboardThankedEntity[] newArray(int size)
        {
            return new DashboardThankedEntity[size];
        }
    };
}
