package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.api.ContactRequests;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.ContactSendEntity;
import com.zalvidex.entity.EmailContactEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;

class ContactSendCallback implements SessionCallback {

    final InviteFragment fragment;
    final int position;

    ContactSendCallback(InviteFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSessionLoaded(SessionEntity entity) {
        // Nothing is sent when the session is null or the view is gone, and loading is not turned
        // on in that case.
        if (entity != null && fragment.rootView != null) {
            InviteFragment.setLoading(fragment, true);
            AppPreferences preferences = new AppPreferences(fragment.getActivity());
            // The adapter item at position must be an EmailContactEntity or the cast throws. Its
            // email and the stored session token go with the request.
            ContactRequests.createPerson(
                    entity.getPersonURL(),
                    new ContactSendEntity(((EmailContactEntity) fragment.adapter.getFilteredContacts().get(position)).getEmail()),
                    preferences.getSessionToken(),
                    fragment.getActivity(),
                    "fragment_contact_chooser",
                    new CreateContactCallback(this),
                    fragment.fetchListener);
        }
    }

    @Override
    public void onError(VolleyError error) {
        fragment.runWhenReady(new ContactErrorTask(this, error));
    }
}
