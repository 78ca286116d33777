package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Header row; bind ignores its argument, so the row shows only its layout.
 */
public final class ConversationHeaderViewHolder extends RecyclerView.ViewHolder {

    public ConversationHeaderViewHolder(View v) {
        super(v);
    }

    public void bind(Object entity) {
        // no-op
    }
}
