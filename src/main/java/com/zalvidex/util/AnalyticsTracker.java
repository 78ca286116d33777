package com.zalvidex.util;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands analytics events to Mixpanel. Each event is named after what was seen or touched, and its
 * properties say how: "action" is "view" for a screen or dialog shown, "hit" for a tap,
 * "long-press" or "typing". The properties object passed in may be null.
 */
public final class AnalyticsTracker {

    private static final String TOKEN = "YOUR_MIXPANEL_TOKEN";

    private AnalyticsTracker() {
    }

    public static void trackView(Context context, String name, JSONObject properties) {
        track(context, "view", name, properties);
    }

    public static void trackScreen(Context context, String name, JSONObject properties) {
        trackView(context, name, properties);
    }

    public static void logView(Context context, String name, JSONObject properties) {
        trackView(context, name, properties);
    }

    public static void trackHit(Context context, String name, JSONObject properties) {
        track(context, "hit", name, properties);
    }

    public static void trackEvent(Context context, String name, JSONObject properties) {
        trackHit(context, name, properties);
    }

    public static void trackLongPressEvent(Context context, String name, JSONObject properties) {
        track(context, "long-press", name, properties);
    }

    public static void trackTyping(Context context, String name, JSONObject properties) {
        track(context, "typing", name, properties);
    }

    /**
     * Later events are counted for this handle token and carry the device id.
     */
    public static void registerUser(Context context, String handleToken, String deviceId) {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, TOKEN);
        mixpanel.identify(handleToken);
        register(mixpanel, "device-id", deviceId);
    }

    public static void setOriginCode(Context context, String originCode) {
        register(MixpanelAPI.getInstance(context, TOKEN), "origin-code", originCode);
    }

    public static void setPlatform(Context context) {
        register(MixpanelAPI.getInstance(context, TOKEN), "platform", "android");
    }

    private static void track(Context context, String action, String name, JSONObject properties) {
        if (properties == null) {
            properties = new JSONObject();
        }
        try {
            properties.put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixpanelAPI.getInstance(context, TOKEN).track(name, properties);
    }

    private static void register(MixpanelAPI mixpanel, String key, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mixpanel.registerSuperProperties(properties);
    }
}
