package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that creates a person from an email address, to send a private message to.
 */
public class ContactSendEntity {

    @SerializedName("email")
    private String mEmail;

    public ContactSendEntity(String email) {
        mEmail = email;
    }
}
