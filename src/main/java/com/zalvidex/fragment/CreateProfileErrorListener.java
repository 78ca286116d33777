/*
 * Receives a Volley error from the profile creation request and defers its handling to the
 * fragment through runWhenReady, wrapped in a CreateProfileErrorTask.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreateProfileErrorListener implements Response.ErrorListener {

    final WorkStatusFragment fragment;

    CreateProfileErrorListener(WorkStatusFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new CreateProfileErrorTask(this, error));
    }

}
