/*
 * Reacts to each edit of the compose text by saving it as a draft and updating the characters-left
 * counter against a limit of 144. New posts keep one draft in AppPreferences, while reposts key
 * their draft by the reposted conversation's URL in an InputDraftStore. The counter turns red with
 * a max-character-count typing event at zero left, orange at 10 or fewer, and secondary text
 * colour otherwise. updateSendIcon runs after every change.
 */
package com.zalvidex.fragment;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.zalvidex.R;
import com.zalvidex.action.NavigationTarget;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.InputDraftStore;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class TextCounterWatcher implements TextWatcher {
    final NewConversationFragment fragment;

    TextCounterWatcher(NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //Store the draft message
        if (fragment.repostConversation == null) {
            // Text and timestamp are overwritten on every change, so only the latest draft is
            // kept.
            AppPreferences preferences = new AppPreferences(fragment.getActivity());
            preferences.setNewConversationInput(s.toString());
            preferences.setNewConversationDate(new Date().getTime());
        } else {
            // Repost drafts are stored separately per conversation URL, so editing one repost does
            // not replace another repost's draft or the new-post draft.
            InputDraftStore store = new InputDraftStore(fragment.getActivity(),
                                                        NavigationTarget.REPOST);

            store.putInput(fragment.repostConversation.getConversationUrl(), s.toString());
            store.putDate(fragment.repostConversation.getConversationUrl(), new Date().getTime());
        }

        //Update the character counter
        if (fragment.messageInput.getText().toString().length() <= 144) {
            // For example, 134 characters gives 10 left, shown in orange, and 144 gives 0, shown
            // in red.
            fragment.charactersLeft.setText(Integer.toString(
                    144 - fragment.messageInput.getText().toString().length()));

            //Color the counter depending on the character count
            if (144 - fragment.messageInput.getText().toString().length() == 0) {
                // Each change that ends at exactly 144 characters logs the event again, for
                // example typing the 144th character or deleting back down from 145.
                fragment.charactersLeft.setTextColor(ContextCompat.getColor(
                        fragment.getActivity(),
                        R.color.fragment_new_conversation_count_red));
                // The tracked location separates reposts from new posts.
                if (fragment.repostConversation != null) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("location",
                                 "compose-repost");
                    } catch (JSONException exception) {
                        // A JSONException here is only printed, and the event is still tracked
                        // with whatever data holds.
                        exception.printStackTrace();
                    }
                    AnalyticsTracker.trackTyping(fragment.getActivity(),
                                                 "max-character-count",
                                                 data);
                } else {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("location",
                                 "compose-post");
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                    AnalyticsTracker.trackTyping(fragment.getActivity(),
                                                 "max-character-count",
                                                 data);
                }
            } else if (144 - fragment.messageInput.getText().toString().length() <= 10) {
                // Reached for 1 to 10 characters left; for example, 140 typed gives 4.
                fragment.charactersLeft.setTextColor(ContextCompat.getColor(
                        fragment.getActivity(),
                        R.color.fragment_new_conversation_count_orange));
            } else {
                fragment.charactersLeft.setTextColor(ContextCompat.getColor(
                        fragment.getActivity(),
                        R.color.global_text_secondary));
            }
        }
        // Runs after every change, including text over the limit.
        fragment.updateSendIcon();

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
