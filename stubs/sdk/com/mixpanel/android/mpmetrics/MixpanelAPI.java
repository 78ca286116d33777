// Stand-in for the Mixpanel analytics client. It takes events and properties and sends nothing.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

public class MixpanelAPI {

    private static MixpanelAPI instance;

    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        if (instance == null) {
            instance = new MixpanelAPI();
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void identify(String distinctId) {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void flush() {
    }
}
