/*
 * Validates the comment input on tap. When it passes, it clears the stored draft, marks the
 * fragment as sending, sends the comment, hides the keyboard and logs an analytics hit typed as
 * reply or comment. Length is checked on the trimmed text, and nothing happens at all while the
 * fragment has no conversations.
 */
package com.zalvidex.fragment;

import android.view.View;
import android.widget.Toast;

import com.zalvidex.R;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.InputDraftStore;
import com.zalvidex.util.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitCommentClickListener implements View.OnClickListener {
    final CommentFragment fragment;
    final InputDraftStore listener;
    /**
     * Passed to the draft store's remove when the comment is sent.
     */
    final String text;

    SubmitCommentClickListener(CommentFragment fragment, InputDraftStore listener, String text) {
        this.fragment = fragment;
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.conversations.isEmpty()) {
            // Bounds apply to the trimmed length: e.g. "  hi  " trims to 2 and shows the too-short
            // toast, 3 to 5119 characters send, and 5120 or more show the too-long toast.
            if (fragment.binding.commentInput.getText().toString().trim().length() >= 5120) {
                Toast toast = Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.fragment_comment_length_long_error, Toast.LENGTH_SHORT);
                toast.show();

            } else if (fragment.binding.commentInput.getText().toString().trim().length() >= 3) {
                // hasLoaded is set to true before sendComment, so repeated taps send only once.
                // PostCommentsErrorTask, or sendComment when offline, sets it back to false.
                if (!fragment.hasLoaded) {
                    // The draft is removed before sending, so it is gone even if the post later
                    // fails.
                    listener.remove(text);
                    fragment.hasLoaded = true;
                    fragment.sendComment();
                    ViewUtils.hideKeyboard(fragment.getContext());
                    // isReplying, which AvatarDeleteListener clears, picks the analytics type:
                    // comment-reply or comment.
                    if (fragment.isReplying) {
                        JSONObject data = new JSONObject();
                        try {
                            data.put("location", "post-detail");
                            data.put("type", "comment-reply");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AnalyticsTracker.trackHit(fragment.getActivity(), "compose-submit", data);
                    } else {
                        JSONObject data = new JSONObject();
                        try {
                            data.put("location", "post-detail");
                            data.put("type", "comment");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AnalyticsTracker.trackHit(fragment.getActivity(), "compose-submit", data);
                    }
                }
            } else {
                Toast toast = Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.fragment_comment_length_error, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
