/*
 * Saves the message field's text as a draft after each edit, together with the current time in
 * milliseconds, and then refreshes the send icon.
 */
package com.zalvidex.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Date;

class ComposeTextWatcher implements TextWatcher {
    final PrivateConversationComposeFragment fragment;

    ComposeTextWatcher(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Draft key priority: an open conversation URL wins, then a remark URL; only when both are
        // null does the draft go to the user session's new-PM slot.
        if (fragment.conversationUrl != null) {
            fragment.draftStore.putInput(fragment.conversationUrl, s.toString());
            fragment.draftStore.putDate(fragment.conversationUrl, new Date().getTime());
        } else if (fragment.remarkUrl != null) {
            fragment.draftStore.putInput(fragment.remarkUrl, s.toString());
            fragment.draftStore.putDate(fragment.remarkUrl, new Date().getTime());
        } else {
            fragment.userSession.setNewPmInput(s.toString());
            fragment.userSession.setNewPmDate(new Date().getTime());
        }
        // Runs after every edit, including one that leaves the text empty.
        fragment.updateSendIcon();
    }
}
