/*
 * Holds a single tapped flag, sent or received as JSON under the key is-tapped. The setter named
 * setIsSubscribed updates that same flag.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class TappedEntity {
    @SerializedName("is-tapped")
    private boolean mIsTapped;

    public TappedEntity(boolean isTapped) {
        mIsTapped = isTapped;
    }

    public boolean isTapped() {
        return mIsTapped;
    }

    public void setIsSubscribed(boolean isTapped) {
        mIsTapped = isTapped;
    }
}
