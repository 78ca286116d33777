/*
 * Represents one work status: an icon, a name and a URL from JSON, plus two local UI flags,
 * selected and animation done, which have no @SerializedName. A parcel carries all five values as
 * three strings followed by two bytes. The constructor must repeat that order.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkStatusEntity implements Parcelable {
    /**
     * Defaults to the empty string, so when Gson builds an instance from JSON without an icon key,
     * getIcon returns an empty string rather than null.
     */
    @SerializedName("icon")
    private String mIcon = "";
    @SerializedName("name")
    private String mName;
    @SerializedName("url")
    @Expose
    private String mUrl;
    /**
     * Both flags start false and are kept through parcelling, so a rebuilt copy keeps its
     * selection and animation state.
     */
    private boolean mAnimationDone = false;
    private boolean mSelected = false;

    public WorkStatusEntity() {
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }


    public boolean isAnimationDone() {
        return mAnimationDone;
    }

    public void setAnimationDone(boolean animationDone) {
        mAnimationDone = animationDone;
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

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    protected WorkStatusEntity(Parcel in) {
        mUrl = in.readString();
        mName = in.readString();
        mIcon = in.readString();
        mAnimationDone = in.readByte() != 0;
        mSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeString(mName);
        dest.writeString(mIcon);
        dest.writeByte((byte) (mAnimationDone ? 1 : 0));
        dest.writeByte((byte) (mSelected ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Creator<WorkStatusEntity> CREATOR = new Creator<WorkStatusEntity>() {
        @Override
        public WorkStatusEntity createFromParcel(Parcel in) {
            return new WorkStatusEntity(in);
        }

        @Override
        public WorkStatusEntity[] newArray(int size) {
            return new WorkStatusEntity[size];
        }
    };
}
