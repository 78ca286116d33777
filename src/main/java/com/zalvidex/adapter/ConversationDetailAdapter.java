/*
 * Lists conversation summaries followed by footer rows in a single RecyclerView, with
 * conversations first and footers after them. View type 1 marks a conversation row and 2 a footer
 * row, and the index helpers convert between adapter positions and list indices on that basis.
 * Besides full replacement, the adapter supports appending conversations, removing one, and
 * counting or clearing the entities' selected flags, each followed by the narrowest notify call
 * that fits. Once the last conversation has been removed, the listener's onHeaderClick is called.
 */
package com.zalvidex.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.entity.ConversationDetailEntity;

import java.util.List;

public class ConversationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private List<ConversationDetailEntity> details;

    @NonNull
    private List<Object> footers;

    @NonNull
    private ConversationListener2 listener;

    public ConversationDetailAdapter(@NonNull List<ConversationDetailEntity> details, @NonNull List<Object> footers,
                                     @NonNull ConversationListener2 listener) {
        this.details = details;
        this.footers = footers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Codes follow getItemViewType; a -1 for an out-of-range position reaches the exception
        // branch.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.fragment_private_conversations_item, parent, false);
            holder = new ConversationViewHolder3(itemView, listener);
        } else if (viewType == 2) {
            View itemView = inflater.inflate(R.layout.view_listview_footer, parent, false);
            holder = new PlaceholderViewHolder(itemView);
        } else {
            throw new RuntimeException("There is no view type that matches the type " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConversationViewHolder3) {
            // Conversation rows start at position 0, so position and detail index are the same
            // value.
            ConversationDetailEntity detail = details.get(toDetailIndex(position));
            if (detail != null) {
                ((ConversationViewHolder3) holder).bind(detail);
            }
        } else if (holder instanceof PlaceholderViewHolder) {
            // A footer's index is its position minus the number of conversations before it.
            Object footer = footers.get(toFooterIndex(position));
            if (footer != null) {
                ((PlaceholderViewHolder) holder).bind(footer);
            }
        }
    }

    @Override
    public int getItemCount() {

        int count = 0;

        if (details != null) {
            count += details.size();
        }
        if (footers != null) {
            count += footers.size();
        }

        return count;
    }

    // conversation rows come first, followed by the footer rows
    @Override
    public int getItemViewType(int position) {
        int detailsSize = details.size();
        int footersSize = footers.size();

        if (position < detailsSize) {
            return 1;
        } else if (position < detailsSize + footersSize) {
            return 2;
        } else {
            return -1;
        }
    }

    public int getDetailCount() {
        return details != null ? details.size() : 0;
    }

    public int toDetailIndex(int position) {
        return position;
    }

    public int toFooterIndex(int position) {
        return position - getDetailCount();
    }

    /**
     * Identity mapping, again because conversations come first.
     */
    public int toDetailPosition(int detailIndex) {
        return detailIndex;
    }

    public int toFooterPosition(int footerIndex) {
        // Example with 4 conversations: footer 0 sits at position 4.
        return getDetailCount() + footerIndex;
    }

    /**
     * Besides the lists, the listener is replaced too; removeDetail and any holders created from
     * then on use the new one.
     */
    public void updateData(@NonNull List<ConversationDetailEntity> details, @NonNull List<Object> footers,
                           @NonNull ConversationListener2 listener) {
        this.details = details;
        this.footers = footers;
        this.listener = listener;
        notifyDataSetChanged();
    }

    public void addDetails(@NonNull List<ConversationDetailEntity> details) {
        // The parameter shadows the field, so details.size() here is the count of new items: 5
        // existing plus 3 added gives a range starting at 8 - 3 = 5 with length 3.
        this.details.addAll(details);
        notifyItemRangeInserted(getDetailCount() - details.size(), details.size());
    }

    public void removeDetail(ConversationDetailEntity detail) {
        // The index is taken before removal so the removed row can be notified at its old
        // position.
        int position = details.indexOf(detail);
        details.remove(detail);
        notifyItemRemoved(toDetailPosition(position));

        // When the removed row was the last one, the row that is now last is rebound as well; for
        // example removing index 4 of 5 leaves size 4 and refreshes position 3.
        if (toDetailPosition(position) == details.size()) {
            notifyItemChanged(toDetailPosition(position) - 1);
        }

        // Emptying the list is reported through onHeaderClick on the listener.
        if (details.isEmpty()) {
            listener.onHeaderClick();
        }
    }

    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).isSelected()) {
                count++;
            }
        }
        return count;
    }

    public void clearSelection() {
        // Only rows whose flag actually changes are notified, so unselected rows are not rebound.
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).isSelected()) {
                details.get(i).setSelected(false);
                notifyItemChanged(toDetailPosition(i));
            }
        }
    }

}
