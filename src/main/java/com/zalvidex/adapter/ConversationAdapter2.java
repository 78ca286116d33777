/*
 * Shows a private conversation as one scrolling list in which the header strings fill the first
 * rows and the comments follow. getItemViewType decides each row's kind (header, a comment by the
 * user, or a comment by someone else), onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder maps the position back into the right list. All index helpers rely on headers
 * always coming before comments. The listener is shared with the header and outgoing holders, so
 * link taps and long presses reach the same callback object.
 */
package com.zalvidex.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.entity.CommentEntity;

import java.util.List;

public class ConversationAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private List<String> headers;

    @NonNull
    private List<CommentEntity> comments;

    @NonNull
    private ConversationListener listener;

    public ConversationAdapter2(@NonNull List<String> headers, @NonNull List<CommentEntity> comments, @NonNull ConversationListener listener) {
        this.headers = headers;
        this.comments = comments;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Codes must match getItemViewType: 0 header, 1 outgoing, 2 incoming; the -1 returned for
        // a position past both lists lands in the exception branch.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.fragment_private_conversation_item_header, parent, false);
            holder = new ConversationHeaderHolder(itemView, listener);
        } else if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.fragment_private_conversation_item_out, parent, false);
            holder = new OutgoingMessageHolder(itemView, listener);
        } else if (viewType == 2) {
            View itemView = inflater.inflate(R.layout.fragment_private_conversation_item_in, parent, false);
            // Incoming rows get no listener, so only header and outgoing rows can report taps or
            // long presses.
            holder = new IncomingMessageHolder(itemView);
        } else {
            throw new RuntimeException("There is no view type that matches the type " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type, and null list entries are skipped
        // without calling bind.
        if (holder instanceof ConversationHeaderHolder) {
            String header = headers.get(toHeaderIndex(position));
            if (header != null) {
                ((ConversationHeaderHolder) holder).bind(header);
            }
        } else if (holder instanceof IncomingMessageHolder) {
            CommentEntity comment = comments.get(toCommentIndex(position));
            if (comment != null) {
                ((IncomingMessageHolder) holder).bind(comment);
            }
        } else if (holder instanceof OutgoingMessageHolder) {
            CommentEntity comment = comments.get(toCommentIndex(position));
            if (comment != null) {
                ((OutgoingMessageHolder) holder).bind(comment);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        if (headers != null) {
            count += headers.size();
        }
        if (comments != null) {
            count += comments.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int headersSize = headers.size();
        int commentsSize = comments.size();

        // Example with 1 header and 3 comments: position 0 is the header, positions 1 to 3 are
        // comments 0 to 2, and position 4 or beyond yields -1.
        if (position < headersSize) {
            return 0;
        } else if (position < headersSize + commentsSize) {
            // comments written by the user use the outgoing layout
            CommentEntity comment = comments.get(position - headersSize);
            return comment.getAuthor().isUser() ? 1 : 2;
        } else {
            return -1;
        }
    }

    public int getHeaderCount() {
        return headers != null ? headers.size() : 0;
    }

    public int getCommentCount() {
        return comments != null ? comments.size() : 0;
    }

    public int toHeaderIndex(int position) {
        return position;
    }

    public int toCommentIndex(int position) {
        // Example with 2 headers: adapter position 5 is comment index 3; toAdapterPosition
        // reverses this, turning 3 back into 5.
        return position - getHeaderCount();
    }

    public int toAdapterPosition(int commentIndex) {
        return getHeaderCount() + commentIndex;
    }

    /**
     * Only the list references are swapped, and the whole list is redrawn because no finer change
     * information is available.
     */
    public void updateData(@NonNull List<String> headers, @NonNull List<CommentEntity> comments) {
        this.headers = headers;
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void removeComment(CommentEntity comment) {
        // The index is read before removing so the notified position is where the row sat; it
        // becomes an adapter position by adding the header count.
        int position = comments.indexOf(comment);
        comments.remove(comment);
        notifyItemRemoved(toAdapterPosition(position));
    }

    public void notifyOlderInserted(int count) {
        // The newly added comments must already sit at the end of the comment list: with 1 header
        // and 10 comments after appending 4, the range starts at 10 - 4 + 1 = 7 and covers
        // positions 7 to 10.
        notifyItemRangeInserted(getCommentCount() - count + getHeaderCount(), count);
    }

}
