/*
 * Renders one notification row: a day-relative timestamp, an icon, and a title in two typefaces
 * chosen by the notification's kind and, for thanks, by its reason. bind parses the created date
 * as a UTC API date, formats the title string resource with the entity's title passed through
 * ViewUtils.withIndefiniteArticle, then sets a regular typeface up to a split point and a bold one
 * after it. The background shows whether the entry was tapped. A tap on the row sends the adapter
 * position at click time to ItemListener.onItemClick. The views are looked up once in the
 * constructor and reused on every bind.
 */
package com.zalvidex.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvidex.R;
import com.zalvidex.action.NotificationType;
import com.zalvidex.action.ReactionFilter;
import com.zalvidex.entity.NotificationEntity;
import com.zalvidex.util.CustomTypefaceSpan;
import com.zalvidex.util.DateFormatType;
import com.zalvidex.util.DateFormatter;
import com.zalvidex.util.ViewUtils;

import java.util.Date;
import java.util.TimeZone;

public final class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView iconView;

    private TextView titleView;

    private TextView dateView;

    private ItemListener listener;

    public NotificationViewHolder(View view, ItemListener listener) {
        super(view);

        this.listener = listener;

        iconView = (ImageView) view.findViewById(R.id.fragment_activity_item_icon);
        titleView = (TextView) view.findViewById(R.id.fragment_activity_item_title);
        dateView = (TextView) view.findViewById(R.id.fragment_activity_item_date);
    }

    public void bind(NotificationEntity entity) {
        // Installed on each bind, with the holder itself as the listener, so a recycled holder
        // reports its current position.
        itemView.setOnClickListener(this);

        // parseDate may return null, which is checked next.
        Date date = DateFormatter.parseDate(entity.getCreated(), DateFormatType.API_DATE, TimeZone.getTimeZone("UTC"));

        // When parsing fails the date text is left unchanged, so a recycled holder keeps the
        // previous row's date.
        if (date != null) {
            // DAY_IN_MILLIS as the minimum resolution makes the span count in whole days, never in
            // hours or minutes.
            CharSequence time = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS);

            // The text is the clock time from formatDate, a comma, and then the day-relative span.
            dateView.setText(DateFormatter.formatDate(date, DateFormatType.TIME, null) + ", " + time);
        }

        // Starts empty, so a kind that matches no case below gives a blank title, while the icon
        // keeps whatever the recycled holder last showed.
        Spannable spannable = new SpannableString("");
        // Stays empty when the entity has no title, so the format strings then receive an empty
        // argument.
        String title = "";

        if (entity.getTitle() != null) {
            // The processed title is what the span offsets below measure, not the raw entity
            // title.
            title = ViewUtils.withIndefiniteArticle(titleView.getContext(), entity.getTitle());
        }

        // The outer switch picks the string and icon family by kind, and the inner switches pick
        // the thanks variant by reason.
        switch (NotificationType.fromLabel(entity.getKind())) {

            case CONVERSATION_THANKED:
                // Each reason picks its own string and icon, and NONE falls back to the plain
                // thanked string with the generic thanks icon.
                switch (ReactionFilter.fromValue(entity.getReason())) {
                    case HELPFUL:
                        spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_thanked_helpful, title));
                        iconView.setImageResource(R.drawable.ic_activity_helpful);
                        break;
                    case INSPIRING:
                        spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_thanked_inspiring, title));
                        iconView.setImageResource(R.drawable.ic_activity_inspiring);
                        break;
                    case INSIGHTFUL:
                        spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_thanked_insightful, title));
                        iconView.setImageResource(R.drawable.ic_activity_insightful);
                        break;
                    case NONE:
                        spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_thanked, title));
                        iconView.setImageResource(R.drawable.ic_activity_thanks);
                        break;
                }
                // The split at 4 + title.length() assumes the formatted text starts with four
                // characters followed by the title; a 10-character title makes characters 0 to 13
                // regular. setSpan throws IndexOutOfBoundsException if the text is shorter than
                // the split.
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Regular.otf"), 0,
                        4 + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Bold runs from the split to the end of the text, covering whatever the string
                // resource puts after the title.
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Bold.otf"), 4 + title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

            case REMARK_THANKED:
                // Uses the same reason-to-icon mapping as conversation thanks, but with the
                // comment variants of the strings.
                switch (ReactionFilter.fromValue(entity.getReason())) {
                    case HELPFUL:
                        spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_thanked_comment_helpful, title));
                        iconView.setImageResource(R.drawable.ic_activity_helpful);
                        break;
                    case INSPIRING:
                        spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_thanked_comment_inspiring, title));
                        iconView.setImageResource(R.drawable.ic_activity_inspiring);
                        break;
                    case INSIGHTFUL:
                        spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_thanked_comment_insightful, title));
                        iconView.setImageResource(R.drawable.ic_activity_insightful);
                        break;
                    case NONE:
                        spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_thanked_comment, title));
                        iconView.setImageResource(R.drawable.ic_activity_thanks);
                        break;
                }
                // Same split rule as for conversation thanks: regular through the prefix and
                // title, bold after.
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Regular.otf"), 0,
                        4 + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Bold.otf"), 4 + title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

            case HIGHLY_THANKED:
                // This string takes no title, so the split is a fixed 33 characters into the
                // resource text, and rewording that string moves the bold boundary.
                spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_highly_thanked));
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Regular.otf"), 0,
                        33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Bold.otf"), 33, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                iconView.setImageResource(R.drawable.ic_activity_highlythanked);
                break;

            case INVITE_TO_POST:
                // Uses the same 4 + title.length() split as the thanks strings.
                spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_invite, title));
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Regular.otf"), 0,
                        4 + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Bold.otf"), 4 + title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                iconView.setImageResource(R.drawable.ic_activity_invite);
                break;

            case REMARK_POSTED:
                // A reply to the user takes precedence over a co-comment, and both fall back to
                // the plain posted string; the co-comment and plain cases share the comment icon.
                if (entity.isAtReplyYou()) {
                    spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_reply, title));
                    spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Regular.otf"), 0,
                            4 + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Bold.otf"), 4 + title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    iconView.setImageResource(R.drawable.ic_activity_reply);
                } else if (entity.isCoComment()) {
                    spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_co_comment, title));
                    spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Regular.otf"), 0,
                            4 + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Bold.otf"), 4 + title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    iconView.setImageResource(R.drawable.ic_activity_comment);
                } else {
                    spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_remark_posted, title));
                    spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Regular.otf"), 0,
                    4 + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Bold.otf"), 4 + title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    iconView.setImageResource(R.drawable.ic_activity_comment);
                }
                break;

            case ROUTE_CREATED:
                // Reuses the remark-posted string, so it differs from a plain remark only in its
                // icon.
                spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_remark_posted, title));
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Regular.otf"), 0,
                        4 + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Bold.otf"), 4 + title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                iconView.setImageResource(R.drawable.ic_activity_community);
                break;

            case CONVERSATION_REPOSTED:
                // Repost uses its own string and icon, with the same split rule.
                spannable = new SpannableString(titleView.getContext().getString(R.string.fragment_activity_item_repost, title));
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Regular.otf"), 0,
                        4 + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomTypefaceSpan(titleView.getContext(), "Quicksand-Bold.otf"), 4 + title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                iconView.setImageResource(R.drawable.ic_activity_repost);
                break;

        }

        // Set even when no case matched, which clears a recycled holder's old title.
        titleView.setText(spannable);
        // Both branches set a colour, so a recycled row never keeps the previous row's tapped
        // state.
        if (entity.isTapped()) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.global_bg_back));
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.fragment_activity_bg_active));
        }
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION while the row is pending removal or not yet laid out; the tap is dropped
        // then.
        int position = getAdapterPosition();

        if (position != RecyclerView.NO_POSITION) {

            listener.onItemClick(position);

        }
    }

}
