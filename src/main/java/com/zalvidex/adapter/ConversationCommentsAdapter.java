/*
 * Shows a conversation's detail as one RecyclerView list of four consecutive sections:
 * conversation rows, comment-count headers, comments, then footers. getItemViewType finds a
 * position's section from the four list sizes, onCreateViewHolder builds the matching holder for
 * that type number, and onBindViewHolder turns the position into an index within its section
 * through the toXxxIndex helpers. updateData replaces all four lists together, while removeComment
 * edits the comments list in place and sends the matching change notice. The listeners and the
 * current user id go only to the holders that use them.
 */
package com.zalvidex.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.databinding.FragmentCommentHeaderBinding;
import com.zalvidex.databinding.FragmentCommentItemBinding;
import com.zalvidex.entity.CommentEntity;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.view.ActionListener;
import com.zalvidex.view.ActionListener2;
import com.zalvidex.view.ConversationViewHolder;

import java.util.List;

public class ConversationCommentsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    /**
     * callback goes only to comment holders, actionListener only to conversation holders, and
     * listener to both.
     */
    private CommentActionListener callback;

    private ActionListener listener;

    private ActionListener2 actionListener;

    /**
     * The lists are stored as passed in and not copied, so removeComment also shrinks the caller's
     * comments list.
     */
    private List<ConversationDetailEntity> conversations;

    private List<Integer> headerIds;

    private List<CommentEntity> comments;

    private List<Object> footers;

    private String currentUserId;

    public ConversationCommentsAdapter(Activity activity, List<ConversationDetailEntity> conversations,
                                       List<Integer> headerIds, List<CommentEntity> comments, List<Object> footers,
                                       ActionListener listener, ActionListener2 actionListener,
                                       CommentActionListener callback, String currentUserId) {
        this.activity = activity;
        this.conversations = conversations;
        this.headerIds = headerIds;
        this.comments = comments;
        this.footers = footers;
        this.listener = listener;
        this.callback = callback;
        this.actionListener = actionListener;
        this.currentUserId = currentUserId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder;

        // Type numbers 0 to 3 match getItemViewType's sections; any other value, including its -1
        // for a position past the end, throws.
        if (viewType == 0) {

            ConversationViewHolder conversationViewHolder = new ConversationViewHolder(activity, parent);

            viewHolder = new ConversationDetailViewHolder(conversationViewHolder, listener, actionListener);

        } else if (viewType == 1) {
            FragmentCommentHeaderBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_comment_header, parent, false);

            viewHolder = new CommentCountViewHolder(binding);

        } else if (viewType == 2) {
            FragmentCommentItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_comment_item, parent, false);

            viewHolder = new CommentViewHolder(binding, listener, callback);

        } else if (viewType == 3) {
            View view = layoutInflater.inflate(R.layout.fragment_comment_item_footer, parent, false);

            viewHolder = new BlankViewHolder(view);

        } else {
            throw new RuntimeException("There is no view type that matches the type " + viewType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ConversationDetailViewHolder) {

            // Conversations come first, so their index is the position itself.
            ConversationDetailEntity entity = conversations.get(toConversationIndex(position));

            // A null entry skips binding, and the recycled holder keeps showing its previous
            // content.
            if (entity != null) {

                ((ConversationDetailViewHolder) holder).bind(entity, currentUserId, comments.isEmpty());



            }

        } else if (holder instanceof CommentCountViewHolder) {

            Integer headerId = headerIds.get(toHeaderIndex(position));

            if (headerId != null) {

                ((CommentCountViewHolder) holder).bind(headerId);

            }

        } else if (holder instanceof CommentViewHolder) {

            CommentEntity entity = comments.get(toCommentIndex(position));

            if (entity != null) {
                // True only for the last row of the whole list, so when any footer is present no
                // comment gets true; with 1 conversation, 1 header, 3 comments and no footers, the
                // count is 5 and the comment at position 4 gets true.
                if (position == getItemCount() - 1) {
                    ((CommentViewHolder) holder).bind(entity, comments, activity, true);
                } else {
                    ((CommentViewHolder) holder).bind(entity, comments, activity, false);
                }

            }

        } else if (holder instanceof BlankViewHolder) {

            Object footer = footers.get(toFooterIndex(position));

            if (footer != null) {

                ((BlankViewHolder) holder).bind(footer);

            }
        }

    }

    @Override
    public int getItemCount() {

        // Null lists count as zero here, but getItemViewType calls size() directly, so it needs
        // all four lists non-null.
        int size = 0;

        if (conversations != null) {

            size += conversations.size();

        }

        if (headerIds != null) {

            size += headerIds.size();

        }

        if (comments != null) {

            size += comments.size();

        }

        if (footers != null) {

            size += footers.size();

        }

        return size;
    }

    public int getConversationCount() {

        return conversations != null ? conversations.size() : 0;

    }

    public int getHeaderCount() {

        return headerIds != null ? headerIds.size() : 0;

    }

    public int getCommentCount() {

        return comments != null ? comments.size() : 0;

    }

    // Rows are laid out as conversations, then headers, then comments, then footers
    @Override
    public int getItemViewType(int position) {

        // Precondition: conversations, headerIds, comments and footers are all non-null.
        int conversationSize = conversations.size();

        int headerSize = headerIds.size();

        int commentSize = comments.size();

        int footerSize = footers.size();

        // With 1 conversation, 1 header, 3 comments and 2 footers, position 0 gives 0, position 1
        // gives 1, positions 2 to 4 give 2, positions 5 and 6 give 3, and 7 or more gives -1.
        if (position < conversationSize) {

            return 0;

        } else if (position < conversationSize + headerSize) {

            return 1;

        } else if (position < conversationSize + commentSize + headerSize) {

            return 2;

        } else if (position < conversationSize + commentSize + footerSize + headerSize) {

            return 3;
        }

        return -1;

    }

    public int toConversationIndex(final int position) {

        return position - 0;
    }

    public int toHeaderIndex(final int position) {

        // With one conversation, position 1 maps to header 0.
        return position - getConversationCount();
    }

    public int toCommentIndex(final int position) {

        // With one conversation and one header, position 4 maps to comment 4 - 1 - 1 = 2.
        return position - getConversationCount() - getHeaderCount();

    }

    public int toFooterIndex(final int position) {

        // With 1 conversation, 1 header and 3 comments, position 5 maps to footer 5 - 1 - 3 - 1 =
        // 0.
        return position - getConversationCount() - getCommentCount() - getHeaderCount();

    }

    public int toRowIndex(final int position) {

        return position - 0;
    }

    public int toCommentRow(final int position) {
        // Inverse of toCommentIndex: with one conversation and one header, comment 2 becomes row 2
        // + 1 + 1 = 4.
        return position + getConversationCount() + getHeaderCount();
    }

    public void updateData(List<ConversationDetailEntity> conversations, List<Integer> headerIds,
                           List<CommentEntity> comments, List<Object> footers, String currentUserId) {

        this.conversations = conversations;

        this.headerIds = headerIds;

        this.comments = comments;

        this.footers = footers;

        this.currentUserId = currentUserId;

        // A full refresh, because any of the four section sizes may have changed.
        notifyDataSetChanged();
    }

    public void removeComment(CommentEntity entity) {
        // Taken before the removal, so it still names the slot of the removed comment.
        int position = comments.indexOf(entity);
        comments.remove(entity);
        // Equal to the new size when the last comment was removed; rows bound from the comments
        // list then need rebinding, because the conversation row gets comments.isEmpty() and the
        // new last row gets the last-row flag. Removing the only comment gives 0 == 0.
        if (position == comments.size()) {
            notifyDataSetChanged();
        } else {
            // Otherwise only the removed row is announced, converted to an adapter row; with one
            // conversation and one header, removing comment 0 removes row 2.
            notifyItemRemoved(toCommentRow(position));
        }
    }
}
