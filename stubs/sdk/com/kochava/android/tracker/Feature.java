// Stand-in for the Kochava attribution tracker. It takes its settings and sends nothing.
package com.kochava.android.tracker;

import android.content.Context;

import java.util.HashMap;

public class Feature {

    /** One of the tracker's two static debug-log switches. */
    public static void enableDebug(boolean enabled) {
    }

    /** The other static debug-log switch. */
    public static void setErrorDebug(boolean enabled) {
    }

    public Feature(Context context, HashMap<String, Object> settings) {
    }
}
