/*
 * Toggles a role chip when it is tapped, records the new state in the matching role, and restyles
 * the chip with the same background and text colour used when the rows were built.
 */
package com.zalvidex.fragment;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.zalvidex.R;

class RoleChipClickListener implements View.OnClickListener {

    final ChipRowPopulateRunnable parent;

    /* package */RoleChipClickListener(ChipRowPopulateRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // The view's own selected flag is the source of truth; the role and the styling below both
        // follow it.
        view.setSelected(!view.isSelected());
        // The tag is the Integer index set when populating, so a tap on the third chip (tag 2)
        // updates role 2.
        parent.fragment.subField.getRoles().get((int) view.getTag()).setSelected(view.isSelected());
        if (view.isSelected()) {
            view.setBackgroundResource(R.drawable.div_card_bg_default_selected);
            ((TextView) view).setTextColor(ContextCompat.getColor(parent.fragment.getActivity(), R.color.global_text_primary_inverse));
        } else {
            view.setBackgroundResource(R.drawable.div_card_bg_default);
            ((TextView) view).setTextColor(ContextCompat.getColor(parent.fragment.getActivity(), R.color.onboarding_text_purple));
        }
    }
}
