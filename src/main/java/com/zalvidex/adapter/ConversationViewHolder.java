package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvidex.R;
import com.zalvidex.entity.ConversationDetailEntity;

/**
 * Binds one conversation row and reports clicks by adapter position.
 */
public final class ConversationViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    private ConversationItemClickListener clickListener;

    private TextView authorView;
    private TextView messageView;
    private TextView thanksCountView;
    private ImageView thanksIconView;
    private TextView commentsCountView;
    private ImageView commentsIconView;
    private FrameLayout unreadNotificationView;
    private ImageView repostView;

    public ConversationViewHolder(View v, ConversationItemClickListener clickListener) {
        super(v);
        this.clickListener = clickListener;

        authorView = (TextView) v.findViewById(R.id.fragment_conversations_history_item_author);
        messageView = (TextView) v.findViewById(R.id.fragment_conversations_history_item_message);
        thanksCountView = (TextView) v.findViewById(R.id.fragment_conversations_history_item_thanks_count);
        thanksIconView = (ImageView) v.findViewById(R.id.fragment_conversations_history_item_thanks_icon);
        commentsCountView = (TextView) v.findViewById(R.id.fragment_conversations_history_item_comments_count);
        commentsIconView = (ImageView) v.findViewById(R.id.fragment_conversations_history_item_comments_icon);
        unreadNotificationView = (FrameLayout) v.findViewById(R.id.fragment_conversations_history_item_comments_notification);
        repostView = (ImageView) v.findViewById(R.id.fragment_conversations_history_item_repost);
    }

    public void bind(ConversationDetailEntity entity) {

        // Set on every bind. The holder itself is the listener, so a recycled row reports whatever
        // position it currently holds.
        itemView.setOnClickListener(this);

        // unread notification
        if (entity.hasUnreadRemarks()) {
            unreadNotificationView.setVisibility(View.VISIBLE);
        } else {
            unreadNotificationView.setVisibility(View.GONE);
        }

        // repost?
        if (null != entity.getSource() && null != entity.getSource().getConversationSummary()) {
            // The repost marker shows only when the source carries a conversation summary.
            repostView.setVisibility(View.VISIBLE);
        } else {
            repostView.setVisibility(View.GONE);
        }

        // content
        if (null != entity.getContent() && !entity.getContent().trim().isEmpty()) {
            // The entity's own content is used when it has non-whitespace text. Otherwise the
            // reposted summary's content is shown, and failing that the text is cleared so a
            // recycled row shows nothing stale.
            messageView.setText(entity.getContent());
        } else if (null != entity.getSource() && null != entity.getSource().getConversationSummary()) {
            messageView.setText(entity.getSource().getConversationSummary().getContent());
        } else {
            messageView.setText("");
        }

        // Requires a non-null initiator, since no check is made here.
        authorView.setText(entity.getInitiator().getTitle());
        thanksCountView.setText(Integer.toString(entity.getThanksCount()));
        commentsCountView.setText(Integer.toString(entity.getRemarkCount()));

        if (entity.isHasRemark()) {
            commentsIconView.setImageResource(R.drawable.btn_comment_active);
        } else {
            commentsIconView.setImageResource(R.drawable.btn_comment_inactive);
        }

        if (entity.isHasThanked()) {
            thanksIconView.setImageResource(R.drawable.btn_thanks_active);
        } else {
            thanksIconView.setImageResource(R.drawable.btn_thanks_inactive);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while the row has no current adapter position, for example after
        // removal or during a data change before layout.
        int position = getAdapterPosition();
        if (RecyclerView.NO_POSITION != position) {
            clickListener.onItemClick(position);
        }
    }

}
