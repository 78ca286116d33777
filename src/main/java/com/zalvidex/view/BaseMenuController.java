/*
 * Holds the shared state of a popup action menu bound to one conversation or comment. The
 * constructor stores the activity, root view, listener and anchor, then calls the subclass's
 * setUpViews so views exist before any bind. A bind call copies the author's flags, avatar, title
 * and list position into the protected fields. It then calls updateActions, which picks
 * showOwnActions when that author is the user and showOtherActions otherwise. Subclasses and their
 * click listeners read these fields later to report actions.
 */
package com.zalvidex.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.entity.CommentEntity;
import com.zalvidex.entity.ConversationDetailEntity;

public abstract class BaseMenuController {
    protected Context context;
    protected View rootView;
    protected View anchor;
    protected ActionListener listener;
    protected String title;
    protected boolean isUser;
    protected boolean blocked;
    protected boolean archived;
    protected String avatar;
    protected ViewGroup menuContainer;
    protected Activity activity;
    protected int position;
    public BaseMenuController(Activity activity, View rootView, ActionListener listener, View anchor) {
        context = rootView.getContext();
        this.rootView = rootView;
        this.listener = listener;
        this.anchor = anchor;
        this.activity = activity;

        // setUpViews runs inside this constructor, before subclass field initializers and
        // constructor bodies. Any subclass field it assigns must therefore have no initializer, or
        // that initializer would overwrite it.
        setUpViews();
    }

    protected abstract void setUpViews();

    protected void updateActions() {
        if (isUser) {
            showOwnActions();
        } else {
            showOtherActions();
        }
    }

    public void bindConversation(ConversationDetailEntity conversation, int position) {
        this.isUser = conversation.getInitiator().isUser();
        this.avatar = conversation.getInitiator().getAvatar();
        this.title = conversation.getInitiator().getTitle();
        this.blocked = conversation.getInitiator().isBlocked();
        this.position = position;
        this.archived = conversation.isArchived();
        updateActions();
    }

    public void bindComment(CommentEntity comment, int position) {
        this.isUser = comment.getAuthor().isUser();
        this.avatar = comment.getAuthor().getAvatar();
        this.title = comment.getAuthor().getTitle();
        this.blocked = comment.getAuthor().isBlocked();
        this.position = position;
                updateActions();
    }

    protected abstract void showOwnActions();

    protected abstract void showOtherActions();
}
