package com.zalvidex.adapter;

import android.view.View;

/**
 * Reports the filtered-list position captured at bind time to the adapter's invite listener.
 */
class ContactInviteClickListener implements View.OnClickListener {

    final ContactsAdapter adapter;

    final int position;

    ContactInviteClickListener(ContactsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.inviteListener.onInviteClick(position);
    }
}
