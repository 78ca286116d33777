/*
 * Parcelable.Creator for FloatingActionsMenu$SavedState: createFromParcel hands the parcel to the
 * state's own constructor, and newArray returns a typed array of the requested size.
 */
package com.zalvidex.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a FloatingActionsMenu$SavedState from its parcel.
 */
class SavedStateCreator implements Parcelable.Creator<FloatingActionsMenu$SavedState> {

    @Override
    public FloatingActionsMenu$SavedState createFromParcel(Parcel in) {
        return new FloatingActionsMenu$SavedState(in);
    }

    @Override
    public FloatingActionsMenu$SavedState[] newArray(int size) {
        return new FloatingActionsMenu$SavedState[size];
    }
}
