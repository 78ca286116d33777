/*
 * Holds one contact as Gson decodes it from camelCase JSON keys: a name, organization and job
 * title, plus lists of email addresses, phone numbers and instant-messaging entries. It is not
 * Parcelable, so its fields are set only by Gson or the setters.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactDetailEntity {

    @SerializedName("name")
    private String mName;

    /**
     * Each list stays null rather than empty when its key is missing from the JSON, so callers
     * need a null check before iterating.
     */
    @SerializedName("emailAddresses")
    private List<String> mEmailList;

    @SerializedName("phoneNumbers")
    private List<String> mPhoneList;

    @SerializedName("organization")
    private String mOrganization;

    @SerializedName("jobTitle")
    private String mJobTitle;

    /**
     * Gson decodes each element as a ContactImDetailEntity using that class's "imType" and
     * "imName" keys.
     */
    @SerializedName("userIMs")
    private List<ContactImDetailEntity> mImList;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public List<String> getEmailList() {
        return mEmailList;
    }

    public void setEmailList(List<String> emailList) {
        this.mEmailList = emailList;
    }

    public List<String> getPhoneList() {
        return mPhoneList;
    }

    public void setPhoneList(List<String> phoneList) {
        this.mPhoneList = phoneList;
    }

    public String getOrganization() {
        return mOrganization;
    }

    public void setOrganization(String organization) {
        this.mOrganization = organization;
    }

    public String getJobTitle() {
        return mJobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.mJobTitle = jobTitle;
    }

    public List<ContactImDetailEntity> getImList() {
        return mImList;
    }

    public void setImList(List<ContactImDetailEntity> imList) {
        this.mImList = imList;
    }
}
