/*
 * Request body holding one person URL under "person-url"; the only constructor requires that
 * value.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class InviteSendEntity
{

    @SerializedName("person-url")
    private String mPersonUrl;

    public InviteSendEntity(String personUrl)
    {
        mPersonUrl = personUrl;
    }

    public String getPersonUrl()
    {
        return mPersonUrl;
    }

    public void setPersonUrl(String personUrl)
    {
        this.mPersonUrl = personUrl;
    }

}
