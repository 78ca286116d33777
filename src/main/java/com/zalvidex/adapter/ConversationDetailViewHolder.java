/*
 * Wraps a ConversationViewHolder card as a RecyclerView row and sets its listeners once in the
 * constructor. bind shows the conversation either collapsed or expanded, passing className and
 * this holder on to the card.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.view.ActionListener;
import com.zalvidex.view.ActionListener2;
import com.zalvidex.view.ConversationViewHolder;

public final class ConversationDetailViewHolder extends RecyclerView.ViewHolder {

    private ConversationViewHolder card;

    public ConversationDetailViewHolder(ConversationViewHolder itemView, ActionListener listener, ActionListener2 conversationDetailListener) {
        super(itemView.getItemView());
        card = itemView;
        card.setListeners(conversationDetailListener, listener);
    }

    public void bind(ConversationDetailEntity entity, String className, boolean isCollapsed) {
        if (isCollapsed) {
            card.bindCollapsed(className, entity, this);
        } else {
            card.bindExpanded(className, entity, this);
        }
    }

}
