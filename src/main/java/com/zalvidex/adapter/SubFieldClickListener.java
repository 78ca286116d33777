/*
 * Click handler for sub field rows: it casts the clicked view's tag to CareerSubFieldEntity and
 * passes it to the owning holder's listener.
 */
package com.zalvidex.adapter;

import android.view.View;

import com.zalvidex.entity.CareerSubFieldEntity;

class SubFieldClickListener implements View.OnClickListener {
    final CareerFieldViewHolder holder;

    SubFieldClickListener(CareerFieldViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        holder.listener.onSubFieldSelected((CareerSubFieldEntity) view.getTag());
    }
}
