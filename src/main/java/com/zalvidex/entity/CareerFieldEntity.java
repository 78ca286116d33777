/*
 * Career field read from JSON through Gson, a name plus its sub-fields, that can also be passed as
 * a Parcelable. The sub-field list goes through the Parcel as a typed list of
 * CareerSubFieldEntity, using that class's CREATOR.
 */
package com.zalvidex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Career field with its sub-fields. The list is null if the key is absent.
 */
public class CareerFieldEntity implements Parcelable {

    @SerializedName("name")
    private String mName;

    @SerializedName("career-subfields")
    private List<CareerSubFieldEntity> mSubFieldList;

    public CareerFieldEntity() {
    }

    public String getName() {
        return mName;
    }

    public List<CareerSubFieldEntity> getSubFieldList() {
        return mSubFieldList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields in this same order: name, then the typed list.
        // Changing one side alone misreads every field after the change.
        dest.writeString(this.mName);
        dest.writeTypedList(this.mSubFieldList);
    }

    protected CareerFieldEntity(Parcel in) {
        this.mName = in.readString();
        // For a list written as null, createTypedArrayList returns null. A field absent from the
        // JSON therefore stays null after a round trip.
        this.mSubFieldList = in.createTypedArrayList(CareerSubFieldEntity.CREATOR);
    }

    public static final Creator<CareerFieldEntity> CREATOR = new Creator<CareerFieldEntity>() {
        public CareerFieldEntity createFromParcel(Parcel source) {
            return new CareerFieldEntity(source);
        }

        public CareerFieldEntity[] newArray(int size) {
            return new CareerFieldEntity[size];
        }
    };
}
