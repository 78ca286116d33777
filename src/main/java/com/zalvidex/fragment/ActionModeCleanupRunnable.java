/*
 * Fades the status bar out for the fragment's activity; ActionModeCallback posts it with a delay
 * once the action mode closes.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.ColorTransitions;

class ActionModeCleanupRunnable implements Runnable {
    final ActionModeCallback callback;

    ActionModeCleanupRunnable(ActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ColorTransitions.fadeStatusBarOut(callback.fragment.getActivity());
    }
}
