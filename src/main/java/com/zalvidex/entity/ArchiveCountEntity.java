/*
 * Holds a single count read from the JSON key "count". When the key is absent, the count stays at
 * 0.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class ArchiveCountEntity {

    @SerializedName("count")
    private int mCount;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }
}
