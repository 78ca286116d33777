/*
 * Describes one flag reason read from JSON: its reason URL, name, description and whether it is
 * positive.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class FlagEntity
{
    @SerializedName("reason-url")
    private String  mReasonUrl;

    @SerializedName("name")
    private String  mName;

    @SerializedName("description")
    private String  mDescription;

    /**
     * This key uses an underscore while the other keys use hyphens, so it must stay exactly
     * "is_positive" to match the JSON; when the key is absent the flag reads false.
     */
    @SerializedName("is_positive")
    private boolean mIsPositive;

    public String getReasonUrl()
    {
        return mReasonUrl;
    }

    public void setReasonUrl(String reasonUrl)
    {
        this.mReasonUrl = reasonUrl;
    }

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        this.mName = name;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription(String description)
    {
        this.mDescription = description;
    }

    public boolean isPositive()
    {
        return mIsPositive;
    }

    public void setIsPositive(boolean isPositive)
    {
        this.mIsPositive = isPositive;
    }

}
