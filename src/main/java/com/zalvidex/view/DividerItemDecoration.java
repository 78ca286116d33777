/*
 * Reserves space before every item except the first in getItemOffsets, then paints the drawable
 * into that gap in onDrawOver, so dividers are drawn over item content. Both passes read the
 * orientation from the layout manager. The gap is the drawable's intrinsic height for vertical
 * lists and its width for horizontal ones. A null drawable leaves only the superclass behavior.
 */
package com.zalvidex.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A {@link RecyclerView.ItemDecoration} that draws a divider between the items of a
 * {@link LinearLayoutManager}, in either orientation.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    /**
     * When true, onDrawOver also paints a divider above the first visible child, although
     * getItemOffsets reserves no space for it.
     */
    private boolean drawFirstDivider = false;
    private boolean drawLastDivider = false;

    public DividerItemDecoration(Drawable drawable) {
        divider = drawable;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider == null) {
            return;
        }
        // Layout position 0, the first item, and -1 (no position) get no offset.
        if (parent.getChildLayoutPosition(view) < 1) {
            return;
        }
        if (getOrientation2(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        // For vertical lists left and right stay fixed at the padded width; for horizontal lists
        // top and bottom do. The other pair is recomputed for each child.
        int left = 0, right = 0, top = 0, bottom = 0, size;
        int orientation = getOrientation2(parent);
        int childCount = parent.getChildCount();

        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else { //horizontal
            size = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // Counts visible children, not adapter positions, so the gap before whichever child is
        // first on screen is skipped.
        for (int i = drawFirstDivider ? 0 : 1; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // Fills the size pixels just above the child's top margin; e.g. top 200, topMargin
                // 8 and size 2 give 190 to 192.
                top = child.getTop() - params.topMargin - size;
                bottom = top + size;
            } else { //horizontal
                left = child.getLeft() - params.leftMargin - size;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        // The childCount check keeps getChildAt(childCount - 1) from running on an empty list.
        if (drawLastDivider && childCount > 0) {
            // Draw last divider
            View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            } else { // horizontal
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Any other layout manager, or none, throws IllegalStateException; subclasses of
     * LinearLayoutManager pass.
     */
    private int getOrientation2(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException(getClass().getSimpleName() + " can only be used with a "
                    + LinearLayoutManager.class.getSimpleName());
        }
    }
}
