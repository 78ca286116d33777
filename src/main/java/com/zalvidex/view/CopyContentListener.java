/*
 * Copies the bound conversation's content to the clipboard on a long press, labelling the clip
 * with the app name, and shows a long toast.
 */
package com.zalvidex.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zalvidex.R;

class CopyContentListener implements View.OnLongClickListener {
    final ConversationViewHolder owner;

    CopyContentListener(ConversationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) owner.context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(
                owner.context.getString(R.string.app_name),
                owner.conversation.getContent());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(owner.context, R.string.global_clipboard, Toast.LENGTH_LONG).show();
        // Returning true consumes the long press, so the message's click listener does not also
        // fire.
        return true;
    }
}
