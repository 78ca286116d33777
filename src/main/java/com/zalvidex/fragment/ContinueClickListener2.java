/*
 * Handles the continue button, which is attached only in edit mode. It saves the first selected
 * work status through the fragment's save path.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.entity.WorkStatusEntity;

class ContinueClickListener2 implements View.OnClickListener {

    final WorkStatusFragment fragment;

    ContinueClickListener2(WorkStatusFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {

        // Save the selected work status
        for (WorkStatusEntity workStatus : fragment.workStatuses) {
            // The loop stops at the first selected entry, and if none is selected the tap does
            // nothing.
            if (workStatus.isSelected()) {
                WorkStatusFragment.saveWorkStatus(fragment, workStatus);
                break;
            }
        }
    }

}
