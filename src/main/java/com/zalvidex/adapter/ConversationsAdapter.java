package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.entity.ConversationDetailEntity;

import java.util.List;

/**
 * Presents header items, conversations, then footer items, in that order. View types 0, 1 and 2
 * mark the sections.
 */
public class ConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ConversationItemClickListener clickListener;

    private List<Object> headerItems;
    private List<ConversationDetailEntity> conversations;
    private List<Object> footerList;

    public ConversationsAdapter(List<Object> headerItems,
                                 List<ConversationDetailEntity> conversations,
                                 List<Object> footerList,
                                 ConversationItemClickListener clickListener) {
        this.headerItems = headerItems;
        this.conversations = conversations;
        this.footerList = footerList;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // These type values must match getItemViewType. Any other value, including the -1 returned
        // past the last section, throws.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.view_listview_footer, parent, false);
            vh = new ConversationHeaderViewHolder(v);
        } else if (viewType == 1) {
            View v = inflater.inflate(R.layout.fragment_conversations_history_item, parent,
                    false);
            vh = new ConversationViewHolder(v, clickListener);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.view_listview_footer, parent, false);
            vh = new ConversationFooterViewHolder(v);
        } else {
            throw new RuntimeException("There is no view type that matches the type "
                    + viewType);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConversationHeaderViewHolder) {

            // The header holder receives the whole header list rather than one item, so every
            // header row binds the same data.
            ConversationHeaderViewHolder vh = (ConversationHeaderViewHolder) holder;
            vh.bind(headerItems);
        } else if (holder instanceof ConversationViewHolder) {

            // Example with 2 header items and 5 conversations: position 2 maps to conversation 0,
            // and position 7 maps to footer 0.
            int itemPosition = conversationIndex(position);
            ConversationDetailEntity entity = conversations.get(itemPosition);
            if (null != entity) {
                ConversationViewHolder vh = (ConversationViewHolder) holder;
                vh.bind(entity);
            }
        } else if (holder instanceof ConversationFooterViewHolder) {

            int footerPosition = footerIndex(position);
            Object entity = footerList.get(footerPosition);
            if (null != entity) {
                ConversationFooterViewHolder vh = (ConversationFooterViewHolder) holder;
                vh.bind(entity);
            }
        }
    }

    @Override
    public int getItemCount() {

        int itemCount = 0;
        if (null != headerItems) {
            itemCount += headerItems.size();
        }

        if (null != conversations) {
            itemCount += conversations.size();
        }

        if (null != footerList) {
            itemCount += footerList.size();
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {

        int headerSize = headerItems.size();
        int majorItemSize = conversations.size();
        int footerSize = footerList.size();

        // Header
        if (position < headerSize) {
            return 0;
        }

        // Items
        if (position < (headerSize+majorItemSize)) {
            return 1;
        }

        // Footer
        if (position < (headerSize+majorItemSize+footerSize)) {
            return 2;
        }

        return -1;
    }

    public int getHeaderCount() {
        return (null != headerItems) ? headerItems.size() : 0;
    }

    public int getConversationCount() {
        return (null != conversations) ? conversations.size() : 0;
    }

    /**
     * Converts an adapter position into an index in the conversations list by removing the header
     * offset.
     */
    public int conversationIndex(int position) {
        return position - getHeaderCount();
    }

    public int footerIndex(int position) {
        return position - getHeaderCount() - getConversationCount();
    }

    /**
     * Inverse of the index methods: turns a list index back into an adapter position. With 2
     * headers and 5 conversations, footerPosition(0) is 7.
     */
    public int conversationPosition(int position) {
        return getHeaderCount() + position;
    }

    public int footerPosition(int position) {
        return getConversationCount() + position + getHeaderCount();
    }

    /**
     * Replaces all lists and the listener, then redraws everything. The conversations list must
     * stay modifiable, because addConversations appends to it in place.
     */
    public void updateData(List<Object> headerItems,
                           List<ConversationDetailEntity> conversations, List<Object> footerList,
                           ConversationItemClickListener clickListener) {

        this.headerItems = headerItems;
        this.conversations = conversations;
        this.footerList = footerList;
        this.clickListener = clickListener;

        notifyDataSetChanged();
    }

    /**
     * The inserted range starts right after the old conversations. Example: with 2 headers and 5
     * conversations, adding 3 gives 8 - 3 + 2 = 7 as the start, with a count of 3.
     */
    public void addConversations(List<ConversationDetailEntity> items) {

        conversations.addAll(items);
        notifyItemRangeInserted(getConversationCount() - items.size() + getHeaderCount(), items.size());
    }
}
