/*
 * Carries a setup payload decoded by Gson: an optional title object, five URL strings and lists of
 * career roles and subfields. As a Parcelable, it writes the title as a nested parcelable and the
 * two lists as typed lists, whose element creators rebuild them on read. The parcel constructor
 * and writeToParcel must therefore keep the same field order.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SetupEntity implements Parcelable {
    @SerializedName("title")
    private TitleEntity mTitle;
    @SerializedName("titles-url")
    private String mTitlesUrl;
    @SerializedName("create-profile-url")
    private String mCreateProfileUrl;
    @SerializedName("authentication-url")
    private String mAuthenticationUrl;
    @SerializedName("work-status-list-url")
    private String mWorkStatusListUrl;
    @SerializedName("career-fields-list-url")
    private String mCareerFieldsListUrl;
    /**
     * Gson fills these lists from JSON arrays, and a missing key leaves them null. Null survives
     * parcelling, because writeTypedList marks it and createTypedArrayList returns null for that
     * mark.
     */
    @SerializedName("career-roles")
    private List<CareerRoleEntity> mCareerRoles;
    @SerializedName("career-subfields")
    private List<CareerSubFieldEntity> mCareerSubField;

    public SetupEntity() {
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen by this object.
     */
    public List<CareerRoleEntity> getCareerRoles() {
        return mCareerRoles;
    }

    public void setCareerRoles(List<CareerRoleEntity> careerRoles) {
        mCareerRoles = careerRoles;
    }

    public List<CareerSubFieldEntity> getCareerSubField() {
        return mCareerSubField;
    }

    public void setCareerSubField(List<CareerSubFieldEntity> careerSubField) {
        mCareerSubField = careerSubField;
    }

    public String getWorkStatusListUrl() {
        return mWorkStatusListUrl;
    }

    public void setWorkStatusListUrl(String workStatusListUrl) {
        mWorkStatusListUrl = workStatusListUrl;
    }

    public String getCareerFieldsListUrl() {
        return mCareerFieldsListUrl;
    }

    public void setCareerFieldsListUrl(String careerFieldsListUrl) {
        mCareerFieldsListUrl = careerFieldsListUrl;
    }

    public TitleEntity getTitle() {
        return mTitle;
    }

    public void setTitle(TitleEntity title) {
        mTitle = title;
    }

    public String getTitlesUrl() {
        return mTitlesUrl;
    }

    public void setTitlesUrl(String titlesUrl) {
        mTitlesUrl = titlesUrl;
    }

    public String getCreateProfileUrl() {
        return mCreateProfileUrl;
    }

    public void setCreateProfileUrl(String createProfileUrl) {
        mCreateProfileUrl = createProfileUrl;
    }

    public String getAuthenticationUrl() {
        return mAuthenticationUrl;
    }

    public void setAuthenticationUrl(String authenticationUrl) {
        mAuthenticationUrl = authenticationUrl;
    }

    protected SetupEntity(Parcel in) {
        // Passes TitleEntity's class loader so the nested object's CREATOR can be found. A title
        // written as null reads back as null.
        mTitle = in.readParcelable(TitleEntity.class.getClassLoader());
        mTitlesUrl = in.readString();
        mCreateProfileUrl = in.readString();
        mAuthenticationUrl = in.readString();
        mWorkStatusListUrl = in.readString();
        mCareerFieldsListUrl = in.readString();
        // Reads roles before subfields to match writeToParcel, and each element is built by its
        // own class's CREATOR.
        mCareerRoles = in.createTypedArrayList(CareerRoleEntity.CREATOR);
        mCareerSubField = in.createTypedArrayList(CareerSubFieldEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Forwards the incoming flags to the nested title, so the title is written under the same
        // parcel conditions.
        dest.writeParcelable(mTitle, flags);
        // Null URLs are allowed, because writeString records null and readString returns it as
        // null.
        dest.writeString(mTitlesUrl);
        dest.writeString(mCreateProfileUrl);
        dest.writeString(mAuthenticationUrl);
        dest.writeString(mWorkStatusListUrl);
        dest.writeString(mCareerFieldsListUrl);
        dest.writeTypedList(mCareerRoles);
        dest.writeTypedList(mCareerSubField);
    }

    @SuppressWarnings("unused")
    public static final Creator<SetupEntity> CREATOR = new Creator<SetupEntity>() {
        @Override
        public SetupEntity createFromParcel(Parcel in) {
            return new SetupEntity(in);
        }

        @Override
        public SetupEntity[] newArray(int size) {
            return new SetupEntity[size];
        }
    };
}
