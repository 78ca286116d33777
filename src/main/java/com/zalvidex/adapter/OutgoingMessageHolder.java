/*
 * Binds a message written by the user: text, avatar, send time, optional time-of-day header and a
 * read indicator, plus a long-press handler. Date and header handling match the incoming holder,
 * parsing the API date as UTC and hiding the header box when the comment has no visible header. A
 * long press passes the holder's current adapter position, including header rows, to the listener;
 * ConversationAdapter2.toCommentIndex turns that into a comment index.
 */
package com.zalvidex.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvidex.R;
import com.zalvidex.entity.CommentEntity;
import com.zalvidex.util.AvatarResolver;
import com.zalvidex.util.DateFormatter;
import com.zalvidex.util.DateFormatType;

import java.util.Date;
import java.util.TimeZone;

public final class OutgoingMessageHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

    private ImageView avatar;
    private TextView message;
    private TextView date;
    private LinearLayout readIndicator;
    private LinearLayout timeHeaderBox;
    private TextView timeHeader;

    private ConversationListener listener;

    public OutgoingMessageHolder(@NonNull View itemView, @NonNull ConversationListener listener) {
        super(itemView);

        this.listener = listener;

        avatar = itemView.findViewById(R.id.fragment_private_conversation_item_avatar);
        message = itemView.findViewById(R.id.fragment_private_conversation_item_message);
        date = itemView.findViewById(R.id.fragment_private_conversation_item_date);
        readIndicator = itemView.findViewById(R.id.fragment_private_conversation_item_read);
        timeHeaderBox = itemView.findViewById(R.id.fragment_private_conversation_item_time_header_box);
        timeHeader = itemView.findViewById(R.id.fragment_private_conversation_item_time_header);
    }

    public void bind(@NonNull CommentEntity comment) {
        // The holder itself is the long-click listener, so registering it again on each bind is
        // harmless.
        itemView.setOnLongClickListener(this);
        message.setText(comment.getContent());
        avatar.setImageResource(AvatarResolver.getAvatarResource(comment.getAuthor().getAvatar(), comment.getAuthor().isBlocked()));

        // A null parse result leaves the previous date text in place.
        Date created = DateFormatter.parseDate(comment.getCreated(), DateFormatType.API_DATE, TimeZone.getTimeZone("UTC"));
        if (created != null) {
            // Day resolution gives outputs like today or yesterday rather than exact minutes.
            CharSequence createdPretty = DateUtils.getRelativeTimeSpanString(created.getTime(),
                    System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS);
            date.setText(date.getContext().getString(
                    R.string.fragment_private_conversation_item_sent,
                    DateFormatter.formatDate(created, DateFormatType.TIME, null),
                    createdPretty));
        }

        // GONE removes the header's space entirely when the comment has none or it is not marked
        // visible.
        if (comment.getHeader() != null && comment.getHeader().isVisible()) {
            timeHeaderBox.setVisibility(View.VISIBLE);
            timeHeader.setText(comment.getHeader().getTitle());
        } else {
            timeHeaderBox.setVisibility(View.GONE);
        }

        // Both branches set visibility so a recycled row never keeps another comment's read state.
        if (comment.isRead()) {
            readIndicator.setVisibility(View.VISIBLE);
        } else {
            readIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The position is read at press time, so rows that moved since binding still report
        // correctly; NO_POSITION happens while the adapter is being updated.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.onItemLongClick(position);
        }
        // Returning true consumes the press even when no callback fired, so no normal click
        // follows.
        return true;
    }

}
