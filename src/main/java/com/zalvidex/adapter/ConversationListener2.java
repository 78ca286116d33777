/*
 * Receives taps on a row, on the header, and on a row's avatar, each row tap with its adapter
 * position.
 */
package com.zalvidex.adapter;

public interface ConversationListener2 {

    void onItemClick(int position);

    void onHeaderClick();

    void onAvatarClick(int position);

}
