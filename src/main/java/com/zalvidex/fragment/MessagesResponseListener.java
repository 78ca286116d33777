/*
 * Receives a conversation list from Volley, hands the list update to MessagesResponseRunnable
 * through runWhenReady, and may record in AppPreferences when the history was last viewed.
 */
package com.zalvidex.fragment;

import com.zalvidex.activity.MainActivity;
import com.zalvidex.adapter.ConversationPagerAdapter;
import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.util.AppPreferences;

import java.util.Date;

class MessagesResponseListener implements com.android.volley.Response.Listener<ConversationListEntity> {
    final ConversationHistoryFragment fragment;

    MessagesResponseListener(final ConversationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final ConversationListEntity entity) {
        fragment.runWhenReady(new MessagesResponseRunnable(this, entity));
        // The viewed time is stored only when the pager shows index 1 (the history) with a
        // ConversationPagerAdapter. This runs immediately, not deferred like the list update.
        if (fragment.getActivity() != null
                && ((MainActivity) fragment.getActivity()).getViewPager() != null
                && ((MainActivity) fragment.getActivity()).getViewPager().getAdapter() != null
                && ((MainActivity) fragment.getActivity()).getViewPager().getAdapter() instanceof ConversationPagerAdapter
                && ((MainActivity) fragment.getActivity()).getViewPager().getCurrentItem() == 1) {
            // The stored value is the current time in milliseconds, from Date.getTime().
            AppPreferences appPreferences = new AppPreferences(fragment.getActivity());
            appPreferences.setHomeHistoryViewed(new Date().getTime());
        }
    }
}
