/*
 * When run, shows the contact menu for the stored list position on the given InviteFragment.
 */
package com.zalvidex.fragment;

class InviteFragmentRunnable implements Runnable {
    final InviteFragment fragment;
    final int position;

    InviteFragmentRunnable(final InviteFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.showContactMenu(position);
    }
}
