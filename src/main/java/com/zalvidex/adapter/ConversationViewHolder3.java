package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvidex.R;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.AvatarResolver;
import com.zalvidex.util.DateFormatType;
import com.zalvidex.util.DateFormatter;

import java.util.Date;
import java.util.TimeZone;

/**
 * Row for one conversation. Row and avatar clicks go through separate listener objects, which
 * report this holder's adapter position.
 */
public final class ConversationViewHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {

    ConversationListener2 listener;
    private View rootView;
    private TextView authorView;
    private TextView previewView;
    private TextView dateView;
    private ImageView avatarView;
    private FrameLayout avatarContainer;
    private ImageView selectedView;

    public ConversationViewHolder3(View view, ConversationListener2 listener) {
        super(view);

        this.listener = listener;
        rootView = view;

        authorView = (TextView) view.findViewById(R.id.fragment_private_conversations_item_author);
        previewView = (TextView) view.findViewById(R.id.fragment_private_conversations_item_preview);
        dateView = (TextView) view.findViewById(R.id.fragment_private_conversations_item_date_text);
        avatarView = (ImageView) view.findViewById(R.id.fragment_private_conversations_item_avatar);
        avatarContainer = (FrameLayout) view.findViewById(R.id.fragment_private_conversations_item_avatar_container);
        selectedView = (ImageView) view.findViewById(R.id.fragment_private_conversations_item_selected);

    }

    /**
     * Holders are recycled, so every branch below sets each view it touches. A branch that skipped
     * a view would leave the previous row's state showing.
     */
    public void bind(final ConversationDetailEntity entity) {
        rootView.setOnClickListener(new ContentClickListener(this));

        avatarContainer.setOnClickListener(new AvatarClickListener(this));


        // The timestamp is parsed as UTC. If parsing returns null, the date view keeps whatever
        // text it showed before.
        Date date = DateFormatter.parseDate(entity.getUpdated(), DateFormatType.API_DATE, TimeZone.getTimeZone("UTC"));

        if (date != null) {
            // DAY_IN_MILLIS sets the coarsest unit, so this gives text like "Today", "Yesterday"
            // or a number of days ago. The full text is the time, a comma, then that phrase.
            CharSequence relativeDate = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS);

            dateView.setText(DateFormatter.formatDate(date, DateFormatType.TIME, null) + ", " + relativeDate);
        }

        // When the user started the conversation, show the first participant instead
        if (entity.getInitiator().isUser()) {
            // With no participants, the author and avatar views keep their previous contents.
            if (!entity.getParticipantList().isEmpty()) {
                authorView.setText(entity.getParticipantList().get(0).getTitle());
                avatarView.setImageResource(AvatarResolver.getAvatarResource(entity.getParticipantList().get(0).getAvatar(), entity.getParticipantList().get(0).isBlocked()));
            }
        } else {
            authorView.setText(entity.getInitiator().getTitle());
            avatarView.setImageResource(AvatarResolver.getAvatarResource(entity.getInitiator().getAvatar(), entity.getInitiator().isBlocked()));
        }

        if (entity.getLastRemarkContent() == null) {
            previewView.setText(entity.getContent());
        } else {
            previewView.setText(entity.getLastRemarkContent());

        }

        // Unread remarks always mark the row. Otherwise only conversations started by someone else
        // and not yet read get the unread background.
        if (entity.hasUnreadRemarks()) {
            itemView.setBackgroundResource(R.drawable.selector_private_conversations_unread_item_bg);
        } else if (!entity.getInitiator().isUser() && !entity.isRead()) {
            itemView.setBackgroundResource(R.drawable.selector_private_conversations_unread_item_bg);
        } else {
            itemView.setBackgroundResource(R.drawable.selector_clickable_item_bg);
        }

        // Selection swaps the avatar for the selected image. Both views are set every time so a
        // recycled row cannot show both.
        if (entity.isSelected()) {
            avatarView.setVisibility(View.GONE);
            selectedView.setVisibility(View.VISIBLE);
        } else {
            avatarView.setVisibility(View.VISIBLE);
            selectedView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {

        // NO_POSITION means the holder is being removed or the layout is pending, so the click is
        // dropped.
        int position = getAdapterPosition();

        if (position != RecyclerView.NO_POSITION) {

            listener.onItemClick(position);

        }

    }

}
