// Stand-in for the Branch deep-link SDK's session-init listener, under the name the app's code uses.
package a.a.a;

import org.json.JSONObject;

public interface q {

    /** onInitFinished: the link's parameters, and an error or null. */
    void a(JSONObject referringParams, x error);
}
