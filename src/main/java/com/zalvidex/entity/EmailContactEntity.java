package com.zalvidex.entity;

/**
 * Address-book entry offered for invites: a name with an email address or a phone number. Any of
 * the three may be null.
 */
public class EmailContactEntity {

    private String mName;

    private String mEmail;

    private String mPhone;

    public EmailContactEntity() {
    }

    public EmailContactEntity(String name, String email, String phone) {
        mName = name;
        mEmail = email;
        mPhone = phone;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }
}
