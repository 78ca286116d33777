// Stand-in for the Branch deep-link SDK's Branch class. It
// reads the link from the launching intent's data itself; there is no Branch service behind it.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    private static Branch instance;

    /** The shared instance. */
    public static Branch getAutoInstance(Context context) {
        return getInstance(context);
    }

    /** The shared instance. */
    public static synchronized Branch getInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /**
     * Answers the listener once, on the main thread, with the link's query
     * parameters (empty when the app was opened without a link) and no error. A name with a dot
     * names a member of an object: target.cnv=… arrives as target: {cnv: …}.
     */
    public boolean initSession(final BranchReferralInitListener listener, Uri data, Activity activity) {
        final JSONObject params = new JSONObject();
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                try {
                    int dot = name.indexOf('.');
                    if (dot > 0) {
                        JSONObject object = params.optJSONObject(name.substring(0, dot));
                        if (object == null) {
                            object = new JSONObject();
                            params.put(name.substring(0, dot), object);
                        }
                        object.put(name.substring(dot + 1), data.getQueryParameter(name));
                    } else {
                        params.put(name, data.getQueryParameter(name));
                    }
                } catch (JSONException ignored) {
                    // names are never null
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFinished(params, null);
            }
        });
        return true;
    }

    /** The session-init listener: the link's parameters, and an error or null. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
