package com.zalvidex.adapter;

/**
 * Told by ConversationAdapter once its last conversation was removed.
 */
public interface EmptyListener {

    void onListEmpty();
}
