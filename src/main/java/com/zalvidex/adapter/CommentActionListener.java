/*
 * Callbacks from comment rows, each given the row's adapter position at click time.
 */
package com.zalvidex.adapter;

import android.view.View;

public interface CommentActionListener {
    void onReplyClick(int position);

    void onReplyLongClick(int position, View view);

    void onThanksChanged(int position);

    void onCommentLongClick(int position);
}
