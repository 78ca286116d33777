/*
 * Holds a footer row whose layout needs no data; bind ignores its argument.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class FooterViewHolder3 extends RecyclerView.ViewHolder {

    public FooterViewHolder3(View itemView) {
        super(itemView);
    }

    public void bind(Object object){
        //nothing to bind
    }
}
