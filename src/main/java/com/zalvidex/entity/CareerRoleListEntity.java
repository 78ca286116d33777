/*
 * Wraps the "career-roles" JSON array as a list of CareerRoleEntity.
 */
package com.zalvidex.entity;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareerRoleListEntity {

    @SerializedName("career-roles")
    private List<CareerRoleEntity> mCareerRolesList;

    public CareerRoleListEntity() {
    }

    public List<CareerRoleEntity> getCareerRolesList() {
        return mCareerRolesList;
    }

    public void setCareerRolesList(List<CareerRoleEntity> careerRolesList) {
        mCareerRolesList = careerRolesList;
    }

    /**
     * Rebuilds the list from a Parcel that holds a typed list of CareerRoleEntity, decoding each
     * element through that class's CREATOR.
     */
    protected CareerRoleListEntity(Parcel in) {
        mCareerRolesList = in.createTypedArrayList(CareerRoleEntity.CREATOR);
    }

}
