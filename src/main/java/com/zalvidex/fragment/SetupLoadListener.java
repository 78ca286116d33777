/*
 * Stores a loaded SetupEntity on SecretCodeFragment.setup and then passes the code captured at
 * construction to submitAuthorization. Authorization is therefore submitted only after the setup
 * has loaded.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.SetupEntity;

class SetupLoadListener implements Response.Listener<SetupEntity>{

    final SecretCodeFragment fragment;
    final String code;

    SetupLoadListener(final SecretCodeFragment fragment, final String code){

        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onResponse(final SetupEntity setupEntity) {
        fragment.setup = setupEntity;

        fragment.submitAuthorization(code);

    }
}
