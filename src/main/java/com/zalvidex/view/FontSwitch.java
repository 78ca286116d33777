/*
 * Switch whose typeface comes from TypefaceCache by an integer font code. Each constructor reads
 * the code from the FontTextView styleable, and it defaults to 0 when absent.
 */
package com.zalvidex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.zalvidex.R;
import com.zalvidex.util.TypefaceCache;

public class FontSwitch extends SwitchCompat {
    public FontSwitch(Context context) {
        super(context);
        applyFontAttributes(context, null, 0);
    }

    public FontSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(context, attrs, 0);

    }

    public FontSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontAttributes(context, attrs, defStyle);
    }

    private void applyFontAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Does nothing in the layout editor's edit mode. Otherwise index 0 is read with default 0,
        // and the TypedArray is recycled before the cache lookup.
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
