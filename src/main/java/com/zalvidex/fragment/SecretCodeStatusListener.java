/*
 * Volley Response.Listener for StatusEntity responses that holds the SecretCodeFragment it was
 * created for.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class SecretCodeStatusListener implements Response.Listener<StatusEntity>{

    final SecretCodeFragment fragment;

    SecretCodeStatusListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onResponse(final StatusEntity statusEntity) {

    }
}
