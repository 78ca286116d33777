/*
 * Clickable span that forwards a tap to the listener field of the header holder it was created
 * with, reading that field at the moment of the click.
 */
package com.zalvidex.adapter;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

class PostLinkSpan extends ClickableSpan {

    final ConversationHeaderHolder holder;

    PostLinkSpan(ConversationHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(@NonNull View view) {
        holder.listener.onHeaderLinkClick();
    }

}
