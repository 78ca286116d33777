/*
 * Wraps the footer row view and makes the whole row its own click target; bind and onClick have
 * empty bodies and only keep the listener passed in.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class FooterViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    private SubFieldSelectionListener listener;
    public FooterViewHolder2(View itemView, SubFieldSelectionListener listener) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.listener = listener;
    }

    public void bind(Object item) {
    }

    @Override
    public void onClick(View view)
    {
    }
}
