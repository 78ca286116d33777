/*
 * Checks and sends a typed private-conversation reply when the send control is clicked.
 */
package com.zalvidex.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalvidex.R;
import com.zalvidex.util.InputDraftStore;

class CommentSendClickListener implements View.OnClickListener {

  protected final PrivateConversationFragment fragment;
  protected final InputDraftStore draftStore;
  protected final String draftKey;

  public CommentSendClickListener(PrivateConversationFragment fragment, InputDraftStore draftStore, String draftKey) {
    this.fragment = fragment;
    this.draftStore = draftStore;
    this.draftKey = draftKey;
  }

  @Override
  public void onClick(View v) {

    // The field is looked up on each click, so the check always sees the current text.
    EditText send = (EditText) fragment.rootView.findViewById(R.id.fragment_private_conversation_message);
    String remark = send.getText().toString().trim();
    // Length is measured on the trimmed text. At 1023 characters the reply is sent, and at 1024 or
    // more only the too-long toast shows. The draft is removed only on the send path, so a
    // rejected message keeps its saved draft.
    if(remark.length() >= 1024){
      Toast.makeText(fragment.getActivity().getApplicationContext(),R.string.fragment_comment_length_long_error, Toast.LENGTH_SHORT).show();
    } else {
      draftStore.remove(draftKey);
      fragment.sendReply();
    }
  }

}
