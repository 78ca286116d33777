/*
 * With a loaded session, starts a search request built from the session's search URL and the
 * fragment's branchConversationUrl. Results go to the fragment's searchListener and emptyCallback.
 */
package com.zalvidex.fragment;

import com.zalvidex.api.SearchApi;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;

class CommentSessionTask implements Runnable {
    final CommentSessionListener owner;
    final SessionEntity session;

    CommentSessionTask(CommentSessionListener owner, SessionEntity session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void run() {

        // Does nothing once the binding is null.
        if (owner.fragment.binding != null) {
            AppPreferences helper = new AppPreferences(owner.fragment.getActivity());

            // The session token is read from AppPreferences on each run, and the request carries
            // the tag fragment_comment.
            SearchApi.search(session.getSearchURL(), owner.fragment.branchConversationUrl, helper.getSessionToken(),
                    owner.fragment.getActivity().getApplicationContext(), "fragment_comment",
                    owner.fragment.searchListener, owner.fragment.emptyCallback);
        }
    }
}
