/*
 * Feeds a RecyclerView two sections in one flat index space: untyped items shown as headers,
 * followed by titles shown as item rows. getItemViewType splits positions at the header count, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder subtracts that count to index
 * titles. Title taps reach TitleClickListener with the flat adapter position, so header rows are
 * included in that number.
 */
package com.zalvidex.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.databinding.FragmentOnboardingTitleHeaderBinding;
import com.zalvidex.databinding.FragmentOnboardingTitleItemBinding;
import com.zalvidex.entity.TitleEntity;

import java.util.List;

public class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> items;
    private List<TitleEntity> titles;
    private TitleClickListener listener;

    public TitleAdapter(List<Object> items, List<TitleEntity> titles, TitleClickListener listener) {
        this.items = items;
        this.titles = titles;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;

        // Must match getItemViewType: 0 header, 1 title; -1 for out-of-range positions ends up in
        // the exception.
        if (viewType == 0) {
            FragmentOnboardingTitleHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_title_header, parent, false);
            holder = new TitleHeaderViewHolder(binding);
        } else if (viewType == 1) {
            FragmentOnboardingTitleItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_title_item, parent, false);
            holder = new TitleItemViewHolder(binding, listener);
        } else {
            throw new RuntimeException("There is no view type that matches the type " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHeaderViewHolder) {
            // Headers come first, so the flat position indexes items directly.
            Object item = items.get(getObjectPosition(position));
            if (item != null) {
                ((TitleHeaderViewHolder) holder).bind(item);
            }
        } else if (holder instanceof TitleItemViewHolder) {
            // With 1 header, position 3 becomes titles index 3 - 1 = 2.
            TitleEntity item = titles.get(getTitlePosition(position));
            if (item != null) {
                ((TitleItemViewHolder) holder).bindTitle(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but getItemViewType calls size() on both lists, so
        // both must be non-null once any row exists.
        int itemCount = 0;

        if (items != null) {
            itemCount += items.size();
        }
        if (titles != null) {
            itemCount += titles.size();
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 1 header item and 4 titles, position 0 is type 0, positions 1–4 are type 1, and 5
        // or more is -1.
        int objectCount = this.items.size();
        int titleCount = this.titles.size();

        if (position < objectCount) {
            return 0;
        } else if (position < objectCount + titleCount) {
            return 1;
        } else {
            return -1;
        }
    }

    public int getObjectCount() {
        return items != null ? items.size() : 0;
    }

    public int getObjectPosition(int position) {
        return position;
    }

    public int getTitlePosition(int position) {
        // Removes the header rows in front of the title section.
        return position - getObjectCount();
    }

    /**
     * The listener is not replaced here; existing and future item holders keep the one given to
     * the constructor.
     */
    public void updateData(List<Object> itemList, List<TitleEntity> titleList) {
        this.items = itemList;
        this.titles = titleList;
        // Both section sizes may change, so every row is rebound.
        notifyDataSetChanged();
    }
}
