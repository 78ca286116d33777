/*
 * Robolectric tests that FontTextView and FloatingActionButton take their custom XML attributes
 * from attribute sets built in code. The context wraps the app theme, and the config swaps in a
 * plain Application, so the app's own Application class is not created. Results are checked
 * against TypefaceCache and the fab_size_menu dimension.
 */
package com.zalvidex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.util.TypefaceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FontViewAttrsTest {

    /**
     * The views read their styled attributes through this context, so the app theme must be
     * applied for theme-dependent values to resolve.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BetterCompany);

    @Test
    public void fontTextViewTakesTheFontItsAttrNames() {
        FontTextView view = new FontTextView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.fontType, "1").build());

        // assertSame requires the very instance TypefaceCache holds for key 1, and the second
        // check shows it differs from the one for key 0.
        assertSame(TypefaceCache.getTypeface(context, 1), view.getTypeface());
        assertNotSame(TypefaceCache.getTypeface(context, 0), view.getTypeface());
    }

    @Test
    public void floatingActionButtonReadsIconSizeTitleAndStroke() {
        FloatingActionButton button = new FloatingActionButton(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fab_icon, "@drawable/btn_star_active")
                .addAttribute(R.attr.fab_size, "2")
                .addAttribute(R.attr.fab_title, "Menu")
                .addAttribute(R.attr.fab_stroke_visible, "false")
                .build());
        // Both measure specs are UNSPECIFIED with size 0, so the measured width comes from the
        // view itself; with size 2 it is expected to match the fab_size_menu dimension.
        button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        assertEquals(2, button.getSize());
        assertEquals("Menu", button.getTitle());
        assertFalse(button.strokeVisible);
        assertNotNull(button.getDrawable());
        assertEquals((int) context.getResources().getDimension(R.dimen.fab_size_menu),
                button.getMeasuredWidth());
    }
}
