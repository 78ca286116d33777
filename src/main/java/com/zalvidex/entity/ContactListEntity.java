/*
 * Wraps the response's "contacts" array, which Gson decodes into ContactDetailEntity objects; the
 * list stays null when the key is absent.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactListEntity {

    @SerializedName("contacts")
    private List<ContactDetailEntity> mContactList;

    public List<ContactDetailEntity> getContactList() {
        return mContactList;
    }

    public void setContactList(List<ContactDetailEntity> contactList) {
        this.mContactList = contactList;
    }
}
