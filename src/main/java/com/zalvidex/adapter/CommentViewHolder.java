/*
 * Binds one comment row: author, avatar, message, an optional reply-to line, the thanks icon and
 * count, and extra bottom space on the last row. bind runs on every reuse of the holder, so it
 * first resets each view it may change and then installs fresh listeners that capture the current
 * comment. Those listener classes read this holder's binding and callback fields, and its adapter
 * position, when a click happens. A long press on the whole row goes to onCommentLongClick.
 */
package com.zalvidex.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.entity.CommentEntity;
import com.zalvidex.util.AvatarResolver;
import com.zalvidex.view.ActionListener;

import java.util.List;

public final class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

    /**
     * Package-private so the click listener classes in this package can reach the views and
     * callbacks.
     */
    com.zalvidex.databinding.FragmentCommentItemBinding binding;
    ActionListener listener;
    CommentActionListener actionListener;


    public CommentViewHolder(com.zalvidex.databinding.FragmentCommentItemBinding itemView, ActionListener listener, CommentActionListener actionListener) {
        super(itemView.getRoot());
        this.binding = itemView;
        this.listener = listener;
        this.actionListener = actionListener;
    }


    public void bind(final CommentEntity commentEntity, final List<CommentEntity> entityList, final Activity activity, boolean isLastItem) {

        itemView.setOnLongClickListener(this);


        //prepare views
        binding.replyAvatar.setVisibility(View.GONE);
        // Reply views start hidden and the author block starts at the global_spacing_48 margin,
        // because a recycled holder may still show an earlier reply layout.
        binding.replyContainer.setVisibility(View.GONE);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.authorContainer.getLayoutParams();
        params.leftMargin = binding.authorTitle.getResources().getDimensionPixelSize(R.dimen.global_spacing_48);
        binding.authorContainer.setLayoutParams(params);

        //bind reply if needed
        if (commentEntity.getInReplyTo() != null) {
            // Linear search for the comment this one answers: the first entry whose remark URL
            // equals inReplyTo, ignoring case. With no match, the reply views stay hidden and the
            // default margin stays.
            final int count = entityList.size();
            for (int i = 0; i < count; i++) {
                if (commentEntity.getInReplyTo().equalsIgnoreCase(entityList.get(i).getRemarkUrl())) {
                    binding.replyAvatar.setVisibility(View.VISIBLE);
                    binding.replyContainer.setVisibility(View.VISIBLE);


                    final int avatarRes = AvatarResolver.getAvatarResource(entityList.get(i).getAuthor().getAvatar(), entityList.get(i).getAuthor().isBlocked());
                    binding.replyAvatar.setImageResource(avatarRes);

                    binding.replyTitle.setText(entityList.get(i).getAuthor().getTitle());

                    //format layout for replies
                    ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) binding.authorContainer.getLayoutParams();
                    // A reply moves the author block to the larger global_spacing_55 margin.
                    params2.leftMargin = binding.replyAvatar.getResources().getDimensionPixelSize(R.dimen.global_spacing_55);
                    binding.authorContainer.setLayoutParams(params2);

                    break;
                }
            }
        }
        //bind author
        binding.authorTitle.setText(commentEntity.getAuthor().getTitle());
        // The resource depends on both the author's avatar value and the blocked flag. The
        // drawable is loaded through the avatar view's resources.
        final int avatar = AvatarResolver.getAvatarResource(commentEntity.getAuthor().getAvatar(), commentEntity.getAuthor().isBlocked());

        final Drawable avatarImg = binding.authorAvatar.getResources().getDrawable(avatar);
        binding.authorAvatar.setImageDrawable(avatarImg);

        // A new listener on each bind keeps the tap tied to the comment this row shows now.
        binding.authorAvatar.setOnClickListener(new AvatarClickListener2(this, commentEntity, activity));

        //bind message
        binding.message.setText(commentEntity.getContent());

        binding.replyText.setOnClickListener(new ReplyClickListener(this));

        //bind thank indicator
        if (commentEntity.getAuthor().isHighlyThanked()) {
            binding.highlyThankedBadge.setVisibility(View.VISIBLE);
        } else {
            binding.highlyThankedBadge.setVisibility(View.GONE);
        }

        //bind thank icon
        if (commentEntity.isHasThanked()) {
            // The animate flag plays the thanks animation once. It is cleared after this bind, so
            // a later bind of the same comment, such as after scrolling back, shows the still
            // frame thank_animation_033.
            if (commentEntity.isAnimate()) {
                binding.thanksIcon.setImageResource(R.drawable.icon_thanks);
                final AnimationDrawable thanksAnimation = (AnimationDrawable) binding.thanksIcon.getDrawable();
                thanksAnimation.start();
            } else {
                binding.thanksIcon.setImageResource(R.drawable.thank_animation_033);
            }

            commentEntity.setAnimate(false);

            binding.thanksCount.setTextColor(ContextCompat.getColor(binding.thanksCount.getContext(), R.color.global_color_primary));
        } else {
            binding.thanksIcon.setImageResource(R.drawable.thank_animation_012);
            binding.thanksCount.setTextColor(ContextCompat.getColor(binding.thanksCount.getContext(), R.color.global_text_secondary));
        }
        //bind thank count
        binding.thanksCount.setText(Integer.toString(commentEntity.getThanksCount()));


        //bind thank click listener
        binding.thanksButton.setOnLongClickListener(new ReplyLongClickListener(this));

        // A long press and a tap on the thanks button go to separate listeners; the long press
        // reports onReplyLongClick with the thanks button as its view.
        binding.thanksButton.setOnClickListener(new ThanksClickListener(this, commentEntity));

        //bind last divider and padding if needed
        if (isLastItem) {

            binding.lastDivider.setVisibility(View.GONE);

            // The last row gets bottom padding of a quarter of the visible window height; a
            // visible frame 1920 px tall gives 480 px. Other rows reset the padding to zero, since
            // a holder can move from the last position to another one.
            Rect rect = new Rect();
            itemView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = rect.bottom - rect.top;
            itemView.setPadding(0, 0, 0, screenHeight / 4);

        } else {
            binding.lastDivider.setVisibility(View.VISIBLE);
            itemView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        //communicate long click
        final int position = getAdapterPosition();
        // Returns true in every case, so the long press is consumed; the callback runs only while
        // the row has a valid position.
        if (position != RecyclerView.NO_POSITION) {
            actionListener.onCommentLongClick(position);
        }
        return true;
    }
}
