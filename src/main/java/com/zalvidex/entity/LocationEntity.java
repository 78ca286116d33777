/*
 * Adds a "location" string to the fields inherited from StatusEntity; Gson reads and writes the
 * inherited fields as well.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class LocationEntity extends StatusEntity
{
    /**
     * Public so other code can refer to the same JSON key.
     */
    public static final String KEY_LOCATION = "location";

    @SerializedName(KEY_LOCATION)
    private String             mLocation;
    
    public String getLocation()
    {
        return mLocation;
    }

    public void setLocation(String location)
    {
        mLocation = location;
    }
}
