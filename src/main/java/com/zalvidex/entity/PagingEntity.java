package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Paging block of a list reply: the page size and the path of the next page. A new instance
 * stands in after a failed first load, with count 0 and no next path.
 */
public class PagingEntity {

    @SerializedName("count")
    private int mCount;

    @SerializedName("next")
    private String mNext;

    public int getCount() {
        return mCount;
    }

    public String getNext() {
        return mNext;
    }
}
