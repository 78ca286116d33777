/*
 * Saves the comment box's text as a draft after each change, keyed by the post's URL, together
 * with the time it was saved, through InputDraftStore.
 */
package com.zalvidex.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalvidex.util.InputDraftStore;

import java.util.Date;

/**
 * Keeps what is typed in the comment box as the post's draft, with the time it was saved.
 */
class CommentInputTextWatcher implements TextWatcher {

    final CommentFragment fragment;
    final InputDraftStore store;
    final String messageUrl;

    CommentInputTextWatcher(CommentFragment fragment, InputDraftStore store, String messageUrl) {
        this.fragment = fragment;
        this.store = store;
        this.messageUrl = messageUrl;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit writes both values, including an empty string when the box is cleared. The
        // stored time is milliseconds since the epoch from the current clock.
        store.putInput(messageUrl, s.toString());
        store.putDate(messageUrl, new Date().getTime());
    }
}
