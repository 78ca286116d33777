/*
 * Pairs a list of career subfields with a list of career roles, mapped by Gson to hyphenated keys.
 * It goes into a parcel as two typed lists, subfields first and then roles.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubFieldsRolesEntity implements Parcelable {
    @SerializedName("career-subfields")
    @Expose
    private List<CareerSubFieldEntity> mSubFieldList;
    @SerializedName("career-roles")
    @Expose
    private List<CareerRoleEntity> mRoleList;

    /**
     * Stores the caller's lists without copying, so later changes to them show through this
     * object. Note the argument order: subfields first, then roles.
     */
    public SubFieldsRolesEntity(List<CareerSubFieldEntity> list, List<CareerRoleEntity> listRoles) {
        mRoleList = listRoles;
        mSubFieldList = list;
    }

    public List<CareerSubFieldEntity> getSubFieldList() {
        return mSubFieldList;
    }

    public void setSubFieldList(List<CareerSubFieldEntity> subFieldList) {
        mSubFieldList = subFieldList;
    }

    public List<CareerRoleEntity> getRoleList() {
        return mRoleList;
    }

    public void setRoleList(List<CareerRoleEntity> roleList) {
        mRoleList = roleList;
    }

    protected SubFieldsRolesEntity(Parcel in) {
        // The read order, subfields then roles, must match writeToParcel. A list written as null
        // reads back as null.
        mSubFieldList = in.createTypedArrayList(CareerSubFieldEntity.CREATOR);
        mRoleList = in.createTypedArrayList(CareerRoleEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mSubFieldList);
        dest.writeTypedList(mRoleList);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SubFieldsRolesEntity> CREATOR = new Parcelable.Creator<SubFieldsRolesEntity>() {
        @Override
        public SubFieldsRolesEntity createFromParcel(Parcel in) {
            return new SubFieldsRolesEntity(in);
        }

        @Override
        public SubFieldsRolesEntity[] newArray(int size) {
            return new SubFieldsRolesEntity[size];
        }
    };
}
