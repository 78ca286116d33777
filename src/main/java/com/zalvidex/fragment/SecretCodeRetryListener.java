package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class SecretCodeRetryListener implements x{

    final SecretCodeFragment fragment;

    SecretCodeRetryListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final ad requestError) {

        // Any failure calls loadAccount again; the error itself is never read.
        fragment.loadAccount();
    }
}
