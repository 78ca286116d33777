package com.zalvidex.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Small helpers for the soft keyboard, input checks and the screens' action bars.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Only an activity has a window to take the keyboard from; other contexts are ignored.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view == null) {
                view = ((Activity) context).getWindow().getDecorView();
            }
            InputMethodManager manager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardAndFinish(Context context) {
        hideKeyboard(context);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        InputMethodManager manager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Leading and trailing spaces do not count.
     */
    public static boolean isTooShort(EditText editText, int minLength) {
        return editText.getText().toString().trim().length() < minLength;
    }

    public static boolean isValidEmail(CharSequence text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * Shows the title with an up arrow that leads back. A null action bar is ignored.
     */
    public static void setUpActionBar(Activity activity, ActionBar actionBar, String title) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    public static void setupBackActionBar(Activity activity, ActionBar actionBar, String title) {
        setUpActionBar(activity, actionBar, title);
    }

    /**
     * Like setUpActionBar, and also shows the logo the toolbar was given (an avatar).
     */
    public static void setupLogoActionBar(Activity activity, ActionBar actionBar, String title) {
        setUpActionBar(activity, actionBar, title);
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(true);
        }
    }

    /**
     * Puts "a" or "an" before a job title, e.g. "an Engineer", "a Nurse".
     */
    public static String withIndefiniteArticle(Context context, String title) {
        String trimmed = title.trim();
        if (!trimmed.isEmpty() && "aeiouAEIOU".indexOf(trimmed.charAt(0)) >= 0) {
            return "an " + trimmed;
        }
        return "a " + trimmed;
    }
}
