/*
 * Carries a profile that Gson parses from JSON, made up of a title, two flags, a work status and
 * two lists of career entries, and passes it between Android components as a Parcelable. The
 * nested objects are parcelled by their own Parcelable code and the lists through their element
 * types' CREATOR fields, so those types must stay Parcelable for this class to work. The Parcel
 * constructor must read the values in the same order writeToParcel writes them.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileEntity implements Parcelable {
    @SerializedName("title")
    private TitleEntity mTitle;

    @SerializedName("is-highly-thanked")
    private boolean mIsHighlyThanked;

    @SerializedName("is-influencer")
    private boolean mIsInfluencer;

    @SerializedName("work-status")
    private WorkStatusEntity mWorkStatus;

    @SerializedName("career-subfields")
    private List<CareerSubFieldEntity> mCareerSubFieldsList;

    @SerializedName("career-roles")
    private List<CareerRoleEntity> mCareerRolesList;

    public ProfileEntity() {
    }

    public WorkStatusEntity getWorkStatus() {
        return mWorkStatus;
    }

    public void setWorkStatus(WorkStatusEntity workStatus) {
        mWorkStatus = workStatus;
    }

    public boolean isInfluencer() {
        return mIsInfluencer;
    }

    public void setInfluencer(boolean influencer) {
        mIsInfluencer = influencer;
    }

    public List<CareerSubFieldEntity> getCareerSubFieldsList() {
        return mCareerSubFieldsList;
    }

    public void setCareerSubFieldsList(List<CareerSubFieldEntity> careerSubFieldsList) {
        mCareerSubFieldsList = careerSubFieldsList;
    }

    public List<CareerRoleEntity> getCareerRolesList() {
        return mCareerRolesList;
    }

    public void setCareerRolesList(List<CareerRoleEntity> careerRolesList) {
        mCareerRolesList = careerRolesList;
    }

    public TitleEntity getTitle() {
        return mTitle;
    }

    public void setTitle(TitleEntity title) {
        mTitle = title;
    }

    public boolean isHighlyThanked() {
        return mIsHighlyThanked;
    }

    public void setHighlyThanked(boolean highlyThanked) {
        mIsHighlyThanked = highlyThanked;
    }

    /**
     * Writes the same field as setHighlyThanked, so either method may be called and the last call
     * wins.
     */
    public void setIsHighlyThanked(boolean isHighlyThanked) {
        mIsHighlyThanked = isHighlyThanked;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested object's class name ahead of its data so
        // readParcelable can recreate it. A null title or work status is written as null and read
        // back as null.
        dest.writeParcelable(mTitle, flags);
        dest.writeByte(mIsHighlyThanked ? (byte) 1 : (byte) 0);
        dest.writeByte(mIsInfluencer ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mWorkStatus, flags);
        // writeTypedList stores the element count and then each element. A null list is stored as
        // -1, and createTypedArrayList then returns null, so a null list and an empty list stay
        // distinct after the round trip.
        dest.writeTypedList(mCareerSubFieldsList);
        dest.writeTypedList(mCareerRolesList);
    }

    protected ProfileEntity(Parcel in) {
        // The nested type's class loader is passed so the Parcel can resolve the class name it
        // stored.
        mTitle = in.readParcelable(TitleEntity.class.getClassLoader());
        mIsHighlyThanked = in.readByte() != 0;
        mIsInfluencer = in.readByte() != 0;
        mWorkStatus = in.readParcelable(WorkStatusEntity.class.getClassLoader());
        // Each list is rebuilt with its element type's CREATOR, in the same order as the
        // writeTypedList calls.
        mCareerSubFieldsList = in.createTypedArrayList(CareerSubFieldEntity.CREATOR);
        mCareerRolesList = in.createTypedArrayList(CareerRoleEntity.CREATOR);
    }

    public static final Creator<ProfileEntity> CREATOR = new Creator<ProfileEntity>() {
        @Override
        public ProfileEntity createFromParcel(Parcel in) {
            return new ProfileEntity(in);
        }

        @Override
        public ProfileEntity[] newArray(int size) {
            return new ProfileEntity[size];
        }
    };
}
