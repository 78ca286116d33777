/*
 * Adds request headers to the caller's map in place and returns that same map.
 */
package com.zalvidex.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zalvidex.action.AppState;

import java.util.Map;

public class RequestHeaders {

    /**
     * Generates request headers
     *
     * @param context
     * @param headers
     * @return request header map
     */
    public static Map<String, String> addHeaders(Context context, Map<String, String> headers) {
        // With a null context, no header is added and the map comes back unchanged.
        if (context != null) {
            try {
                String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                String deviceType = Build.MODEL;
                String osVersion = Build.VERSION.RELEASE;
                // Joins the package name, version name, device model, OS release and the fixed
                // word "android" with slashes.
                String userAgent = context.getPackageName()
                        + "/" + appVersion
                        + "/" + deviceType
                        + "/" + osVersion
                        + "/" + "android";
                headers.put("User-Agent", userAgent);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, User-Agent is left out, but the state header is
                // still added.
                e.printStackTrace();
            }

            AppState state;
            if (AppLifecycle.getInstance(context).isBackground()) {
                state = AppState.BACKGROUND;
            } else {
                state = AppState.FOREGROUND;
            }
            // The value is the enum's toString, BACKGROUND or FOREGROUND unless AppState overrides
            // it.
            headers.put("state", state.toString());
        }

        return headers;
    }
}
