/*
 * Describes one title: its URL, its name and two flags, decoded by Gson and passed between
 * components as a Parcelable. In a parcel the two strings come first, then the two flags as one
 * byte each. The constructor reads them back in the same order.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TitleEntity implements Parcelable {
    @SerializedName("url")
    private String mTitleUrl;
    @SerializedName("name")
    private String mName;
    @SerializedName("is-exact-match")
    private boolean mIsExactMatch;
    @SerializedName("is-forbidden")
    private boolean mIsForbidden;

    public TitleEntity() {
    }

    public String getTitleUrl() {
        return mTitleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public boolean isExactMatch() {
        return mIsExactMatch;
    }

    public void setExactMatch(boolean exactMatch) {
        mIsExactMatch = exactMatch;
    }

    public boolean isForbidden() {
        return mIsForbidden;
    }

    public void setForbidden(boolean forbidden) {
        mIsForbidden = forbidden;
    }

    /**
     * Any non-zero byte reads as true. Swapping the two readString calls without changing
     * writeToParcel would exchange the name and the URL.
     */
    protected TitleEntity(Parcel in) {
        mTitleUrl = in.readString();
        mName = in.readString();
        mIsExactMatch = in.readByte() != 0;
        mIsForbidden = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitleUrl);
        dest.writeString(mName);
        // For example, an exact-match title that is not forbidden writes byte 1 and then byte 0
        // after its two strings.
        dest.writeByte((byte) (mIsExactMatch ? 1 : 0));
        dest.writeByte((byte) (mIsForbidden ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Creator<TitleEntity> CREATOR = new Creator<TitleEntity>() {
        @Override
        public TitleEntity createFromParcel(Parcel in) {
            return new TitleEntity(in);
        }

        @Override
        public TitleEntity[] newArray(int size) {
            return new TitleEntity[size];
        }
    };
}
