/*
 * Gson wrapper that unpacks the JSON array under the titles key into TitleEntity objects. The list
 * is left null when the key is absent.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TitleListEntity {
    @SerializedName("titles")
    private List<TitleEntity> mTitleList;

    public List<TitleEntity> getTitleList() {
        return mTitleList;
    }

    public void setTitleList(List<TitleEntity> titleList) {
        mTitleList = titleList;
    }
}
