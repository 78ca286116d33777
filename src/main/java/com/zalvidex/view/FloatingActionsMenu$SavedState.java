/*
 * Carries the menu's expanded flag through instance-state saving. The flag is written as an int
 * after the superclass state and read back in that same order by the Parcel constructor.
 */
package com.zalvidex.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class FloatingActionsMenu$SavedState extends View.BaseSavedState {

		public boolean expanded;
		public static final Parcelable.Creator<FloatingActionsMenu$SavedState> CREATOR = new SavedStateCreator();

		public FloatingActionsMenu$SavedState(Parcelable parcelable) {
			super(parcelable);
		}

		FloatingActionsMenu$SavedState(Parcel in) {
			super(in);
			// Any stored value other than 1 reads back as collapsed.
			expanded = in.readInt() == 1;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(expanded ? 1 : 0);
		}
	}
