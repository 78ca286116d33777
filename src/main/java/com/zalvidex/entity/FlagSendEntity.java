/*
 * Request body carrying one reason URL, serialized under the same "reason-url" key that FlagEntity
 * reads.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class FlagSendEntity
{
    @SerializedName("reason-url")
    private String mReason;

    public String getReason()
    {
        return mReason;
    }

    public void setReason(String reason)
    {
        this.mReason = reason;
    }

}
