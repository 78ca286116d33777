/*
 * Wraps the JSON "reasons" array as a list of FlagEntity objects; the list is null if that key is
 * absent.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlagListEntity
{
    @SerializedName("reasons")
    private List<FlagEntity> mFlagList;

    public List<FlagEntity> getFlagList()
    {
        return mFlagList;
    }

    public void setFlagList(List<FlagEntity> flagList)
    {
        this.mFlagList = flagList;
    }

}
