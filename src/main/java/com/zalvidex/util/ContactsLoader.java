/*
 * Reads the device contacts provider into entity lists. loadContacts walks every contact; for each
 * one flagged with a phone number, it runs separate sub-queries for phones, emails, an IM entry
 * and an organization. It keeps only contacts that end with a non-blank name and email.
 * loadEmailContacts instead merges two flat queries, phone rows first and then email rows, into
 * one entry per display name, using a parallel name list to find an earlier entry.
 */
package com.zalvidex.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.zalvidex.entity.ContactEntity;
import com.zalvidex.entity.EmailContactEntity;

import java.util.ArrayList;
import java.util.List;

public class ContactsLoader {
/**
 * Column and URI aliases from ContactsContract, shared by both loaders; phone and email data both
 * use the DATA1 column, under different content URIs.
 */
static String ID_COLUMN = ContactsContract.Contacts._ID;
static String NAME_COLUMN = ContactsContract.Contacts.DISPLAY_NAME;
static String HAS_PHONE_COLUMN = ContactsContract.Contacts.HAS_PHONE_NUMBER;
static Uri PHONE_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
static String PHONE_CONTACT_ID_COLUMN = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
static String PHONE_DATA_COLUMN = ContactsContract.CommonDataKinds.Phone.DATA1;

static Uri EMAIL_URI = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
static String EMAIL_CONTACT_ID_COLUMN = ContactsContract.CommonDataKinds.Email.CONTACT_ID;
static String EMAIL_DATA_COLUMN = ContactsContract.CommonDataKinds.Email.DATA1;

/**
 * Returns contacts in provider order; each contact with a phone number costs four extra queries.
 */
public static ArrayList<ContactEntity> loadContacts(Context context) {
    ArrayList<ContactEntity> result = new ArrayList<>();
    ContentResolver cr = context.getContentResolver();
    Uri uri = ContactsContract.Contacts.CONTENT_URI;

    Cursor cur = cr.query(uri, null, null, null, null);

    // An empty cursor skips the loop entirely, so the result is an empty list.
    if (cur.getCount() > 0) {
        String id = null;
        String name = null;
        String imName = null;
        String imType = null;
        String organization = null;
        String title = null;
        String phone = null;
        String email = null;

        while (cur.moveToNext()) {
            // Reset for each contact, so an email left from the previous contact cannot satisfy
            // the filter at the end of this iteration.
            email = null;
            ContactEntity item = new ContactEntity();
            id = cur.getString(cur.getColumnIndex(ID_COLUMN));
            name = cur.getString(cur.getColumnIndex(NAME_COLUMN));
            item.setName(name);
            // HAS_PHONE_NUMBER comes back as a numeric string. Contacts without a phone skip every
            // sub-query, so email stays null and they are never added.
            if (Integer.parseInt(cur.getString(cur.getColumnIndex(HAS_PHONE_COLUMN))) > 0) {
                Cursor pCur = cr.query(PHONE_URI, null, PHONE_CONTACT_ID_COLUMN + " = ?", new String[]{id}, null);
                while (pCur.moveToNext()) {
                    phone = pCur.getString(pCur.getColumnIndex(PHONE_DATA_COLUMN));
                    // A number is skipped when the entity's current phone value already contains
                    // it.
                    if (!item.getPhoneNumber().contains(phone)) {
                        item.setPhoneNumber(phone);
                    }
                }
                pCur.close();

                //Email
                Cursor emailCur = cr.query(EMAIL_URI, null, EMAIL_CONTACT_ID_COLUMN + " = ?", new String[]{id}, null);
                while (emailCur.moveToNext()) {
                    // After this loop, email holds the last email row read, and that is the value
                    // the final filter checks.
                    email = emailCur.getString(emailCur.getColumnIndex(EMAIL_DATA_COLUMN));
                    if (!item.getEmail().contains(email)) {
                        item.setEmail(email);
                    }
                }
                emailCur.close();

                //IM
                String imWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                String[] imWhereParams = new String[]{id, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE};
                Cursor imCur = cr.query(ContactsContract.Data.CONTENT_URI,
                        null, imWhere, imWhereParams, null);
                // Only the first matching IM row is used; any others are ignored.
                if (imCur.moveToFirst()) {
                    imName = imCur.getString(imCur.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA));
                    imType = imCur.getString(imCur.getColumnIndex(ContactsContract.CommonDataKinds.Im.TYPE));
                    item.setIMName(imName);
                    item.setIMType(imType);
                }
                imCur.close();

                //Organization
                String orgWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
                String[] orgWhereParams = new String[]{id, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
                Cursor orgCur = cr.query(ContactsContract.Data.CONTENT_URI,
                        null, orgWhere, orgWhereParams, null);
                // Likewise, only the first organization row supplies the organization and title.
                if (orgCur.moveToFirst()) {
                    organization = orgCur.getString(orgCur.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DATA));
                    title = orgCur.getString(orgCur.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));
                    item.setOrganization(organization);
                    item.setTitle(title);
                }
                orgCur.close();
            }
            // Example: a contact with a phone but no email row keeps email null and is dropped; a
            // contact named with only spaces is dropped because the trimmed name is empty.
            if (email != null && email.trim().length() > 0 && name != null && name.trim().length() > 0)
                result.add(item);
        }
    }
    cur.close();
    return result;
}

/**
 * Builds one entry per distinct display name. nameList and result stay index-aligned because both
 * get an add in the same branch, which lets the email pass find an entry through indexOf.
 */
public static ArrayList<EmailContactEntity> loadEmailContacts(Context context) {
    ArrayList<EmailContactEntity> result = new ArrayList<>();
    List<String> nameList = new ArrayList<>();
    Uri CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    // For a name seen on several phone rows, only the first row read supplies the number; later
    // numbers for that name are ignored.
    Cursor phones = context.getContentResolver().query(CONTENT_URI, null, null, null, NAME_COLUMN+" ASC");

    if (null != phones && phones.getCount() > 0)
        while (phones.moveToNext()) {
            String name = phones.getString(phones.getColumnIndex(NAME_COLUMN));
            String phoneNumber = phones.getString(phones.getColumnIndex(PHONE_DATA_COLUMN));
            if (!nameList.contains(name)) {
                EmailContactEntity item = new EmailContactEntity();
                item.setName(name);
                item.setPhone(phoneNumber);
                nameList.add(name);
                result.add(item);
            }
        }

    if (null != phones)
        phones.close();

    //Email
    ContentResolver cr = context.getContentResolver();
    // The projection order fixes the indices read below: index 1 is the display name and index 2
    // is the address.
    String[] projection = new String[]{
            ContactsContract.CommonDataKinds.Email._ID,
            ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY,
            EMAIL_DATA_COLUMN
    };
    String nameColumn = ContactsContract.Contacts.DISPLAY_NAME;
    String dataColumn = ContactsContract.CommonDataKinds.Email.DATA;
    String order = nameColumn + ", "+dataColumn+" COLLATE NOCASE";
    // Drops rows whose address is the empty string.
    String filter = EMAIL_DATA_COLUMN+" NOT LIKE ''";
    // Names that are not email addresses come first
    Cursor emailCur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection, filter, null, "CASE WHEN display_name NOT LIKE '%@%' THEN 1 ELSE 2 END, "+order);

    if (emailCur.moveToFirst()) {
        do {
            String name = emailCur.getString(1);
            String email = emailCur.getString(2);
            // A new name appends an entry holding only an email. A known name gets its email
            // overwritten, so the last row for that name wins. Example: rows with addresses a then
            // b leave the entry's email as b.
            if (!nameList.contains(name)) {
                EmailContactEntity item = new EmailContactEntity();
                item.setName(name);
                item.setEmail(email);
                nameList.add(name);
                result.add(item);
            } else {
                result.get(nameList.indexOf(name)).setEmail(email);
            }
        }
        while (emailCur.moveToNext());
    }
    emailCur.close();

    return result;
}
}
