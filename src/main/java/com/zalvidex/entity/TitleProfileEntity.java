/*
 * Single-field Gson model that writes a title's URL under the title-url key. The URL is set
 * through the constructor or the setter.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class TitleProfileEntity {
    @SerializedName("title-url")
    private String mTitleUrl;

    public TitleProfileEntity(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public String getTitleUrl() {
        return mTitleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }
}
