/*
 * Row holder for the conversation header, showing one of two fixed texts and, for the first, a
 * tappable span that reaches the listener through PostLinkSpan.
 */
package com.zalvidex.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zalvidex.R;

public final class ConversationHeaderHolder extends RecyclerView.ViewHolder {

    private TextView title;

    ConversationListener listener;

    public ConversationHeaderHolder(@NonNull View itemView, @NonNull ConversationListener listener) {
        super(itemView);

        this.listener = listener;

        title = itemView.findViewById(R.id.fragment_private_conversation_item_header_title);
    }

    public void bind(@NonNull String header) {
        // The header string's own text is never displayed; only whether it is empty selects
        // between the two string resources.
        if (!header.isEmpty()) {
            // characters 36 to 40 of the header text act as a link
            SpannableString ss = new SpannableString(title.getContext().getString(R.string.fragment_private_conversation_item_header_post));
            // The resource text must be at least 40 characters long, since setSpan rejects offsets
            // past the end; EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted
            // at its edges.
            ss.setSpan(new PostLinkSpan(this), 36, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(ss);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            title.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            title.setText(title.getContext().getString(R.string.fragment_private_conversation_item_header_users));
        }
    }

}
