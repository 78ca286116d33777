/*
 * Request body that pairs a device id with an origin code under the "device-id" and "origin-code"
 * keys.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class HandleTokenSendEntity
{
    /**
     * Both fields start null and change only through their setters.
     */
    @SerializedName("device-id")
    private String mDeviceId;

    @SerializedName("origin-code")
    private String mOriginCode;

    public String getDeviceId()
    {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId)
    {
        this.mDeviceId = deviceId;
    }


    public String getOriginCode()
    {
        return mOriginCode;
    }

    public void setOriginCode(String originCode)
    {
        this.mOriginCode = originCode;
    }


}
