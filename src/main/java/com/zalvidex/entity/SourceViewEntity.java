/*
 * Screen rectangle of the view that opened an overlay, set once in the constructor and passed to
 * the overlay as a Parcelable. It has no setters, so a received instance keeps the values it was
 * given. The four ints keep one fixed order in the Parcel.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Screen position and size of the view that opened an overlay, so the overlay can draw its
 * highlight in the same place. It has no JSON keys.
 */
public class SourceViewEntity implements Parcelable {

    private int mX;

    private int mY;

    private int mWidth;

    private int mHeight;

    /**
     * The constructor takes no units and does no checks. The values are stored exactly as given,
     * so negative or zero sizes pass through unchanged.
     */
    public SourceViewEntity(int x, int y, int width, int height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is x, y, width, height. The Parcel constructor must read in this same order,
        // because all four are ints and a mismatch would only swap values silently.
        dest.writeInt(this.mX);
        dest.writeInt(this.mY);
        dest.writeInt(this.mWidth);
        dest.writeInt(this.mHeight);
    }

    protected SourceViewEntity(Parcel in) {
        this.mX = in.readInt();
        this.mY = in.readInt();
        this.mWidth = in.readInt();
        this.mHeight = in.readInt();
    }

    public static final Creator<SourceViewEntity> CREATOR = new Creator<SourceViewEntity>() {
        public SourceViewEntity createFromParcel(Parcel source) {
            return new SourceViewEntity(source);
        }

        public SourceViewEntity[] newArray(int size) {
            return new SourceViewEntity[size];
        }
    };
}
