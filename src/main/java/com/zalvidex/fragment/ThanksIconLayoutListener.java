/*
 * On the next layout of the comments list, finds the thanks icon in the row at position 0 and
 * measures its screen position and size. It then opens the overlay activity for a thanks compose
 * anchored there and sets the thanks tooltip preference to true.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.R;
import com.zalvidex.activity.OverlayActivity;
import com.zalvidex.entity.SourceViewEntity;
import com.zalvidex.action.ComposeType;
import com.zalvidex.util.AppPreferences;

class ThanksIconLayoutListener implements View.OnLayoutChangeListener {
    final CommentFragment fragment;
    final AppPreferences helper;

    ThanksIconLayoutListener(CommentFragment fragment, AppPreferences helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so it runs only once, on the first layout after it was added.
        fragment.binding.commentsRecycler.removeOnLayoutChangeListener(this);
        // Relies on position 0 being laid out, since findViewByPosition returns null otherwise.
        View viewThumb = fragment.binding.commentsRecycler.getLayoutManager().findViewByPosition(0);
        View view = viewThumb.findViewById(R.id.view_conversation_item_thanks_icon);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // x and y are screen coordinates in pixels from getLocationOnScreen, paired with the
        // icon's width and height.
        SourceViewEntity source = new SourceViewEntity(location[0], location[1], view.getWidth(), view.getHeight());
        fragment.startActivity(OverlayActivity.createIntent(fragment.getActivity(), ComposeType.THANKS, source));
        helper.setThanksTooltip(true);
    }
}
