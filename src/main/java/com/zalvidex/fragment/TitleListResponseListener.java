package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.TitleListEntity;

/**
 * Forwards a title list response to the fragment as a TitleListResponseTask run through
 * runWhenReady.
 */
class TitleListResponseListener implements y<TitleListEntity> {

    final OnboardingTitleFragment fragment;

    TitleListResponseListener(OnboardingTitleFragment f) {
        fragment = f;
    }

    @Override
    public void a(TitleListEntity response) {
        fragment.runWhenReady(new TitleListResponseTask(this, response));
    }

}
