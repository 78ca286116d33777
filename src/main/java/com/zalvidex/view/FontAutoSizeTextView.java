/*
 * A text view that takes a typeface from TypefaceCache, keyed by the first FontTextView attribute,
 * and shrinks its text to fit its box. An AutofitLayoutListener is given this view on every layout
 * change, and autofit2 is package-visible for it. autofit2 measures the text at maxTextSize. If it
 * is too tall, getAutofitTextSize2 steps the size down until it fits, and the result is raised to
 * at least minTextSize.
 */
package com.zalvidex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zalvidex.R;
import com.zalvidex.util.Logger;
import com.zalvidex.util.TypefaceCache;

public class FontAutoSizeTextView extends AppCompatTextView {
	
	public static final String TAG = FontAutoSizeTextView.class.getSimpleName();
	
	/**
	 * Both are pixel sizes, because autofit2 applies the result with COMPLEX_UNIT_PX.
	 */
	private float minTextSize = 20;
	private float maxTextSize = 200;
	
	//adjust step size for text size
	private float stepSize = 2;
	
	/**
	 * A scratch paint reused for measuring, so trial sizes never change the view's own paint.
	 */
	private TextPaint paint;

	public FontAutoSizeTextView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public FontAutoSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public FontAutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		int fontToSet = 0;

		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0);
			fontToSet = typedArray.getInt(0, 0);
			typedArray.recycle();
		}

		Typeface tf = TypefaceCache.getTypeface(context, fontToSet);
		setTypeface(tf);
		
		this.paint = new TextPaint();
		
		this.addOnLayoutChangeListener(new AutofitLayoutListener(this));
	}

	/**
	 * Re size the font so the specified text fits in the text box
	 * assuming the text box is the specified width.
	 */
	final void autofit2() {

		Logger.logEvent(TAG, "autofit()");
		
		// Subtracts a further 10 px beyond the padding, which leaves some slack on each line.
		int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight() - 10;
		int targetHeight = getHeight() - getPaddingTop() - getPaddingBottom();

		// Before the first layout the size is 0, so nothing is measured.
		if (targetWidth <= 0 || targetHeight <= 0) return;

		CharSequence text = getText();

		// Get the transformation method of this TextView
		TransformationMethod method = getTransformationMethod();
		if (method != null) {
			// Transform the text (e.g. to all Uppercase or password style)
			text = method.getTransformation(text, this);
		}

		float textSize = maxTextSize;

		// Copies the view's paint, so typeface and style match, and then overrides only the size.
		paint.set(getPaint());
		paint.setTextSize(textSize);
				
		// StaticLayout wraps at targetWidth, so its height grows with the number of lines, with no
		// extra spacing.
		StaticLayout layout = new StaticLayout(text, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
		
		int actualHeight = layout.getHeight();
		
		
		Logger.logEvent(TAG, "getAutofitTextSize(): " + 
				"actualHeight: " + actualHeight + ", " + 
				"targetHeight: " + targetHeight + ", " +
				"height: " + textSize);
		
		// If the text already fits at 200, it stays at 200.
		if (actualHeight > targetHeight)
			textSize = getAutofitTextSize2(text, targetWidth, targetHeight, textSize);

		// For example, if the search reaches 18 before the text fits, 18 is raised to 20, and the
		// text may still overflow.
		if (textSize < minTextSize) {
			textSize = minTextSize;
		}
		
		Logger.logEvent(TAG, "new size: " + textSize);
		
		setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

	}

	/**
	 * Recursive: each call tries stepSize below the given size and returns the first size that
	 * fits. For example, 200 too tall tries 198, then 196, and so on, up to about 100 calls.
	 */
	private float getAutofitTextSize2(CharSequence text, float targetWidth, int targetHeight, float textSize) {
		
		float minTextSize = textSize - stepSize;
		
		// A size of zero or less is returned as it is, and the caller clamps it to minTextSize.
		if (minTextSize <= 0)
			return minTextSize;
		
		paint.setTextSize(minTextSize);
		
		StaticLayout layout = new StaticLayout(text, paint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
		
		int actualHeight = layout.getHeight();
		
		Logger.logEvent(TAG, "getAutofitTextSize(): " + 
				"actualHeight: " + actualHeight + ", " + 
				"targetHeight: " + targetHeight + ", " +
				"height: " + textSize);

		if (actualHeight > targetHeight)
			return getAutofitTextSize2(text, targetWidth, targetHeight, minTextSize);
		else
			return minTextSize;

	}
}
