/*
 * Header row for the work status list, made from a data-binding layout. On creation it installs
 * its toolbar as the hosting activity's support action bar with a back button and an empty title.
 * setState then resizes the header container and toggles two frames according to the view state.
 */
package com.zalvidex.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalvidex.databinding.FragmentOnboardingWorkStatusHeaderBinding;
import com.zalvidex.util.ViewUtils;
import com.zalvidex.view.ViewState;

public final class WorkStatusHeaderHolder extends RecyclerView.ViewHolder {

    private FragmentOnboardingWorkStatusHeaderBinding binding;

    public WorkStatusHeaderHolder(@NonNull FragmentOnboardingWorkStatusHeaderBinding binding, @NonNull Activity activity) {
        super(binding.getRoot());
        this.binding = binding;

        ((AppCompatActivity) activity).setSupportActionBar(binding.toolbar.toolbar);
        ViewUtils.setupBackActionBar(activity, ((AppCompatActivity) activity).getSupportActionBar(), "");
    }

    public void setState(@NonNull ViewState state) {
        switch (state) {
            case PROGRESS:
                // In PROGRESS the header fills the parent and shows emptyFrame while hiding
                // contentFrame; the LinearLayout params assume a LinearLayout parent.
                binding.headerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                binding.emptyFrame.setVisibility(View.VISIBLE);
                binding.contentFrame.setVisibility(View.GONE);
                break;
            case EMPTY:
                // EMPTY also fills the parent but shows contentFrame and hides emptyFrame, the
                // reverse of PROGRESS.
                binding.headerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                binding.emptyFrame.setVisibility(View.GONE);
                binding.contentFrame.setVisibility(View.VISIBLE);
                break;
            default:
                // Any other state shrinks the header to its content height and hides both frames,
                // leaving room for the item rows.
                binding.headerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.emptyFrame.setVisibility(View.GONE);
                binding.contentFrame.setVisibility(View.GONE);
                break;
        }
    }

}
