/*
 * Inflates one conversation row from a data-binding layout and fills it in one of three modes:
 * unread, expanded or collapsed. Each bind method first runs bindContent, which stores the
 * conversation and the RecyclerView holder. The small click listener classes read those back
 * through package-private fields when a click arrives, so they always use the latest bind. The
 * author, more and share listeners are set once at inflation. The message, repost, container and
 * button listeners are replaced on each bind. setListeners must run before the first click is
 * delivered, because the click classes call listener and callback directly.
 */
package com.zalvidex.view;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.action.PostMenuAction;
import com.zalvidex.databinding.ViewConversationItemBinding;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.AvatarResolver;

public class ConversationViewHolder implements ActionListener {
    Context context;
    /**
     * Receives row actions with the adapter position and a view; the click listener classes call
     * it.
     */
    ActionListener2 listener;
    /**
     * Receives menu actions. onMenuAction forwards here, and the author and more menus are built
     * with it.
     */
    ActionListener callback;
    /**
     * Replaced on every bind. Listeners ignore clicks while it is null or reports NO_POSITION.
     */
    RecyclerView.ViewHolder viewHolder;
    /**
     * The entity from the latest bind. toggleThanks and bindThanks change its thanks and animate
     * state in place.
     */
    ConversationDetailEntity conversation;

    ViewConversationItemBinding binding;
    Activity activity;

    /**
     * The context comes from the parent rather than the activity. Inflation happens at once, so
     * getItemView works right after construction.
     */
    public ConversationViewHolder(Activity activity, ViewGroup parent) {
        this.context = parent.getContext();
        this.activity = activity;

        inflate(parent);
    }

    public void setListeners(ActionListener2 actionListener, ActionListener menuListener) {
        this.listener = actionListener;
        this.callback = menuListener;
    }

    public View getItemView() {
        return binding.getRoot();
    }

    @Override
    public void onMenuAction(PostMenuAction action, int position) {
        // Passes the action straight through, so callback must already be set.
        callback.onMenuAction(action, position);
    }

    public void setTransitionName(final String name) {
        if (binding.container != null) {
            ViewCompat.setTransitionName(binding.container, name);
        }
    }

    /**
     * Shows the comments-style button: comment icon, read label and share are visible, and the
     * thanks icon is hidden. The button's click and long-click handlers are cleared, because a
     * binding last set up by bindThanks still holds them.
     */
    public void bindUnread(String parent,
                           ConversationDetailEntity conversation,
                           boolean showReadComments,
                           RecyclerView.ViewHolder viewHolder,
                           boolean isOpenKeyboard) {
        bindContent(parent, conversation, viewHolder);

        binding.commentsIcon.setVisibility(View.VISIBLE);
        binding.thanksIcon.setVisibility(View.GONE);
        binding.read.setVisibility(View.VISIBLE);
        binding.share.setVisibility(View.VISIBLE);
        binding.button.setOnClickListener(null);
        binding.button.setOnLongClickListener(null);

        // The active style needs both unread remarks and the caller's flag. Every other case sets
        // the inactive icon and colours explicitly, so a reused row never keeps the previous
        // style.
        if (this.conversation.hasUnreadRemarks() && showReadComments) {
            binding.commentsIcon.setImageResource(R.drawable.btn_comment_active_post);
            binding.buttonTitle.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.view_conversation_text_button_active));
            binding.read.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.view_conversation_text_button_active));
            binding.buttonTitle.setTypeface(2);
            binding.read.setTypeface(2);
        } else {
            binding.commentsIcon.setImageResource(R.drawable.btn_comment_inactive_post);
            binding.buttonTitle.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.view_conversation_text_button));
            binding.read.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.view_conversation_text_button));
            binding.buttonTitle.setTypeface(3);
            binding.read.setTypeface(3);
        }

        // With the keyboard open, the root gets bottom padding of half the visible window height.
        // For example, a frame from top 0 to bottom 1600 gives 800 pixels. Otherwise the padding
        // is reset to zero.
        if (isOpenKeyboard) {
            Rect rect = new Rect();
            binding.getRoot().getWindowVisibleDisplayFrame(rect);
            int screenHeight = rect.bottom - rect.top;

            int height = screenHeight / 2;

            binding.root.setPadding(0, 0, 0, height);
        } else {
            binding.root.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Thanks mode with the comment view shown and the container's bottom margin set back to zero.
     */
    public void bindExpanded(String parent, ConversationDetailEntity conversation, RecyclerView.ViewHolder viewHolder) {
        bindContent(parent, conversation, viewHolder);
        bindThanks();

        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) binding.container.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
        binding.comment.setVisibility(View.VISIBLE);
    }

    public void bindCollapsed(String parent, ConversationDetailEntity conversation, RecyclerView.ViewHolder viewHolder) {
        bindContent(parent, conversation, viewHolder);
        bindThanks();

        // We need to add margin to the bottom of the container to make up for the removal of the comment button
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) binding.container.getLayoutParams();

        // getDimension returns pixels as a float, and the int cast below truncates it toward zero.
        float margin = context.getResources().getDimension(R.dimen.global_spacing_4);

        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) margin);
        binding.comment.setVisibility(View.GONE);
    }

    /**
     * Shared by all three bind modes, and it must run before anything reads conversation or
     * viewHolder. A null transition name leaves the previously set name on the container.
     */
    private void bindContent(String transitionName,
                             ConversationDetailEntity conversation,
                             RecyclerView.ViewHolder viewHolder) {
        if (transitionName != null) {
            ViewCompat.setTransitionName(binding.container, transitionName);
        }

        this.conversation = conversation;
        this.viewHolder = viewHolder;

        binding.authorTitle.setText(this.conversation.getInitiator().getTitle());
        if (this.conversation.getInitiator().isHighlyThanked()) {
            binding.highlyThanked.setVisibility(View.VISIBLE);
        } else {
            binding.highlyThanked.setVisibility(View.GONE);
        }

        // Blank or whitespace-only content hides the message view. getContent must not be null
        // here, because trim is called on it.
        if (this.conversation.getContent().trim().isEmpty()) {
            binding.message.setVisibility(View.GONE);
        } else {
            binding.message.setText(this.conversation.getContent());
            binding.message.setVisibility(View.VISIBLE);
        }

        // New listener objects are made on every bind. They read conversation and viewHolder
        // through this holder at click time.
        binding.message.setOnLongClickListener(new CopyContentListener(this));
        binding.message.setOnClickListener(new ContentClickListener(this));

        // The remark count both selects the plural form and fills the number placeholder.
        binding.buttonTitle.setText(context.getResources().getQuantityString(R.plurals.view_conversation_comments, this.conversation.getRemarkCount(), this.conversation.getRemarkCount()));

        // The repost box is shown only when both the source and its summary exist. A summary with
        // null content shows the deleted text instead.
        if (conversation.getSource() != null && conversation.getSource().getConversationSummary() != null) {
            binding.repostContainer.setVisibility(View.VISIBLE);

            if (conversation.getSource().getConversationSummary().getContent() == null) {
                binding.repostMessage.setText(context.getString(R.string.view_conversation_view_deleted));
            } else {
                binding.repostMessage.setText(conversation.getSource().getConversationSummary().getContent());
            }

            binding.repostAuthor.setText(conversation.getSource().getConversationSummary().getInitiatorTitle());

            binding.repostContainer.setOnClickListener(new RepostClickListener(this));
        } else {
            binding.repostContainer.setVisibility(View.GONE);
        }

        // Set here, then cleared by bindThanks, so only unread rows keep a clickable container.
        binding.container.setOnClickListener(new ItemClickListener(this));

        // The avatar resource depends on both the initiator's avatar and its blocked flag.
        binding.author.setImageDrawable(context.getResources().getDrawable(AvatarResolver.getAvatarResource(this.conversation.getInitiator().getAvatar(), this.conversation.getInitiator().isBlocked())));
    }

    /**
     * Switches the button to thanks mode. Container clicks are turned off, read and share are
     * hidden, and the label shows the thanks count. It relies on bindContent having already set
     * conversation.
     */
    private void bindThanks() {
        binding.container.setOnClickListener(null);
        binding.container.setClickable(false);
        binding.container.setFocusable(false);
        binding.read.setVisibility(View.GONE);

        binding.buttonTitle.setText(context.getResources().getQuantityString(R.plurals.view_conversation_thanks, conversation.getThanksCount(), conversation.getThanksCount()));

        binding.share.setVisibility(View.GONE);

        binding.commentsIcon.setVisibility(View.GONE);

        binding.thanksIcon.setVisibility(View.VISIBLE);

        binding.buttonTitle.setTypeface(2);

        // An entity flagged to animate plays the animation once, then the flag is cleared. Later
        // rebinds of the same entity show the still drawable instead.
        if (conversation.isHasThanked()) {
            if (conversation.isAnimate()) {
                binding.thanksIcon.setImageResource(R.drawable.icon_thanks);
                AnimationDrawable a = (AnimationDrawable) binding.thanksIcon.getDrawable();
                a.start();
            } else {
                binding.thanksIcon.setImageResource(R.drawable.thank_animation_032);
            }

            conversation.setAnimate(false);
        } else {
            binding.thanksIcon.setImageResource(R.drawable.thank_animation_012);
        }

        binding.button.setOnClickListener(new ThanksClickListener(this));
        binding.button.setOnLongClickListener(new SuperThanksLongClickListener(this));
    }

    /**
     * Flips the thanked state on the bound entity and updates the icon and label at once. When
     * unthanking, a count of 1 or less is first set to 1 so the result is 0; for example, 0
     * becomes 1, then 0. When thanking, a negative count is raised to 0 first, so the result is at
     * least 1.
     */
    final void toggleThanks() {
        if (conversation.isHasThanked()) {
            if (conversation.getThanksCount() <= 1) {
                conversation.setThanksCount(1);
            }

            conversation.setHasThanked(false);
            conversation.setThanksCount(conversation.getThanksCount() - 1);

            binding.thanksIcon.setImageResource(R.drawable.thank_animation_012);
        } else {
            if (conversation.getThanksCount() < 0) {
                conversation.setThanksCount(0);
            }

            conversation.setHasThanked(true);
            conversation.setThanksCount(conversation.getThanksCount() + 1);

            binding.thanksIcon.setImageResource(R.drawable.icon_thanks);
            // The cast requires icon_thanks to resolve to an AnimationDrawable.
            AnimationDrawable a = (AnimationDrawable) binding.thanksIcon.getDrawable();
            a.start();
        }

        binding.buttonTitle.setText(context.getResources().getQuantityString(R.plurals.view_conversation_thanks, conversation.getThanksCount(), conversation.getThanksCount()));
    }

    private void inflate(ViewGroup parent) {
        // attachToRoot is false, so the parent attaches the view later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_conversation_item, parent, false);

        // These three listeners are set once here and survive every rebind.
        binding.author.setOnClickListener(new ModerationMenuClickListener(this, parent));

        binding.more.setOnClickListener(new OptionsClickListener(this, parent));

        binding.share.setOnClickListener(new ShareClickListener(this));
    }
}
