/*
 * Models a career role read from JSON, plus a local selection flag, and can be copied or passed
 * through a Parcel. The selection flag has no SerializedName and travels in the Parcel together
 * with the url and name.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CareerRoleEntity implements Parcelable {

    @Expose
    @SerializedName("url")
    private String mUrl;

    @SerializedName("name")
    private String mName;

    private boolean mSelected = false;

    protected CareerRoleEntity(Parcel in) {
        mUrl = in.readString();
        mName = in.readString();
        mSelected = in.readByte() != 0;
    }

    /**
     * Copy constructor: the copy gets its own selection flag, so toggling it leaves the source
     * unchanged, while the immutable strings are shared.
     */
    public CareerRoleEntity(CareerRoleEntity careerRoleEntity) {
        mName = careerRoleEntity.getName();
        mUrl = careerRoleEntity.getUrl();
        mSelected = careerRoleEntity.isSelected();
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(mName);
        // Selection is stored as one byte, 1 or 0, after the two strings, and the Parcel
        // constructor reads them back in that same order.
        dest.writeByte((byte) (mSelected ? 1 : 0));
    }

    public static final Parcelable.Creator<CareerRoleEntity> CREATOR = new Parcelable.Creator<CareerRoleEntity>() {
        @Override
        public CareerRoleEntity createFromParcel(Parcel in) {
            return new CareerRoleEntity(in);
        }

        @Override
        public CareerRoleEntity[] newArray(int size) {
            return new CareerRoleEntity[size];
        }
    };
}
