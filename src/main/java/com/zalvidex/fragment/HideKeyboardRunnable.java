/*
 * Shows the soft keyboard for the given EditText, but only while the fragment is attached to an
 * activity.
 */
package com.zalvidex.fragment;

import android.widget.EditText;

import com.zalvidex.util.ViewUtils;

class HideKeyboardRunnable implements Runnable {
    final NewConversationFragment fragment;
    final EditText text;

    HideKeyboardRunnable(NewConversationFragment fragment, EditText text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        // getActivity() is null once the fragment is detached, so the call is skipped then.
        if (fragment.getActivity() != null) {
            ViewUtils.showKeyboard(fragment.getActivity(), text);
        }
    }
}
