package com.zalvidex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalvidex.R;
import com.zalvidex.entity.EmailContactEntity;

import java.util.List;

/**
 * Renders only filteredContacts. contacts is the unfiltered source that ContactsFilter reads.
 */
public class ContactsAdapter extends BaseAdapter implements Filterable {

    private Context context;

    List<EmailContactEntity> contacts;
    List<EmailContactEntity> filteredContacts;

    ContactInviteListener inviteListener;

    public ContactsAdapter(Context context, List<EmailContactEntity> contacts,
                           ContactInviteListener inviteListener) {
        super();

        this.context = context;
        this.contacts = contacts;
        this.inviteListener = inviteListener;
    }

    /**
     * Rows are inflated once and then reused. The holder stored in the view's tag caches the child
     * views.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // a view holder pattern reusing approach
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.fragment_invite_item, parent, false);

            ContactViewHolder holder = new ContactViewHolder();
            holder.nameView =
                    (TextView) view.findViewById(R.id.fragment_invite_item_name);
            holder.emailView =
                    (TextView) view.findViewById(R.id.fragment_invite_item_email);
            holder.phoneView =
                    (TextView) view.findViewById(R.id.fragment_invite_item_phone);
            holder.inviteButton =
                    (Button) view.findViewById(R.id.fragment_invite_item_invite);
            view.setTag(holder);
        }

        // access the position and set the data
        EmailContactEntity emailContact = filteredContacts.get(position);
        // The position indexes the filtered list, not the source list.
        if (null != emailContact) {

            ContactViewHolder holder = (ContactViewHolder) view.getTag();

            // Each field is hidden when null or empty and made visible again otherwise, because a
            // reused row may have been hidden before.
            if ((null == emailContact.getName()) || (emailContact.getName().isEmpty())) {
                holder.nameView.setVisibility(View.GONE);
            } else {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(emailContact.getName());
            }

            if ((null == emailContact.getEmail()) || (emailContact.getEmail().isEmpty())) {
                holder.emailView.setVisibility(View.GONE);
            } else {
                holder.emailView.setVisibility(View.VISIBLE);
                holder.emailView.setText(emailContact.getEmail());
            }

            if ((null == emailContact.getPhone()) || (emailContact.getPhone().isEmpty())) {
                holder.phoneView.setVisibility(View.GONE);
            } else {
                holder.phoneView.setVisibility(View.VISIBLE);
                holder.phoneView.setText(emailContact.getPhone());
            }

            // A new listener on each bind captures this row's position in the filtered list.
            holder.inviteButton.setOnClickListener(new ContactInviteClickListener(this, position));
        }

        return view;
    }

    @Override
    public int getCount() {
        // filteredContacts stays null until a filter publishes results, so the count is 0 until
        // then.
        return (null != filteredContacts ? filteredContacts.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return (null != filteredContacts ? filteredContacts.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<EmailContactEntity> getFilteredContacts() {
        return filteredContacts;
    }

    @Override
    public Filter getFilter() {
        return new ContactsFilter(this);
    }

    /**
     * Replaces the source list only. The rows come from filteredContacts, which changes only when
     * a filter publishes.
     */
    public void updateContacts(Context context, List<EmailContactEntity> contacts) {
        this.context = context;
        this.contacts = contacts;
        notifyDataSetChanged();
    }
}
