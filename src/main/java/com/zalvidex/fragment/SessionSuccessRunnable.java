/*
 * Issues the list request once a session is available. Depending on loadingMore it asks for the
 * next page from paging, or for the first page in the current sortOrder. Both send results to the
 * fragment's shared response and error listeners.
 */
package com.zalvidex.fragment;

import android.view.WindowManager;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.action.Visibility;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.api.ConversationRequests;
import com.zalvidex.util.AppPreferences;

class SessionSuccessRunnable implements Runnable {
    final HistorySessionCallback callback;
    final SessionEntity session;

    SessionSuccessRunnable(final HistorySessionCallback callback, final SessionEntity session) {
        this.callback = callback;
        this.session = session;
    }

    @Override
    public void run() {
        // Nothing is requested for a null session or after the view is destroyed.
        if (session == null || callback.fragment.rootView == null) {
            return;
        }
        // Any list request still in flight under this tag is cancelled first, so an older response
        // cannot overwrite the new one.
        BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_home_messages_history_list");
        if (callback.refreshing) {
            callback.fragment.showProgress();
        }
        AppPreferences appPreferences = new AppPreferences(callback.fragment.getActivity());
        // A next-page load follows the paging's next reference. Without paging there is nothing to
        // continue from, so the current content is simply shown.
        if (callback.fragment.loadingMore) {
            if (callback.fragment.paging != null) {
                ConversationRequests.listAllConversations(callback.fragment.paging.getNext(), appPreferences.getSessionToken(),
                        callback.fragment.getActivity(), "fragment_home_messages_history_list",
                        callback.fragment.responseListener, callback.fragment.errorListener);
            } else {
                callback.fragment.showContent();
            }
        } else {
            // A first-page load uses the session's conversations URL together with the current
            // sort order.
            ConversationRequests.listConversations(session.getConversationsURL(), appPreferences.getSessionToken(),
                    callback.fragment.getActivity(), "fragment_home_messages_history_list",
                    Visibility.PUBLIC, callback.fragment.sortOrder, true,
                    callback.fragment.responseListener, callback.fragment.errorListener);
        }
        // The soft keyboard is kept hidden after the request is issued.
        callback.fragment.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
