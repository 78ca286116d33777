/*
 * Models a career sub-field read from JSON, with its roles link, plus local state: the loaded
 * roles, a selection flag and an icon resource id. It is Parcelable, and writeToParcel and the
 * Parcel constructor must keep the same field order: four strings, then the typed role list, then
 * the selection byte.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareerSubFieldEntity implements Parcelable {

    @Expose
    @SerializedName("url")
    private String mUrl;

    @SerializedName("name")
    private String mName;

    @SerializedName("icon")
    private String mIcon = "";

    @SerializedName("roles-url")
    private String mRolesUrl;

    /**
     * Has no SerializedName. It is filled through setRoles and travels in the Parcel as a typed
     * list.
     */
    private List<CareerRoleEntity> mRoles;

    private boolean mSelected;
    /**
     * Holds an int resource id. It is not written to the Parcel, so an instance rebuilt from one
     * has 0.
     */
    private int mIconRes;

    public CareerSubFieldEntity() {

    }

    public int getIconRes() {
        return mIconRes;
    }

    public void setIconRes(int iconRes) {
        mIconRes = iconRes;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public List<CareerRoleEntity> getRoles() {
        return mRoles;
    }

    public void setRoles(List<CareerRoleEntity> roles) {
        mRoles = roles;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public String getRolesUrl() {
        return mRolesUrl;
    }

    public void setRolesUrl(String rolesUrl) {
        mRolesUrl = rolesUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUrl);
        dest.writeString(this.mName);
        dest.writeString(this.mIcon);
        dest.writeString(this.mRolesUrl);
        dest.writeTypedList(this.mRoles);
        dest.writeByte(mSelected ? (byte) 1 : (byte) 0);
    }

    protected CareerSubFieldEntity(Parcel in) {
        this.mUrl = in.readString();
        this.mName = in.readString();
        this.mIcon = in.readString();
        this.mRolesUrl = in.readString();
        // createTypedArrayList uses CareerRoleEntity.CREATOR to rebuild each role, matching the
        // writeTypedList call in writeToParcel.
        this.mRoles = in.createTypedArrayList(CareerRoleEntity.CREATOR);
        this.mSelected = in.readByte() != 0;
    }

    public static final Creator<CareerSubFieldEntity> CREATOR = new Creator<CareerSubFieldEntity>() {
        public CareerSubFieldEntity createFromParcel(Parcel source) {
            return new CareerSubFieldEntity(source);
        }

        public CareerSubFieldEntity[] newArray(int size) {
            return new CareerSubFieldEntity[size];
        }
    };
}
