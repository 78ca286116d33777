/*
 * An AutoCompleteTextView that applies a typeface from TypefaceCache, chosen by the first
 * FontTextView attribute, which defaults to 0.
 */
package com.zalvidex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.zalvidex.R;
import com.zalvidex.util.TypefaceCache;

public class FontAutocompleteTextView extends AutoCompleteTextView {

	public FontAutocompleteTextView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public FontAutocompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public FontAutocompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		int fontToSet = 0;

		// Returns before reading attributes, so the layout editor preview keeps the platform
		// typeface.
		if (isInEditMode())
			return;
		
		if (attrs != null) {
			// defStyle is passed as the default style attribute, so a theme style can supply the
			// font too.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0);
			fontToSet = typedArray.getInt(0, 0);
			typedArray.recycle();
		}

		Typeface tf = TypefaceCache.getTypeface(context, fontToSet);
		setTypeface(tf);
	}

}
