/*
 * On click, scrolls the comment list to its last item after a 200 ms delay, but only when the
 * comment adapter already exists.
 */
package com.zalvidex.fragment;

import android.os.Handler;
import android.view.View;

class ScrollToBottomClickListener implements View.OnClickListener {

  protected final PrivateConversationFragment fragment;

  public ScrollToBottomClickListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {

    if (fragment.commentAdapter != null) {
      // A Handler built this way uses the calling thread's Looper, so the scroll task runs on the
      // same UI thread that handled the click.
      Handler handler = new Handler();
      handler.postDelayed(new ScrollToBottomTask(this),200);
    }
  }
}
