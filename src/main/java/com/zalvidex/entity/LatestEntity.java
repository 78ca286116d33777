/*
 * Reads a version string, a description and a list of feature strings from JSON.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LatestEntity
{
    @SerializedName("version")
    private String       mVersion;

    @SerializedName("description")
    private String       mDescription;

    /**
     * Null, not an empty list, when the JSON has no "features" key, so code iterating it must
     * check first.
     */
    @SerializedName("features")
    private List<String> mFeatures;

    public String getVersion()
    {
        return mVersion;
    }

    public void setVersion(String version)
    {
        this.mVersion = version;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription(String description)
    {
        this.mDescription = description;
    }

    public List<String> getFeatures()
    {
        return mFeatures;
    }

    public void setFeatures(List<String> features)
    {
        this.mFeatures = features;
    }
}
