/*
 * Holds a row whose view is shown as it is; bind ignores its argument.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class BlankViewHolder extends RecyclerView.ViewHolder {

    public BlankViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Object object){

    }
}
