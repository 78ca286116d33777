/*
 * Adapts a ConversationViewHolder card to a RecyclerView row; it sets the card's listeners once at
 * construction and binds an unread card per conversation.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;

import com.zalvidex.R;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.view.ActionListener;
import com.zalvidex.view.ActionListener2;
import com.zalvidex.view.ConversationViewHolder;

public final class ConversationCardViewHolder extends RecyclerView.ViewHolder {

    private ConversationViewHolder card;

    public ConversationCardViewHolder(ConversationViewHolder itemView, ActionListener listener, ActionListener2 conversationDetailListener) {
        super(itemView.getItemView());
        card = itemView;
        card.setListeners(conversationDetailListener, listener);
    }

    /**
     * isOpenKeyboard goes as the last argument to bindUnread. The third argument is always true.
     */
    public void bind(ConversationDetailEntity entity, boolean isOpenKeyboard) {
        // The transition name is the shared_conversation_card string with the adapter position
        // appended, so position 4 adds "4". Each row therefore gets a distinct name.
        final String transition = itemView.getContext().getString(R.string.shared_conversation_card) + getAdapterPosition();
        card.bindUnread(transition, entity, true, this, isOpenKeyboard);
    }

}
