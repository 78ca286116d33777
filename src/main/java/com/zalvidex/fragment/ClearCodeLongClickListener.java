/*
 * On a long press, empties the code field in SecretCodeFragment's binding.
 */
package com.zalvidex.fragment;

import android.view.View;

class ClearCodeLongClickListener implements View.OnLongClickListener{

    final SecretCodeFragment fragment;

    ClearCodeLongClickListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }


    @Override
    public boolean onLongClick(final View v) {

        fragment.binding.code.setText("");

        // Returning false reports the long press as unhandled, so the view may still deliver an
        // ordinary click afterward.
        return false;
    }
}
