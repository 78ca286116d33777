/*
 * Mutable holder for one address-book contact, filled field by field through setters. It has no
 * JSON or Parcel mapping, so nothing but its setters sets its values.
 */
package com.zalvidex.entity;

/**
 * Contact read from the device's address book. Phone number and email start empty, not null, so
 * the loader can test them with contains before setting them.
 */
public class ContactEntity {

    private String mName;

    /**
     * These two start as empty strings and stay non-null unless a setter is given null. Code that
     * calls contains on them relies on that.
     */
    private String mPhoneNumber = "";

    private String mEmail = "";

    /**
     * IM name, IM type, organization and title start null, like the name, until their setters are
     * called.
     */
    private String mIMName;

    private String mIMType;

    private String mOrganization;

    private String mTitle;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getIMName() {
        return mIMName;
    }

    public void setIMName(String imName) {
        mIMName = imName;
    }

    public String getIMType() {
        return mIMType;
    }

    public void setIMType(String imType) {
        mIMType = imType;
    }

    public String getOrganization() {
        return mOrganization;
    }

    public void setOrganization(String organization) {
        mOrganization = organization;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
