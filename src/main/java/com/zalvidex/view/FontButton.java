/*
 * A button that applies a typeface from TypefaceCache, chosen by the first FontButton attribute,
 * which defaults to 0.
 */
package com.zalvidex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.zalvidex.R;
import com.zalvidex.util.TypefaceCache;

public class FontButton extends AppCompatButton {

	public FontButton(Context context) {
		super(context);
		init(context, null, 0);
	}

	public FontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public FontButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		int fontToSet = 0;

		// Returns before reading attributes, so the layout editor preview keeps the default
		// typeface.
		if (isInEditMode()) return;

		if (attrs != null) {
			// Reads the FontButton styleable rather than FontTextView, with defStyle as the
			// default style attribute.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontButton, defStyle, 0);
			fontToSet = typedArray.getInt(0, 0);
			typedArray.recycle();
		}

		Typeface tf = TypefaceCache.getTypeface(context, fontToSet);
		setTypeface(tf);
	}

}
