/*
 * Gson model that maps only a title URL, stored under the url key.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class TitleSelectEntity {
    @SerializedName("url")
    private String mTitleUrl;

    public String getTitleUrl() {
        return mTitleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }
}
