/*
 * Deletes the last character of the entered phone number through the fragment's phoneHelper when
 * the view is clicked.
 */
package com.zalvidex.fragment;

import android.view.View;

class PhoneLoginClickListener implements View.OnClickListener {
    final PhoneNumberLoginFragment fragment;

    PhoneLoginClickListener(PhoneNumberLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.phoneHelper.backspace();
    }
}
