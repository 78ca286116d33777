/*
 * Day header for a comment, built by the app and passed as a Parcelable. It holds the label and a
 * shown flag and is written with a string and one byte.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Day header of a comment, set by the app: its label and whether it is shown. It has no JSON keys.
 */
public class HeaderEntity implements Parcelable {

    private String mTitle;

    /**
     * A new header is hidden until setVisible(true), even after a title is set.
     */
    private boolean mVisible = false;

    public HeaderEntity() {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        // Parcel has no boolean writer here, so the flag is stored as the byte 1 or 0. On reading,
        // any non-zero byte means visible.
        dest.writeByte(mVisible ? (byte) 1 : (byte) 0);
    }

    protected HeaderEntity(Parcel in) {
        this.mTitle = in.readString();
        this.mVisible = in.readByte() != 0;
    }

    public static final Creator<HeaderEntity> CREATOR = new Creator<HeaderEntity>() {
        public HeaderEntity createFromParcel(Parcel source) {
            return new HeaderEntity(source);
        }

        public HeaderEntity[] newArray(int size) {
            return new HeaderEntity[size];
        }
    };
}
