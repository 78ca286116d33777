package com.zalvidex.adapter;

import android.util.Patterns;
import android.widget.Filter;

import com.zalvidex.entity.EmailContactEntity;

import java.util.ArrayList;

/**
 * Matches a case-insensitive substring against email, name or phone. An empty query passes the
 * full source list through.
 */
class ContactsFilter extends Filter {

    final ContactsAdapter adapter;

    ContactsFilter(ContactsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the adapter's filtered list with the result and redraws.
        adapter.filteredContacts = (ArrayList<EmailContactEntity>) results.values;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();
        ArrayList<EmailContactEntity> FilteredArrayNames =
                new ArrayList<EmailContactEntity>();

        if ((null == constraint) || (constraint.length() == 0)) {

            results.count = adapter.contacts.size();
            // The source list itself is returned, not a copy, so filteredContacts and contacts
            // then share one list.
            results.values = adapter.contacts;
        } else {
            // Lowercased once here, so any entry built below from the query also holds the
            // lowercased text.
            constraint = constraint.toString().toLowerCase();
            for (EmailContactEntity contact : adapter.contacts) {
                if (   ((null != contact.getEmail()) && (contact.getEmail().toLowerCase().contains(constraint.toString())))
                    || ((null != contact.getName()) && (contact.getName().toLowerCase().contains(constraint.toString())))
                    || ((null != contact.getPhone()) && (contact.getPhone().toLowerCase().contains(constraint.toString())))) {
                    FilteredArrayNames.add(contact);
                }
            }

            // add the search string at the front of the list if no
            // contacts matched
            if (FilteredArrayNames.isEmpty()) {

                // With no match, a query shaped like an email or phone becomes its own entry. A
                // query matching both yields two entries, with the phone entry first.
                if (Patterns.EMAIL_ADDRESS.matcher(constraint.toString()).matches()) {
                    FilteredArrayNames.add(0, new EmailContactEntity(null, constraint.toString(), null));
                }

                if (Patterns.PHONE.matcher(constraint.toString()).matches()) {
                    FilteredArrayNames.add(0, new EmailContactEntity(null, null, constraint.toString()));
                }
            }

            results.count = FilteredArrayNames.size();
            results.values = FilteredArrayNames;
        }

        return results;
    }
}
