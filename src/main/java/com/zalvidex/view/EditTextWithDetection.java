/*
 * An edit field built on FontEditText that holds a DismissListener and replaces each input
 * connection with a DeleteAwareInputConnection. That wrapper is given this view, so it can read
 * the package-visible keyDetection field.
 */
package com.zalvidex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class EditTextWithDetection extends FontEditText {

	static final String TAG = EditTextWithDetection.class.getSimpleName();

	/**
	 * Stays null until setKeyDetection is called.
	 */
	DismissListener keyDetection;

	public EditTextWithDetection(Context context) {
		super(context);
	}

	public EditTextWithDetection(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextWithDetection(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setKeyDetection(DismissListener dismissListener) {
		this.keyDetection = dismissListener;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
	    // This runs each time an input method connects, so every new connection is wrapped around
	    // the one the superclass builds.
	    return new DeleteAwareInputConnection(this, super.onCreateInputConnection(outAttrs), true);
	}
	
}
