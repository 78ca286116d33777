/*
 * Lists header rows built from view states followed by selectable work status cards for
 * onboarding. Header rows use view type 0 and work status rows use type 2, and the index helpers
 * assume that order. The adapter hands each item holder itself and the selectable flag, and the
 * holders read the shared animated flag to decide whether to fade in. Header holders receive the
 * activity so they can install their toolbar as its action bar.
 */
package com.zalvidex.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.databinding.FragmentOnboardingWorkStatusHeaderBinding;
import com.zalvidex.databinding.FragmentOnboardingWorkStatusItemBinding;
import com.zalvidex.entity.WorkStatusEntity;
import com.zalvidex.view.ViewState;

import java.util.List;

public class WorkStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private List<WorkStatusEntity> workStatuses;

    @NonNull
    private List<ViewState> states;

    @NonNull
    private WorkStatusClickListener listener;

    /**
     * Passed to every header holder, which casts it to AppCompatActivity for the toolbar setup.
     */
    @NonNull
    private Activity activity;

    /**
     * Fixed at construction and given to each item holder, where it turns on selection coloring.
     */
    private boolean selectable;

    /**
     * Package-private so item holders can read it; when true every bound card is shown at full
     * opacity with no fade.
     */
    boolean animated;

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public WorkStatusAdapter(@NonNull List<ViewState> states, @NonNull List<WorkStatusEntity> workStatuses,
                             @NonNull WorkStatusClickListener listener, @NonNull Activity activity, boolean selectable) {
        this.states = states;
        this.workStatuses = workStatuses;
        this.listener = listener;
        this.activity = activity;
        this.selectable = selectable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 is a header and type 2 a work status row; the -1 for out-of-range positions falls
        // to default and throws.
        switch (viewType) {
            case 0:
                FragmentOnboardingWorkStatusHeaderBinding headerBinding =
                        DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_work_status_header, parent, false);
                // Each header holder created sets the activity's support action bar in its
                // constructor.
                return new WorkStatusHeaderHolder(headerBinding, activity);
            case 2:
                FragmentOnboardingWorkStatusItemBinding itemBinding =
                        DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_work_status_item, parent, false);
                return new WorkStatusItemHolder(itemBinding, listener, this, selectable);
            default:
                throw new RuntimeException("There is no view type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkStatusHeaderHolder) {
            ViewState state = states.get(toStateIndex(position));
            if (state != null) {
                ((WorkStatusHeaderHolder) holder).setState(state);
            }
        } else if (holder instanceof WorkStatusItemHolder) {
            // The same work status index is passed to bind, where it sets the fade-in delay.
            WorkStatusEntity workStatus = workStatuses.get(toWorkStatusIndex(position));
            if (workStatus != null) {
                ((WorkStatusItemHolder) holder).bind(workStatus, toWorkStatusIndex(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        if (states != null) {
            count += states.size();
        }
        if (workStatuses != null) {
            count += workStatuses.size();
        }

        return count;
    }

    // header rows come first, followed by the work status rows
    @Override
    public int getItemViewType(int position) {
        // Example with 1 state and 4 statuses: position 0 is the header, 1 to 4 are statuses 0 to
        // 3, and 5 or more gives -1.
        int headersSize = states.size();
        int workStatusesSize = workStatuses.size();

        if (position < headersSize) {
            return 0;
        } else if (position < headersSize + workStatusesSize) {
            return 2;
        } else {
            return -1;
        }
    }

    public int getHeaderCount() {
        return states != null ? states.size() : 0;
    }

    public int toStateIndex(int position) {
        return position;
    }

    public int toWorkStatusIndex(int position) {
        // Example with 1 header: position 3 becomes work status index 2.
        return position - getHeaderCount();
    }

    /**
     * Swaps both list references and redraws every row.
     */
    public void updateData(@NonNull List<ViewState> states, @NonNull List<WorkStatusEntity> workStatuses) {
        this.states = states;
        this.workStatuses = workStatuses;
        notifyDataSetChanged();
    }

}
