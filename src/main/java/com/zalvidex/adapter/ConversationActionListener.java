/*
 * Callbacks from the conversations feed: header tap, star rating tap and empty list.
 */
package com.zalvidex.adapter;

public interface ConversationActionListener {

    void onHeaderClick();

    void onItemClick(int rating);

    void onConversationsEmpty();
}
