/*
 * Starts a logout from SettingsFragment when its logout control is clicked.
 */
package com.zalvidex.fragment;

import android.view.View;

class SettingsLogoutClickListener implements View.OnClickListener{

    final SettingsFragment fragment;

    SettingsLogoutClickListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        fragment.logout();
    }
}
