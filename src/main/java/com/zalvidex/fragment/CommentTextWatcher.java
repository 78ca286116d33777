/*
 * Saves the message field's text as a draft on every edit. Keeps the send button enabled only
 * while the text has non-whitespace characters.
 */
package com.zalvidex.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zalvidex.util.InputDraftStore;

import java.util.Date;

class CommentTextWatcher implements TextWatcher {

  protected final PrivateConversationFragment fragment;

  protected final InputDraftStore draftStore;

  protected final String draftKey;

  protected final TextView sendButton;

  public CommentTextWatcher(PrivateConversationFragment fragment, InputDraftStore draftStore, String draftKey, TextView sendButton) {
    this.fragment = fragment;
    this.draftStore = draftStore;
    this.draftKey = draftKey;
    this.sendButton = sendButton;
}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {

    // Each edit overwrites the draft for draftKey and stamps it with the current time in
    // milliseconds, so the store holds the latest text and when it changed.
    draftStore.putInput(draftKey, s.toString());
    draftStore.putDate(draftKey, (new Date()).getTime());

    // Because of the trim, whitespace-only input such as "   " disables the button while " hi "
    // enables it. The untrimmed text is still what gets saved.
    if (s.toString().trim().isEmpty()) {
      sendButton.setEnabled(false);
    } else {
      sendButton.setEnabled(true);
    }
  }

}
