/*
 * Holds a filter string, a sort string and the archive, remarked and initiated flags, read from or
 * written to JSON through the annotated keys. It is Parcelable so the options can be passed
 * between Android components, and writeToParcel and the Parcel constructor share one field order.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ParametersEntity implements Parcelable
{
    /**
     * Null when the key is absent; writeString and readString keep that null across a parcel.
     */
    @SerializedName("filter")
    private String  mFilter;

    @SerializedName("sort")
    private String  mSort;

    @SerializedName("archive")
    private boolean mArchive;

    @SerializedName("remarked")
    private boolean mRemarked;

    @SerializedName("initiated")
    private boolean mInitiated;

    public String getFilter()
    {
        return mFilter;
    }

    public void setFilter(String filter)
    {
        mFilter = filter;
    }

    public String getSort()
    {
        return mSort;
    }

    public void setSort(String sort)
    {
        mSort = sort;
    }

    public boolean isArchive()
    {
        return mArchive;
    }

    public void setArchive(boolean archive)
    {
        mArchive = archive;
    }

    public boolean isRemarked()
    {
        return mRemarked;
    }

    public void setRemarked(boolean remarked)
    {
        mRemarked = remarked;
    }

    public boolean isInitiated()
    {
        return mInitiated;
    }

    public void setInitiated(boolean initiated)
    {
        mInitiated = initiated;
    }

    /**
     * Gson starts from this constructor, so missing keys leave null strings and false flags.
     */
    public ParametersEntity()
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
        // Writes filter, then sort, then the three flags as single bytes (1 for true, 0 for
        // false); the constructor must read in exactly this order.
        dest.writeString(this.mFilter);
        dest.writeString(this.mSort);
        dest.writeByte(this.mArchive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRemarked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mInitiated ? (byte) 1 : (byte) 0);
    }

    protected ParametersEntity(android.os.Parcel in)
    {
        this.mFilter = in.readString();
        this.mSort = in.readString();
        // Any nonzero byte reads back as true.
        this.mArchive = in.readByte() != 0;
        this.mRemarked = in.readByte() != 0;
        this.mInitiated = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ParametersEntity> CREATOR = new Parcelable.Creator<ParametersEntity>()
    {
        @Override
        public ParametersEntity createFromParcel(Parcel source)
        {
            return new ParametersEntity(source);
        }

        @Override
        public ParametersEntity[] newArray(int size)
        {
            return new ParametersEntity[size];
        }
    };
}
