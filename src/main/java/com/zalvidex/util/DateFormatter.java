/*
 * Converts between Date and text using one of two patterns chosen by DateFormatType. One is a
 * fixed API timestamp layout; the other is the device's localized time format, taken from the
 * application instance. A null input returns null, and so does a failed parse, after its stack
 * trace is printed.
 */
package com.zalvidex.util;

import android.text.format.DateFormat;

import com.zalvidex.BetterCompanyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {

    public static String formatDate(Date date, DateFormatType type, TimeZone timeZone) {
        String result = null;
        String pattern = "";
        String localizedTimePattern = ((SimpleDateFormat)DateFormat.getTimeFormat(BetterCompanyApplication.getInstance())).toLocalizedPattern();

        // The 'Z' is quoted, so it is written and expected as a literal letter. The offset
        // actually used is the timeZone argument, or the device default when that argument is
        // null.
        pattern = type== DateFormatType.API_DATE ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : pattern;
        pattern = type== DateFormatType.TIME ? localizedTimePattern : pattern;
        if (date != null) {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            if (timeZone != null) formatter.setTimeZone(timeZone);
            result = formatter.format(date);
        }

        return result;
    }

    public static Date parseDate(String str, DateFormatType type, TimeZone timeZone) {
        Date result = null;
        String pattern = "";

        pattern = type== DateFormatType.API_DATE ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : pattern;
        pattern = type== DateFormatType.TIME ? ((SimpleDateFormat)DateFormat.getTimeFormat(BetterCompanyApplication.getInstance())).toLocalizedPattern() : pattern;
        if (str != null) {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            if (timeZone != null) formatter.setTimeZone(timeZone);
            try {
                result = formatter.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
