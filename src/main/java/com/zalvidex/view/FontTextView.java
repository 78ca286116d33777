/*
 * Text view whose typeface comes from TypefaceCache, picked by an integer font code. Each
 * constructor resolves the code from the FontTextView styleable, defaulting to 0. setTypeface(int)
 * lets code switch to another code later through the same cache.
 */
package com.zalvidex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zalvidex.R;
import com.zalvidex.util.TypefaceCache;

public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
        applyFontAttributes(context, null, 0);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(context, attrs, 0);

    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontAttributes(context, attrs, defStyle);
    }

    public void setTypeface(int typeface) {
        Typeface tym = TypefaceCache.getTypeface(getContext(), typeface);
        this.setTypeface(tym);
    }

    private void applyFontAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Skipped in the layout editor's edit mode. The TypedArray is recycled as soon as index 0
        // is read, and a null attribute set keeps font 0.
        if(!isInEditMode()) {
            int font = 0;
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0);
                font = a.getInt(0, 0);
                a.recycle();
            }
            Typeface tym = TypefaceCache.getTypeface(context, font);
            this.setTypeface(tym);
        }
    }
}
