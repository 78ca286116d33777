// Stand-in for the Fabric crash-reporting host, under the name the app's code uses. It takes the
// kits it is given and reports nothing.
package a.b.a.a;

import android.content.Context;

public class f {

    /** with: starts the given kits. */
    public static f a(Context context, Object... kits) {
        return new f();
    }
}
