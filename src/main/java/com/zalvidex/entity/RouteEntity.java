/*
 * Represents one entry addressed by a URL, with a nested title and a subscription flag. Gson fills
 * it from JSON and it passes between Android components as a Parcelable. writeToParcel writes the
 * URL, the title and then the flag, and the Parcel constructor reads them back in that order.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RouteEntity implements Parcelable{

    @SerializedName(value = "url")
    private String mUrl;

    @SerializedName(value = "title")
    private TitleEntity mTitle;

    @SerializedName(value = "is-subscribed")
    private boolean mIsSubscribed;

    public RouteEntity() {
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public TitleEntity getTitle() {
        return mTitle;
    }

    public void setTitle(TitleEntity title) {
        mTitle = title;
    }

    public boolean isSubscribed() {
        return mIsSubscribed;
    }

    public void setIsSubscribed(boolean isSubscribed) {
        mIsSubscribed = isSubscribed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUrl);
        dest.writeParcelable(this.mTitle, flags);
        // The flag takes a single byte, 1 or 0, and the constructor turns it back into a boolean
        // by comparing it with 0.
        dest.writeByte(this.mIsSubscribed ? (byte) 1 : (byte) 0);
    }

    protected RouteEntity(Parcel in) {
        this.mUrl = in.readString();
        // The title is recreated by TitleEntity's own Parcelable code through its class loader,
        // and a null title comes back as null.
        this.mTitle = in.readParcelable(TitleEntity.class.getClassLoader());
        this.mIsSubscribed = in.readByte() != 0;
    }

    /**
     * Android looks up this field by name to rebuild a RouteEntity from a Parcel.
     */
    public static final Parcelable.Creator<RouteEntity> CREATOR = new Parcelable.Creator<RouteEntity>() {
        public RouteEntity createFromParcel(Parcel source) {
            return new RouteEntity(source);
        }

        public RouteEntity[] newArray(int size) {
            return new RouteEntity[size];
        }
    };
}
