/*
 * Holds one instant-messaging entry of a contact, mapped by Gson from the "imType" and "imName"
 * keys, and used as an element of ContactDetailEntity's "userIMs" list.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class ContactImDetailEntity {

    @SerializedName("imType")
    private String mImType;
    @SerializedName("imName")
    private String mImName;

    public String getImName() {
        return mImName;
    }

    public void setImName(String imName) {
        this.mImName = imName;
    }

    public String getImType() {
        return mImType;
    }

    public void setImType(String imType) {
        this.mImType = imType;
    }
}
