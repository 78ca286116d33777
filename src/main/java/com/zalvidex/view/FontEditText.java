/*
 * Edit text whose typeface comes from TypefaceCache by an integer font code. Each constructor
 * reads the code from the FontEditText styleable, and it defaults to 0 when the attribute is
 * absent or no attributes are given.
 */
package com.zalvidex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.zalvidex.R;
import com.zalvidex.util.TypefaceCache;

public class FontEditText extends AppCompatEditText {
    public FontEditText(Context context) {
        super(context);
        applyFontAttributes(context, null, 0);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(context, attrs, 0);

    }

    public FontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontAttributes(context, attrs, defStyle);
    }

    private void applyFontAttributes(Context context, AttributeSet attrs, int defStyle) {
        // In the layout editor's edit mode the typeface is left alone. Otherwise index 0 is read
        // and the TypedArray is recycled before the cache lookup.
        if(!isInEditMode()) {
            int font = 0;
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontEditText, defStyle, 0);
                font = a.getInt(0, 0);
                a.recycle();
            }
            Typeface tym = TypefaceCache.getTypeface(context, font);
            this.setTypeface(tym);
        }
    }
}
