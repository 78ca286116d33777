package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a call whose answer is its status code alone. EntityRequest builds it from the
 * code, not from the body.
 */
public class StatusEntity
{
    public static final String KEY_STATUS = "status";

    @SerializedName(KEY_STATUS)
    private String             mStatus;
}
