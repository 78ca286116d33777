package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class SecretCodeStatusListener implements y<StatusEntity>{

    final SecretCodeFragment fragment;

    SecretCodeStatusListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final StatusEntity statusEntity) {

    }
}
