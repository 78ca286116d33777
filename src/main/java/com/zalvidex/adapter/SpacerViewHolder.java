/*
 * Wraps a view that only takes up space; bind ignores its argument, so the row never changes.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {

    public SpacerViewHolder(View view) {
        super(view);
    }

    public void bind(Object object) {

    }

}
