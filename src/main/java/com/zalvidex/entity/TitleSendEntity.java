/*
 * Gson model carrying only a title name, which it takes in its constructor and writes under the
 * name key.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class TitleSendEntity {
    @SerializedName("name")
    private String mTitleName;

    public TitleSendEntity(String titleName) {
        mTitleName = titleName;
    }

    public String getTitleName() {
        return mTitleName;
    }

    public void setTitleName(String titleName) {
        mTitleName = titleName;
    }
}
