/*
 * Callbacks for conversation rows: taps on the header link, and long presses on outgoing messages
 * with their adapter position.
 */
package com.zalvidex.adapter;

public interface ConversationListener {

    void onHeaderLinkClick();

    void onItemLongClick(int position);

}
