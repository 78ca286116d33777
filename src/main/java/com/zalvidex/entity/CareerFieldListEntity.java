/*
 * Wraps the "career-fields" JSON array as a list of CareerFieldEntity. The list is null when the
 * key is absent, and the getter and setter hand it out and store it without copying.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareerFieldListEntity {

    @SerializedName("career-fields")
    private List<CareerFieldEntity> mCareerFieldList;

    public List<CareerFieldEntity> getCareerFieldList() {
        return mCareerFieldList;
    }

    public void setCareerFieldList(List<CareerFieldEntity> careerFieldList) {
        mCareerFieldList = careerFieldList;
    }
}
