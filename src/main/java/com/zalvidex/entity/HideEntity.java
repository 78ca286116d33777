/*
 * Carries a single "is-hidden" flag, set by the constructor; setIsSubscribed is the setter that
 * changes this same flag afterwards.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class HideEntity
{
    @SerializedName("is-hidden")
    private boolean mIsHidden;

    public HideEntity(boolean isHidden)
    {
        mIsHidden = isHidden;
    }

    public boolean isHidden()
    {
        return mIsHidden;
    }

    public void setIsSubscribed(boolean isHidden)
    {
        this.mIsHidden = isHidden;
    }


}
