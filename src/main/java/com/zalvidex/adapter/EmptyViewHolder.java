/*
 * Shows an empty-state row whose icon and caption come from a NotificationEmptyEntity, and reports
 * a tap anywhere on the row through ItemListener.onEmptyClick. The two views are looked up once in
 * the constructor, and taps are reported only after bind has installed the holder as the row's
 * click listener.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvidex.R;
import com.zalvidex.entity.NotificationEmptyEntity;

public final class EmptyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView iconView;

    private TextView titleView;

    private ItemListener listener;

    public EmptyViewHolder(View view, ItemListener listener) {
        super(view);

        this.listener = listener;

        iconView = (ImageView) view.findViewById(R.id.fragment_activity_item_empty_icon);
        titleView = (TextView) view.findViewById(R.id.fragment_activity_item_empty_title);
    }

    public void bind(NotificationEmptyEntity entity) {
        // Set on each bind; the holder is its own listener, so rebinding a recycled holder
        // installs the same object again.
        itemView.setOnClickListener(this);
        iconView.setImageResource(entity.getIconResId());
        titleView.setText(entity.getCaption());
    }

    @Override
    public void onClick(View view) {
        listener.onEmptyClick();
    }
}
