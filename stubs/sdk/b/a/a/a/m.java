// Stand-in for a third-party RecyclerView item animator, under the name the app's code uses: the
// support library's default animator.
package b.a.a.a;

import android.support.v7.widget.DefaultItemAnimator;

public class m extends DefaultItemAnimator {
}
