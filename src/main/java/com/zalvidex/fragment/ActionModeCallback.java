/*
 * Backs the contextual action bar that toggleSelection opens in PrivateConversationsFragment: it
 * inflates the archive menu, darkens the status bar while the bar is shown, and on the archive
 * item logs an analytics hit and archives the selected conversations.
 */
package com.zalvidex.fragment;

import android.os.Handler;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.zalvidex.R;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.ColorTransitions;

import org.json.JSONException;
import org.json.JSONObject;

class ActionModeCallback implements ActionMode.Callback {
    final PrivateConversationsFragment fragment;

    ActionModeCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_pm, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        ColorTransitions.setStatusBarDark(fragment.getActivity());

        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_archive:
                //Archive selected

                JSONObject params = new JSONObject();
                try {
                    params.put("location", "pm");
                    params.put("state", "default");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(fragment.getActivity(), "archive-pm", params);
                fragment.archiveSelected();

                // Finishing after the archive call runs onDestroyActionMode, which clears the
                // adapter selection and the fragment's actionMode reference.
                mode.finish();
                return true;

            default:
                // Returning false tells the action mode that this item was not handled here.
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        fragment.adapter.clearSelection();
        // Nulling this lets toggleSelection start a fresh action mode on the next selection.
        fragment.actionMode = null;

        // The status bar fade runs through ActionModeCleanupRunnable on this thread's looper after
        // a 300 ms delay.
        new Handler().postDelayed(new ActionModeCleanupRunnable(this), 300);
    }
}
