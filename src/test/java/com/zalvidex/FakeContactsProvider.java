/*
 * Stands in for the system contacts provider in Robolectric tests. install registers an instance
 * under the contacts authority and stores the given people, and query builds a fresh MatrixCursor
 * from that list on each call. Rows are numbered from 1 in the order people were passed. Paths
 * ending in /data come back empty, and /phones and /emails rows appear only for people who have
 * that value.
 */
package com.zalvidex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's address book for tests: answers the contacts provider's queries that
 * ContactsLoader makes (contacts, phones, e-mails; no IM or organisation rows).
 */
public class FakeContactsProvider extends ContentProvider {

    /**
     * Each entry is {name, phone, e-mail}, and its position plus one is the id that query reports,
     * so the order given to install fixes the ids.
     */
    private final List<String[]> people = new ArrayList<>();

    /** Registers the address book with these people, each {name, phone, e-mail}. */
    public static void install(String[]... people) {
        // Robolectric creates the provider and registers it under the contacts authority, so
        // resolver queries on that authority reach this instance.
        FakeContactsProvider provider = Robolectric.setupContentProvider(FakeContactsProvider.class,
                ContactsContract.AUTHORITY);
        for (String[] person : people) {
            provider.people.add(person);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String path = uri.getPath();
        // With no projection the cursor gets the five default columns; a caller that names columns
        // gets exactly those, in its order.
        String[] columns = projection != null ? projection
                : new String[]{"_id", "contact_id", "display_name", "has_phone_number", "data1"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // Any path ending in /data gets the column header and no rows.
        if (path.endsWith("/data")) {
            return cursor;
        }
        for (int i = 0; i < people.size(); i++) {
            String[] person = people.get(i);
            String id = String.valueOf(i + 1);
            // data1 holds the phone for /phones, the e-mail for /emails, and null for any other
            // path, such as /contacts.
            String data = path.endsWith("/phones") ? person[1] : path.endsWith("/emails") ? person[2] : null;
            // Only the first selection argument is compared with the 1-based id: with args {"2"}
            // only the second person matches, and with no args every person does.
            boolean wanted = args == null || args[0].equals(id);
            // Contacts rows appear for every matching person, but a phone or e-mail row is skipped
            // when that slot is null.
            if (wanted && (path.endsWith("/contacts") || data != null)) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    // Every column other than the three named ones, such as _id and contact_id,
                    // gets the row id. For example, a third person {name, null, e-mail} on
                    // /contacts with the default columns gives {"3", "3", name, "0", null}.
                    row[c] = columns[c].equals("display_name") ? person[0]
                            : columns[c].equals("has_phone_number") ? (person[1] != null ? "1" : "0")
                            : columns[c].equals("data1") ? data : id;
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
