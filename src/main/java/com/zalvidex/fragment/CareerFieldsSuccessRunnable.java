/*
 * Applies a loaded career-field list to OnboardingFieldsFragment. It stores the list, marks the
 * sub-fields the user already chose and recomputes whether any field is selected. It then builds
 * or refreshes the list and chooses between the content view and the empty view.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.entity.CareerFieldListEntity;
import com.zalvidex.util.Logger;

class CareerFieldsSuccessRunnable implements Runnable
{
    final CareerFieldsSuccessListener listener;
    final CareerFieldListEntity response;

    CareerFieldsSuccessRunnable(CareerFieldsSuccessListener listener, CareerFieldListEntity response)
    {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingFieldsFragment.TAG + ".careerFieldsResponseListener()");
        listener.fragment.fields = response.getCareerFieldList();
        listener.fragment.markSelectedSubFields();
        listener.fragment.updateHasSelectedField();
        // This is read after updateHasSelectedField has run, so the next button reflects the list
        // that just arrived.
        listener.fragment.binding.nextButton.setVisibility(listener.fragment.hasSelectedField ? View.VISIBLE : View.GONE);

        // The first response builds the views through setupViews. Later responses reuse the
        // existing adapter and give it the fragment's current view states, fields and items.
        if (listener.fragment.adapter == null)
        {
            listener.fragment.setupViews();
        }
        else
        {
            listener.fragment.adapter.updateData(listener.fragment.viewStates, listener.fragment.fields, listener.fragment.items, listener.fragment);
        }

        // An empty list still shows the empty state, even after the adapter has been updated.
        if (listener.fragment.fields.isEmpty())
        {
            listener.fragment.showEmpty();
        }
        else
        {
            listener.fragment.showContent();
        }
    }
}
