/*
 * Header row of the fields list. At creation it installs its toolbar as the activity's action bar
 * with a back action. On bind it uses the ViewState to choose one of three layouts: a full-height
 * progress frame, a full-height content frame for the empty state, or a content-height row with
 * both frames hidden.
 */
package com.zalvidex.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalvidex.databinding.FragmentOnboardingFieldsHeaderBinding;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ViewState;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    private FragmentOnboardingFieldsHeaderBinding binding;

    /**
     * Runs once per created header holder, so the action bar is set again whenever the list
     * creates a new header; activity must be an AppCompatActivity, or the cast throws
     * ClassCastException.
     */
    public HeaderViewHolder(FragmentOnboardingFieldsHeaderBinding binding, Activity activity) {
        super(binding.getRoot());
        this.binding = binding;
        ((AppCompatActivity) activity).setSupportActionBar(binding.toolbarTransparent.toolbar);
        // Relies on the setSupportActionBar call above, so that getSupportActionBar returns this
        // header's toolbar; the title is set empty.
        ViewUtils.setupBackActionBar(activity, ((AppCompatActivity) activity).getSupportActionBar(), "");
    }

    public void bind(ViewState state) {
        // The adapter skips null states, so state is non-null here; a null would throw from the
        // switch.
        switch(state) {
            // Full-size params let the progress frame fill the whole list area while loading.
            case PROGRESS: binding.root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                binding.progressFrame.setVisibility(View.VISIBLE);
                binding.contentFrame.setVisibility(View.GONE);
                break;
            case EMPTY:
                binding.root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                binding.progressFrame.setVisibility(View.GONE);
                binding.contentFrame.setVisibility(View.VISIBLE);
                break;
            default:
                // Any state other than PROGRESS or EMPTY shrinks the header to its content height
                // and hides both frames.
                binding.root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.progressFrame.setVisibility(View.GONE);
                binding.contentFrame.setVisibility(View.GONE);
                break;

        }
    }
}
