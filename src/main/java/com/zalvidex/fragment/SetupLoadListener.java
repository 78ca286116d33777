package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.SetupEntity;

class SetupLoadListener implements y<SetupEntity>{

    final SecretCodeFragment fragment;
    final String code;

    SetupLoadListener(final SecretCodeFragment fragment, final String code){

        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void a(final SetupEntity setupEntity) {
        // setup is assigned before submitAuthorization runs with the code captured when this
        // listener was created.
        fragment.setup = setupEntity;

        fragment.submitAuthorization(code);

    }
}
