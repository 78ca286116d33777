package com.zalvidex.fragment;

import java.util.List;

import com.zalvidex.util.Logger;

class LoadDataTask implements Runnable {

    final InviteFragment fragment;
    final List list;

    LoadDataTask(InviteFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        Logger.logMessage(InviteFragment.TAG + ".onLoadData()");
        fragment.contacts = list;
        // The first load builds the list. Later loads refill the existing adapter and reapply the
        // current filterText so the shown results stay filtered.
        if (fragment.adapter == null) {
            fragment.showContactList();
        } else {
            fragment.adapter.updateContacts(fragment.getActivity(), fragment.contacts);
            fragment.adapter.getFilter().filter(fragment.filterText);
        }
        fragment.showContent();
    }
}
