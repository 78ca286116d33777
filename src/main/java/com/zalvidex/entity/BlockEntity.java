/*
 * Carries the "is-blocked" JSON flag, set through the constructor. setIsSubscribed is the setter
 * for that same blocked flag.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class BlockEntity {

    @SerializedName("is-blocked")
    private boolean mIsBlocked;

    public BlockEntity(boolean isBlocked) {
        mIsBlocked = isBlocked;
    }

    public boolean isBlocked() {
        return mIsBlocked;
    }

    public void setIsSubscribed(boolean isBlocked) {
        mIsBlocked = isBlocked;
    }
}
