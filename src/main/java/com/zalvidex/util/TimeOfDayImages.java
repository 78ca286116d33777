/*
 * Picks a period of the day from the current hour in the device's default time zone. It then shows
 * the matching background image, plain or blurred, in an ImageView.
 */
package com.zalvidex.util;

import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.action.DayPeriod;

import java.util.Calendar;

public class TimeOfDayImages {

    /**
     * Hours 5–11 are morning, 12–16 afternoon and 17–20 evening. Example: hour 4 fails every test,
     * the last one included, and yields NIGHT, as do hours 21–23.
     */
    public static DayPeriod currentTimeOfDay() {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (currentHour >= 5 && currentHour < 12) return DayPeriod.MORNING;
        if (currentHour >= 12 && currentHour < 17) return DayPeriod.AFTERNOON;
        if (currentHour >=17 && currentHour < 21) return DayPeriod.EVENING;
        if (currentHour < 21 && currentHour >= 5) return DayPeriod.MORNING;
        else return DayPeriod.NIGHT;
    }

    public static void applyTimeOfDayBackground(ImageView view) {
        switch (currentTimeOfDay()) {
            case MORNING:
                view.setImageResource(R.drawable.bg_morning);
                break;
            case AFTERNOON:
                view.setImageResource(R.drawable.bg_afternoon);
                break;
            // Evening reuses the night image, so evening and night look the same.
            case EVENING:
                view.setImageResource(R.drawable.bg_night);
                break;
            case NIGHT:
                view.setImageResource(R.drawable.bg_night);
                break;
        }
    }

    public static void applyBlurredBackground(ImageView view) {
        switch (currentTimeOfDay()) {
            case MORNING:
                view.setImageResource(R.drawable.bg_morning_blur);
                break;
            case AFTERNOON:
                view.setImageResource(R.drawable.bg_afternoon_blur);
                break;
            case EVENING:
                // Same mapping as applyTimeOfDayBackground, using the blurred variants.
                view.setImageResource(R.drawable.bg_night_blur);
                break;
            case NIGHT:
                view.setImageResource(R.drawable.bg_night_blur);
                break;
        }
    }
}
