/*
 * Thanks total read from JSON through Gson and passed as a Parcelable. It holds the received count
 * and the required count as two ints. Both are 0 when their keys are absent.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Thanks progress: how many thanks were received against how many are required.
 */
public class OverallEntity implements Parcelable {

    @SerializedName("count")
    private int mCount;

    @SerializedName("requirement")
    private int mRequirement;

    public OverallEntity() {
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
        // The Parcel constructor reads the two ints in this order, count then requirement. Both
        // are plain ints, so swapping one side would still unparcel but with the values exchanged.
        dest.writeInt(this.mCount);
        dest.writeInt(this.mRequirement);
    }

    protected OverallEntity(Parcel in) {
        this.mCount = in.readInt();
        this.mRequirement = in.readInt();
    }

    public static final Creator<OverallEntity> CREATOR = new Creator<OverallEntity>() {
        public OverallEntity createFromParcel(Parcel source) {
            return new OverallEntity(source);
        }

        public OverallEntity[] newArray(int size) {
            return new OverallEntity[size];
        }
    };
}
