/*
 * Shows a conversations feed as one flat list of three sections in fixed order: header counts,
 * then entities, then footer items. A position maps to a section index by subtracting the sizes of
 * the earlier sections, and every bind, type lookup and change notice goes through these mappings.
 * An entity is drawn as a card if it is a ConversationDetailEntity and as a rating row otherwise.
 * The append and remove methods change the held lists in place, so callers share those changes.
 */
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

public class ConversationAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; getItemViewType returns -1 for a position past all sections, and
     * onCreateViewHolder throws for that value.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ENTITY = 1;
    private static final int VIEW_TYPE_RATING = 2;
    private static final int VIEW_TYPE_FOOTER = 3;

    private Activity activity;
    private List<Integer> headerCounts;
    private List<Object> entities;
    private List<Object> footerItems;

    private ConversationActionListener actionListener;
    private ActionListener itemListener;
    private ActionListener2 conversationListener;

    /**
     * When true, the last entity row is bound with its load-more flag set.
     */
    private boolean showLoadMore;


    public ConversationAdapter3(Activity activity, List<Integer> headerCounts, List<Object> entities, List<Object> footerItems,
                                ConversationActionListener actionListener, ActionListener itemListener, ActionListener2 conversationDetailListener,
                                boolean showLoadMore) {
        this.activity = activity;
        this.headerCounts = headerCounts;
        this.entities = entities;
        this.footerItems = footerItems;

        this.actionListener = actionListener;
        this.itemListener = itemListener;
        this.conversationListener = conversationDetailListener;

        this.showLoadMore = showLoadMore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.fragment_conversations_feed_item_header, parent, false);
            viewHolder = new HeaderViewHolder2(view, actionListener);
        } else if (viewType == VIEW_TYPE_ENTITY) {
            ConversationViewHolder conversationViewHolder = new ConversationViewHolder(activity, parent);
            viewHolder = new ConversationCardViewHolder(conversationViewHolder, itemListener, conversationListener);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.view_listview_footer_transparent, parent, false);
            viewHolder = new FooterViewHolder3(view);
        }else if (viewType == VIEW_TYPE_RATING) {
            View view = inflater.inflate(R.layout.fragment_conversations_feed_rate, parent, false);
            viewHolder = new RatingViewHolder(view, actionListener);
        } else {
            throw new RuntimeException("There is no view type that matches the type " + viewType);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class. Null data in a header, card or footer slot leaves that
        // holder unbound.
        if (holder instanceof HeaderViewHolder2) {
            final Integer data = headerCounts.get(headerIndex(position));
            if (data != null)
                ((HeaderViewHolder2) holder).bind(data);
        } else if (holder instanceof ConversationCardViewHolder) {
            final ConversationDetailEntity data = (ConversationDetailEntity) entities.get(entityIndex(position));

            // With 1 header and 3 entities, position 3 maps to entity index 2, which equals
            // entityCount() - 1, so only that card can receive showLoadMore.
            if (data != null) {
                // Only the last entity row gets true.
                if (entityIndex(position) == entityCount() - 1 && showLoadMore)
                    ((ConversationCardViewHolder) holder).bind(data, true);
                else {
                    ((ConversationCardViewHolder) holder).bind(data, false);
                }
            }
        } else if (holder instanceof FooterViewHolder3) {
            Object data = footerItems.get(footerIndex(position));
            if (data != null)
                ((FooterViewHolder3) holder).bind(data);
        } else if (holder instanceof RatingViewHolder) {
            ((RatingViewHolder) holder).bindStars();
        }
    }

    @Override
    public int getItemCount() {
        // Null lists count as zero rows.
        int count = 0;
        if (headerCounts != null)
            count += headerCounts.size();
        if (entities != null)
            count += entities.size();
        if (footerItems != null)
            count += footerItems.size();

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int headerSize = headerCounts.size();
        int entitySize = entities.size();
        int footerSize = footerItems.size();

        // Example with 1 header, 3 entities and 1 footer: position 0 is the header, 1 to 3 are
        // entities, 4 is the footer, and 5 falls through to -1.
        if (position < headerSize)
            return VIEW_TYPE_HEADER;
        else if (position < headerSize + entitySize) {
            // Any entity that is not a ConversationDetailEntity is drawn as a rating row.
            Object obj = entities.get(entityIndex(position));
            if (obj instanceof ConversationDetailEntity)
                return VIEW_TYPE_ENTITY;
            else
                return VIEW_TYPE_RATING;
        } else if (position < headerSize + entitySize + footerSize)
            return VIEW_TYPE_FOOTER;

        return -1;
    }

    public int headerCount() {
        return headerCounts != null ? headerCounts.size() : 0;
    }

    public int entityCount() {
        return entities != null ? entities.size() : 0;
    }

    /** Views' indices. */
    public int headerIndex(int position) {
        return position;
    }

    /**
     * The index and position methods undo each other, so entityIndex(entityPosition(i)) == i, and
     * the same holds for the header and footer pairs. A result only points into its section if the
     * position lies in that section; otherwise it can be negative or past the end.
     */
    public int entityIndex(int position) {
        return position - headerCount();
    }

    public int footerIndex(int position) {
        // For 1 header and 3 entities, position 4 gives footer index 4 - 1 - 3 = 0.
        return position - headerCount() - entityCount();
    }

    public int headerPosition(int index) {
        return index;
    }

    public int entityPosition(int index) {
        return headerCount() + index;
    }

    public int footerPosition(int index) {
        return headerCount() + entityCount() + index;
    }

    public void updateData(List<Integer> headerCounts, List<Object> entities, List<Object> footerItems,
                           ConversationActionListener listener, boolean showLoadMore) {
        // Replaces all three lists and the header listener, then rebinds everything. Holders
        // created earlier keep the listener they were constructed with, and the card listeners
        // from the constructor stay as they were.
        this.headerCounts = headerCounts;
        this.entities = entities;
        this.footerItems = footerItems;

        this.actionListener = listener;

        this.showLoadMore = showLoadMore;

        this.notifyDataSetChanged();
    }

    public void appendEntities(List<ConversationDetailEntity> entities, boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
        // Adds to the current entity list in place; from here on, entities means the parameter and
        // not the field. Example with 1 header and 3 entities, appending 2: the count becomes 5,
        // and the insert starts at position 5 - 2 + 1 = 4 with 2 rows.
        this.entities.addAll(entities);
        this.notifyItemRangeInserted(entityCount() - entities.size() + headerCount(), entities.size());

        // The previous last entity row is re-bound, as its load-more state may have changed.
        int previousCount = entityCount() - entities.size();
        // In the same example previousCount is 3, so position entityPosition(2) = 3 is rebound; if
        // there were no earlier entities, nothing is rebound.
        if (previousCount > 0)
            this.notifyItemChanged(entityPosition(previousCount - 1));
    }

    public void removeFirstHeader() {
        if (!headerCounts.isEmpty()) {
            headerCounts.remove(0);
            notifyItemRemoved(headerPosition(0));
        }
    }

    public void removeEntity(ConversationDetailEntity entity) {
        // The index is taken before removal, so the announced position is where the row was.
        int index = entities.indexOf(entity);
        entities.remove(entity);

        // Example with 1 header and 3 entities, removing index 2: position 3 is announced as
        // removed, and the new size 2 plus 1 header equals 3, so position 2 is rebound as the new
        // last row.
        notifyItemRemoved(entityPosition(index));
        //when the last entity was removed, refresh the new last one
        if (entityPosition(index) == entities.size() + headerCount())
            notifyItemChanged(entityPosition(index) - 1);

        // The header listener hears of an empty list only after the removal has been announced.
        if (entities.isEmpty()) {
            actionListener.onConversationsEmpty();
        }
    }


}
