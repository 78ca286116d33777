/*
 * Gson wrapper that decodes the JSON array under work-statuses into WorkStatusEntity objects. Each
 * one starts unselected, with its animation flag false.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkStatusListEntity {
    @SerializedName("work-statuses")
    private List<WorkStatusEntity> mWorkStatusList;

    public List<WorkStatusEntity> getWorkStatusList() {
        return mWorkStatusList;
    }

    public void setWorkStatusList(List<WorkStatusEntity> workStatusList) {
        mWorkStatusList = workStatusList;
    }
}
