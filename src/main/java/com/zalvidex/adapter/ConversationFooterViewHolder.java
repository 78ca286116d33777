package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacer row with no data; bind leaves the view exactly as it was inflated.
 */
public final class ConversationFooterViewHolder extends RecyclerView.ViewHolder {

    public ConversationFooterViewHolder(View v) {
        super(v);
    }

    public void bind(Object entity) {
        // no-op
    }
}
