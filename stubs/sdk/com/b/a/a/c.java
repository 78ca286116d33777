// Stand-in for the Kochava attribution tracker, under the name the app's code uses. It takes its
// settings and sends nothing.
package com.b.a.a;

import android.content.Context;

import java.util.HashMap;

public class c {

    /** One of the tracker's two static debug-log switches. */
    public static void a(boolean enabled) {
    }

    /** The other static debug-log switch. */
    public static void b(boolean enabled) {
    }

    public c(Context context, HashMap<String, Object> settings) {
    }
}
