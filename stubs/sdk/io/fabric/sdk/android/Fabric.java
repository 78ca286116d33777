// Stand-in for the Fabric crash-reporting host. It takes the kits it is given and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /** Starts the given kits. */
    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
