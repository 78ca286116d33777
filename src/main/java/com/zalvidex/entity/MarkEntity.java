/*
 * Request body whose "time" value is the literal "now", set by the constructor, until setTime
 * replaces it.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class MarkEntity
{
    @SerializedName("time")
    private String mTime;

    public MarkEntity()
    {
        mTime = "now";
    }
    
    public String getTime()
    {
        return mTime;
    }

    public void setTime(String time)
    {
        this.mTime = time;
    }
}
