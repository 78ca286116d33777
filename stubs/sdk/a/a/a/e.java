// Stand-in for the Branch deep-link SDK's Branch class, under the name the app's code uses. It
// reads the link from the launching intent's data itself; there is no Branch service behind it.
package a.a.a;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class e {

    private static e instance;

    /** getAutoInstance: the shared instance. */
    public static e c(Context context) {
        return a(context);
    }

    /** getInstance: the shared instance. */
    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    /**
     * initSession: answers the listener once, on the main thread, with the link's query
     * parameters (empty when the app was opened without a link) and no error. A name with a dot
     * names a member of an object: target.cnv=… arrives as target: {cnv: …}.
     */
    public boolean a(final q listener, Uri data, Activity activity) {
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
                listener.a(params, null);
            }
        });
        return true;
    }
}
