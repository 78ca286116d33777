package com.zalvidex.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the recipient field of a new private message, so that the send icon follows whether the
 * e-mail address is valid.
 */
class ComposeRecipientWatcher implements TextWatcher {

    final PrivateConversationComposeFragment fragment;

    ComposeRecipientWatcher(PrivateConversationComposeFragment fragment) {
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
        fragment.updateSendIcon();
    }
}
