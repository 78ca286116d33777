/*
 * Clears the whole entered phone number on a long press.
 */
package com.zalvidex.fragment;

import android.view.View;

class PhoneLoginLongClickListener implements View.OnLongClickListener {
    final PhoneNumberLoginFragment fragment;

    PhoneLoginLongClickListener(PhoneNumberLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.phoneHelper.clear();
        // Returning false leaves the long press unconsumed, so Android can still deliver a click
        // to the view on release.
        return false;
    }
}
