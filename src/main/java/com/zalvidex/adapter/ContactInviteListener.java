package com.zalvidex.adapter;

public interface ContactInviteListener {

    /**
     * The position is an index into the adapter's filtered contacts, not the source list.
     */
    void onInviteClick(int position);
}
