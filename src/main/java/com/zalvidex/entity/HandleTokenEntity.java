/*
 * Receives the "handle-token" string from a JSON response; the field stays null when that key is
 * missing.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class HandleTokenEntity
{
    @SerializedName("handle-token")
    private String mHandleToken;

    public String getHandleToken()
    {
        return mHandleToken;
    }

    public void setHandleToken(String handleToken)
    {
        this.mHandleToken = handleToken;
    }

}
