/*
 * Thanks progress for one named reason, read from JSON through Gson and passed as a Parcelable. It
 * holds the reason's name, the received count and the required count. The counts are 0 and the
 * name is null when their keys are absent.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Thanks progress for one reason (helpful, insightful or inspiring).
 */
public class ThanksEntity implements Parcelable {

    @SerializedName("name")
    private String mName;

    @SerializedName("count")
    private int mCount;

    @SerializedName("requirement")
    private int mRequirement;

    public ThanksEntity() {
    }

    public String getName() {
        return mName;
    }

    public int getCount() {
        return mCount;
    }

    public int getRequirement() {
        return mRequirement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as name, count, requirement. The Parcel constructor reads them back in this same
        // order, so both must change together.
        dest.writeString(this.mName);
        dest.writeInt(this.mCount);
        dest.writeInt(this.mRequirement);
    }

    protected ThanksEntity(Parcel in) {
        // A name written as null comes back as null from readString.
        this.mName = in.readString();
        this.mCount = in.readInt();
        this.mRequirement = in.readInt();
    }

    public static final Creator<ThanksEntity> CREATOR = new Creator<ThanksEntity>() {
        public ThanksEntity createFromParcel(Parcel source) {
            return new ThanksEntity(source);
        }

        public ThanksEntity[] newArray(int size) {
            return new ThanksEntity[size];
        }
    };
}
