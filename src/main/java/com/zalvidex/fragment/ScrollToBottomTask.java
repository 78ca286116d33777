/*
 * Scrolls the fragment's recycler view to the last adapter position; with 3 items, that is
 * position 2.
 */
package com.zalvidex.fragment;

class ScrollToBottomTask implements Runnable {

  private final ScrollToBottomClickListener listener;

  public ScrollToBottomTask(ScrollToBottomClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.fragment.getRecyclerView().scrollToPosition(listener.fragment.commentAdapter.getItemCount() - 1);
  }

}
