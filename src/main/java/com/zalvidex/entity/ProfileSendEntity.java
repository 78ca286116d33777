/*
 * Pairs a title URL and a work-status URL that Gson maps to and from the JSON keys title-url and
 * work-status-url. Unlike the Parcelable entities, it cannot be written into a Parcel.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class ProfileSendEntity {

    @SerializedName(value = "title-url")
    private String mTitleUrl;

    @SerializedName(value = "work-status-url")
    private String mWorkStatusUrl;

    public String getTitleUrl() {
        return mTitleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public String getWorkStatusUrl() {
        return mWorkStatusUrl;
    }

    public void setWorkStatusUrl(String workStatusUrl) {
        mWorkStatusUrl = workStatusUrl;
    }
}
