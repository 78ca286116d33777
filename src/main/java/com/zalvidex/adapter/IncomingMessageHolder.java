/*
 * Binds a message written by someone else: bubble background, text, author avatar, send time and
 * an optional time-of-day section header above the message. The bubble style depends on the
 * device's current time of day, not on when the message was sent. The send time is parsed from the
 * API format as UTC and shown as clock time plus a day-level relative span.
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
import com.zalvidex.util.TimeOfDayImages;

import java.util.Date;
import java.util.TimeZone;

public final class IncomingMessageHolder extends RecyclerView.ViewHolder {

    private ImageView avatar;
    private TextView message;
    private TextView date;
    private LinearLayout timeHeaderBox;
    private TextView timeHeader;

    public IncomingMessageHolder(@NonNull View itemView) {
        super(itemView);

        avatar = itemView.findViewById(R.id.fragment_private_conversation_item_avatar);
        message = itemView.findViewById(R.id.fragment_private_conversation_item_message);
        date = itemView.findViewById(R.id.fragment_private_conversation_item_date);
        timeHeaderBox = itemView.findViewById(R.id.fragment_private_conversation_item_time_header_box);
        timeHeader = itemView.findViewById(R.id.fragment_private_conversation_item_time_header);
    }

    public void bind(@NonNull CommentEntity comment) {
        // Evening and night share the same drawable; the choice is made each time the row is
        // bound.
        switch (TimeOfDayImages.currentTimeOfDay()) {
            case MORNING:
                message.setBackgroundResource(R.drawable.div_chat_bg_other_morning);
                break;
            case AFTERNOON:
                message.setBackgroundResource(R.drawable.div_chat_bg_other_afternoon);
                break;
            case EVENING:
                message.setBackgroundResource(R.drawable.div_chat_bg_other_night);
                break;
            case NIGHT:
                message.setBackgroundResource(R.drawable.div_chat_bg_other_night);
                break;
        }
        message.setText(comment.getContent());
        // The avatar drawable is picked from both the avatar value and the author's blocked flag.
        avatar.setImageResource(AvatarResolver.getAvatarResource(comment.getAuthor().getAvatar(), comment.getAuthor().isBlocked()));

        // When parsing returns null, the date line is left untouched.
        Date created = DateFormatter.parseDate(comment.getCreated(), DateFormatType.API_DATE, TimeZone.getTimeZone("UTC"));
        if (created != null) {
            // DAY_IN_MILLIS as the minimum resolution makes the span count whole days, such as
            // today or yesterday, rather than minutes.
            CharSequence createdPretty = DateUtils.getRelativeTimeSpanString(created.getTime(),
                    System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS);
            // The string resource receives two arguments: the clock time first and the relative
            // day second.
            date.setText(date.getContext().getString(
                    R.string.fragment_private_conversation_item_sent,
                    DateFormatter.formatDate(created, DateFormatType.TIME, null),
                    createdPretty));
        }

        // The box is set to GONE instead of left alone so a recycled row does not keep an earlier
        // message's header.
        if (comment.getHeader() != null && comment.getHeader().isVisible()) {
            timeHeaderBox.setVisibility(View.VISIBLE);
            timeHeader.setText(comment.getHeader().getTitle());
        } else {
            timeHeaderBox.setVisibility(View.GONE);
        }
    }

}
