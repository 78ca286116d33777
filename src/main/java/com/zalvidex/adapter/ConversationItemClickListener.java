package com.zalvidex.adapter;

public interface ConversationItemClickListener {

    /**
     * The position is the adapter position, header rows included; conversationIndex turns it into
     * a list index.
     */
    void onItemClick(int position);
}
