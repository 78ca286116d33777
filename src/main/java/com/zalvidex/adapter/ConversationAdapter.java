package com.zalvidex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.view.ActionListener;
import com.zalvidex.view.ActionListener2;
import com.zalvidex.view.ConversationViewHolder;

import java.util.List;

/**
 * The user's own conversations (My posts, My comments): entities first, then footer rows. With 5
 * entities and 1 footer, positions 0 to 4 are entities and 5 is the footer.
 */
public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ENTITY = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    private Activity activity;
    private List<ConversationDetailEntity> entities;
    private List<Object> footerItems;

    private EmptyListener emptyListener;
    private ActionListener itemListener;
    private ActionListener2 conversationListener;

    private boolean showLoadMore;

    public ConversationAdapter(Activity activity, List<ConversationDetailEntity> entities, List<Object> footerItems,
                               EmptyListener emptyListener, ActionListener itemListener, ActionListener2 conversationDetailListener,
                               boolean showLoadMore) {
        this.activity = activity;
        this.entities = entities;
        this.footerItems = footerItems;

        this.emptyListener = emptyListener;
        this.itemListener = itemListener;
        this.conversationListener = conversationDetailListener;

        this.showLoadMore = showLoadMore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ENTITY) {
            ConversationViewHolder conversationViewHolder = new ConversationViewHolder(activity, parent);
            return new ConversationCardViewHolder(conversationViewHolder, itemListener, conversationListener);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_listview_footer_transparent, parent, false);
            return new FooterViewHolder3(view);
        }
        throw new RuntimeException("There is no view type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConversationCardViewHolder) {
            ConversationDetailEntity data = entities.get(entityIndex(position));
            if (data != null)
                // Only the last entity row gets true.
                ((ConversationCardViewHolder) holder).bind(data, entityIndex(position) == entityCount() - 1 && showLoadMore);
        } else if (holder instanceof FooterViewHolder3) {
            ((FooterViewHolder3) holder).bind(footerItems.get(footerIndex(position)));
        }
    }

    @Override
    public int getItemCount() {
        return entityCount() + (footerItems != null ? footerItems.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < entityCount())
            return VIEW_TYPE_ENTITY;
        else if (position < getItemCount())
            return VIEW_TYPE_FOOTER;
        return -1;
    }

    public int entityCount() {
        return entities != null ? entities.size() : 0;
    }

    /** There are no header rows, so an entity's index is its position. */
    public int entityIndex(int position) {
        return position;
    }

    public int footerIndex(int position) {
        return position - entityCount();
    }

    public int entityPosition(int index) {
        return index;
    }

    public int footerPosition(int index) {
        return entityCount() + index;
    }

    /**
     * Replaces the list references and redraws everything. itemListener and conversationListener
     * are kept.
     */
    public void updateData(List<ConversationDetailEntity> entities, List<Object> footerItems,
                           EmptyListener listener, boolean showLoadMore) {
        this.entities = entities;
        this.footerItems = footerItems;
        this.emptyListener = listener;
        this.showLoadMore = showLoadMore;

        notifyDataSetChanged();
    }

    public void updateItems(List<ConversationDetailEntity> entities, List<Object> footerItems,
                            EmptyListener listener, boolean showLoadMore) {
        updateData(entities, footerItems, listener, showLoadMore);
    }

    /**
     * Adds to the same list object the adapter was given, so the caller's list grows too.
     */
    public void appendItems(List<ConversationDetailEntity> items, boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
        entities.addAll(items);
        notifyItemRangeInserted(entityCount() - items.size(), items.size());

        // The previously last entity row is re-bound for its new load-more flag.
        if (entities.size() > items.size())
            notifyItemChanged(entityPosition(entities.size() - items.size() - 1));
    }

    /**
     * Removes the entity from the caller's list too; tells the listener once the list is empty.
     */
    public void removeConversation(ConversationDetailEntity entity) {
        int index = entities.indexOf(entity);
        if (index < 0)
            return;
        entities.remove(index);
        notifyItemRemoved(entityPosition(index));
        // When the last entity was removed, the new last one is re-bound.
        if (index == entities.size() && index > 0)
            notifyItemChanged(entityPosition(index - 1));

        if (entities.isEmpty())
            emptyListener.onListEmpty();
    }

    public void remove(ConversationDetailEntity entity) {
        removeConversation(entity);
    }
}
