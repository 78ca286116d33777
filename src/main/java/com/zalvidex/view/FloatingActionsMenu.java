/*
 * A view group that holds a main FloatingActionButton, built from its own attributes, together
 * with the inflated action buttons. Each action button may have a TextView label, linked to it
 * through the fab_label tag. A click on the main button goes to a ToggleClickListener that is
 * given this menu. expand and collapse flip the expanded flag, switch the MultiTouchDelegate on or
 * off and start the animator sets. onMeasure sums the sizes of the children along the expand
 * direction. onLayout stacks the buttons outward from the main button, sets each child's collapsed
 * or expanded translation and alpha, stores those translations in its FabLayoutParams, and
 * registers a touch area over each button and its label. onFinishInflate has to run before
 * measuring, because it sets childCount and creates the labels.
 */
package com.zalvidex.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.zalvidex.R;

public class FloatingActionsMenu extends ViewGroup {
	private static final String TAG = FloatingActionsMenu.class.getSimpleName();

	static Interpolator overshootInterpolator = new OvershootInterpolator();
	static Interpolator decelerateInterpolator3 = new DecelerateInterpolator(3f);
	static Interpolator decelerateInterpolator = new DecelerateInterpolator();

	/**
	 * Set in readAttributes as the spacing dimension minus the shadow radius and shadow offset,
	 * truncated to an int; for example 16 - 3 - 1 gives 12. It is the gap between buttons, and
	 * half of it extends each touch area above and below its button.
	 */
	private int buttonSpacing;
	/**
	 * In pixels. In vertical mode it is the gap between a button and its label; in horizontal mode
	 * getChildWidth adds it to every child's width.
	 */
	private int labelsMargin;
	// 0 places the labels on the left of the buttons
	private int labelsPosition;
	/**
	 * A style resource id; 0 means createLabels is never called.
	 */
	private int labelStyle;
	private int mainButtonBackgroundRes;

	/**
	 * Both maxima are reset and recomputed in each onMeasure and then read by onLayout, so layout
	 * relies on a measure pass having run first.
	 */
	private int maxChildHeight;
	private int maxChildWidth;
	/**
	 * Snapshot taken in onFinishInflate before createLabels appends the labels. It therefore
	 * counts the main button and the inflated buttons, and indices 0 to childCount-1 cover only
	 * buttons.
	 */
	private int childCount;
	/**
	 * Passed to mainButton.setSize, which throws unless the value is 0, 1 or 2.
	 */
	private int fabSize;
	// 0 up, 1 down, 2 left, 3 right
	int expandDirection;
	private boolean expanded;
	AnimatorSet expandAnimatorSet = new AnimatorSet().setDuration(300);
	AnimatorSet collapseAnimatorSet = new AnimatorSet().setDuration(300);
	private MenuUpdateListener listener;

	private FloatingActionButton mainButton;

	/**
	 * Created in readAttributes; its enabled state follows expanded in expand, collapse and
	 * onRestoreInstanceState.
	 */
	private MultiTouchDelegate touchDelegateGroup;

	public FloatingActionsMenu(Context context) {
		this(context, null);
	}

	public FloatingActionsMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public FloatingActionsMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public void setOnFloatingActionsMenuUpdateListener(MenuUpdateListener listener) {
		this.listener = listener;
	}

	public void setAvatarBackground(Drawable drawable){
		// mainButton is never null here, because every constructor creates it through
		// readAttributes.
		mainButton.setImageDrawable(drawable);
	}

    @Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Every child inflated from XML gets FabLayoutParams, which onLayout relies on when it
		// casts a child's params.
		return new FabLayoutParams(this, super.generateLayoutParams(attrs));
	}

	public void collapse() {
		// Does nothing when already collapsed, so repeated calls are harmless.
		if (expanded) {
			expanded = false;
			touchDelegateGroup.setEnabled(false);
			
			// Unlike expand, collapse does not call the MenuUpdateListener directly; the
			// CollapseAnimatorListener is given this menu, and notifyMenuCollapsed is the
			// package-visible hook that reports collapse.
			collapseAnimatorSet.addListener(new CollapseAnimatorListener(this));
			collapseAnimatorSet.start();
			expandAnimatorSet.cancel();
		}
	}

	public void toggle() {
		if (expanded)
			collapse();
		else
			expand();
	}

	public void expand() {

		if (!expanded) {

			expanded = true;
			touchDelegateGroup.setEnabled(true);
			// The collapse animation is cancelled before the expand animation starts, so the two
			// sets never drive the children at the same time.
			collapseAnimatorSet.cancel();
			expandAnimatorSet.start();

			if (listener != null)
				listener.onMenuExpanded();

		}
	}

    @Override
	public Parcelable onSaveInstanceState() {
		// Only the expanded flag is saved. On restore no animation is replayed; the next onLayout
		// sets the translations and alpha straight from the flag.
		Parcelable superState = super.onSaveInstanceState();
		FloatingActionsMenu$SavedState savedState = new FloatingActionsMenu$SavedState(superState);
		savedState.expanded = expanded;
		return savedState;
	}

    @Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state instanceof FloatingActionsMenu$SavedState) {
			FloatingActionsMenu$SavedState savedState = (FloatingActionsMenu$SavedState) state;
			expanded = savedState.expanded;
			// The touch delegates are re-enabled to match the restored flag before the superclass
			// restores its own state.
			touchDelegateGroup.setEnabled(expanded);
			super.onRestoreInstanceState(savedState.getSuperState());
		} 
		else 
			super.onRestoreInstanceState(state);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		int height = 0;

		// Labels are children too, so measureChildren measures them, and the loop below can read
		// their measured widths through the tags.
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		maxChildWidth = 0;
		maxChildHeight = 0;
		int maxLabelWidth = 0;

		// Iterates only up to childCount, which covers buttons and leaves out labels.
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);

			if (child.getVisibility() == GONE) {
				continue;
			}

			switch (expandDirection) {
			case 0:
			case 1:
				maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
				height += child.getMeasuredHeight();
				break;
			case 2:
			case 3:
				// In horizontal mode each slot is as wide as the wider of the button and its label
				// plus labelsMargin, and the height is the tallest button-plus-label stack.
				width += getChildWidth(child);
				maxChildHeight = getMaxChildHeight(child, maxChildHeight);
				break;
			}

			if (!isHorizontal()) {
				TextView label = (TextView) child.getTag(R.id.fab_label);
				if (label != null) {
					maxLabelWidth = Math.max(maxLabelWidth, label.getMeasuredWidth());
				}
			}
		}

		if (!isHorizontal()) {
			// For example, a widest button of 56 and a widest label of 80 with a margin of 8 give
			// 56 + 80 + 8 = 144; with no labels the width is just 56.
			width = maxChildWidth + (maxLabelWidth > 0 ? maxLabelWidth + labelsMargin : 0);
		} else {
			height = maxChildHeight + (int) getResources().getDimension(R.dimen.global_spacing_xs);
		}

		switch (expandDirection) {
		case 0:
		case 1:
			// childCount excludes label views, so only gaps between buttons are counted.
			height += buttonSpacing * (childCount - 1);
			// Scaled by 1.2; for example, three 56 px buttons with spacing 10 give 168 + 20 = 188,
			// and 188 * 12 / 10 = 225.
			height = getScaledSpacing(height);
			break;
		case 2:
		case 3:
			width += buttonSpacing * (childCount - 1);
			width = getScaledSpacing(width);
			break;
		}

		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		switch (expandDirection) {
		case 0:
		case 1:
			boolean expandUp = expandDirection == 0;

			if (changed) {
				touchDelegateGroup.clearDelegates();
			}

			// Expanding up puts the main button at the bottom edge; expanding down puts it at the
			// top.
			int addButtonY = expandUp ? b - t - mainButton.getMeasuredHeight() : 0;
			// Ensure mainButton is centered on the line where the buttons should be
			int buttonsHorizontalCenter = labelsPosition == 0
					? r - l - maxChildWidth / 2
					: maxChildWidth / 2;
			int addButtonLeft = buttonsHorizontalCenter - mainButton.getMeasuredWidth() / 2;
			mainButton.layout(addButtonLeft, addButtonY, addButtonLeft + mainButton.getMeasuredWidth(), 
										addButtonY + mainButton.getMeasuredHeight());

			// Labels begin half the widest button plus labelsMargin away from the button centre
			// line. With labelsPosition 0 that x is the labels' right edge.
			int labelsOffset = maxChildWidth / 2 + labelsMargin;
			int labelsXNearButton = labelsPosition == 0
					? buttonsHorizontalCenter - labelsOffset
					: buttonsHorizontalCenter + labelsOffset;

			// The first action button goes one buttonSpacing beyond the main button, in the expand
			// direction.
			int nextY = expandUp ? addButtonY - buttonSpacing :
						addButtonY + mainButton.getMeasuredHeight() + buttonSpacing;

			// The loop runs from the last index, where bringChildToFront moved the main button,
			// which is then skipped. The last inflated button is placed nearest the main button
			// and earlier ones further out.
			for (int i = childCount - 1; i >= 0; i--) {
				View child = getChildAt(i);

				if (child == mainButton || child.getVisibility() == GONE) continue;

				int childX = buttonsHorizontalCenter - child.getMeasuredWidth() / 2;
				int childY = expandUp ? nextY - child.getMeasuredHeight() : nextY;
				child.layout(childX, childY, childX + child.getMeasuredWidth(),childY + child.getMeasuredHeight());

				// The offset that moves the child back onto the main button. For example,
				// expanding up with addButtonY 200 and childY 140 gives 60, a shift 60 px down; 0
				// leaves it at its laid-out slot.
				float collapsedTranslation = addButtonY - childY;
				float expandedTranslation = 0f;

				// Set directly, so the children match the expanded flag after layout even when no
				// animation runs.
				child.setTranslationY(expanded ? expandedTranslation : collapsedTranslation);
				child.setAlpha(expanded ? 1f : 0f);

				FabLayoutParams params = (FabLayoutParams) child.getLayoutParams();
				// The collapse animation runs from 0 to the collapsed offset, and the expand
				// animation runs back from that offset to 0.
				params.collapseTranslation.setFloatValues(0f, collapsedTranslation);
				params.expandTranslation.setFloatValues(collapsedTranslation, expandedTranslation);
				params.setTarget(child);

				View label = (View) child.getTag(R.id.fab_label);
				if (label != null) {
					int labelLeft = labelsPosition == 0
							? labelsXNearButton - label.getMeasuredWidth()
							: labelsXNearButton;
					int labelRight = labelsPosition == 0
							? labelLeft + label.getMeasuredWidth()
							: labelsXNearButton + label.getMeasuredWidth();
					// Centres the label vertically on its button: (button height - label height) /
					// 2 below the button's top.
					int labeTop = (int) (childY + (child.getMeasuredHeight() - label.
					getMeasuredHeight()) / 2);
					label.layout(labelLeft, labeTop, labelRight, labeTop + label.getMeasuredHeight());
					// Covers the button and its label side by side, plus half the spacing above
					// and below, so the areas of neighbouring buttons meet. Delegates are cleared
					// only when changed is true.
					Rect hitRect = new Rect(Math.min(childX, labelLeft),
							childY - buttonSpacing / 2,
							Math.max(childX + child.getMeasuredWidth(), labelRight),
							childY + child.getMeasuredHeight() + buttonSpacing / 2);
					touchDelegateGroup.addDelegate(new TouchDelegate(hitRect, child));

					label.setTranslationY(expanded ? expandedTranslation : collapsedTranslation);
					label.setAlpha(expanded ? 1f : 0f);

					params = (FabLayoutParams) label.getLayoutParams();
					params.collapseTranslation.setFloatValues(0f, collapsedTranslation);
					params.expandTranslation.setFloatValues(collapsedTranslation,
							expandedTranslation);
					params.setTarget(label);
				}

				nextY = expandUp ? childY - buttonSpacing : childY + child.getMeasuredHeight() + buttonSpacing;;
			}
			break;
		case 2:
		case 3:
			boolean expandLeft = expandDirection == 2;

			if (changed) {
				touchDelegateGroup.clearDelegates();
			}

			// Expanding left puts the main button at the right edge; expanding right puts it at
			// the left.
			int addButtonX = expandLeft ? r - l - mainButton.getMeasuredWidth() : 0;
			addButtonY = getMeasuredHeight() / 2 - mainButton.getMeasuredHeight() / 2;
			mainButton.layout(addButtonX, addButtonY, addButtonX + mainButton.getMeasuredWidth(), 
											addButtonY + mainButton.getMeasuredHeight());

			int nextX = expandLeft ? addButtonX - buttonSpacing : addButtonX + mainButton
					.getMeasuredWidth() + buttonSpacing;

			for (int i = childCount - 1; i >= 0; i--) {
				View child = getChildAt(i);

				if (child == mainButton || child.getVisibility() == GONE) continue;

				// Expanding left moves nextX left by the whole slot width before placing the
				// child; expanding right places the child at nextX first.
				nextX = expandLeft ? nextX - getChildWidth(child) : nextX;
				int childX = nextX;
				// Centres the child vertically against the main button.
				int childY = addButtonY + (mainButton.getMeasuredHeight() - child.getMeasuredHeight()) / 2;
				// The box is getChildWidth plus another labelsMargin wide, so it is wider than the
				// measured width.
				child.layout(childX, childY, childX + getChildWidth(child) + labelsMargin, childY
						+ child.getMeasuredHeight());

			    float collapsedTranslation = addButtonX - childX;
				float expandedTranslation = 0f;
				child.setTranslationX(expanded ? expandedTranslation : collapsedTranslation);
				child.setAlpha(expanded ? 1f : 0f);
				FabLayoutParams params = (FabLayoutParams) child.getLayoutParams();
				params.collapseTranslation.setFloatValues(0f, collapsedTranslation);
				params.expandTranslation.setFloatValues(collapsedTranslation, expandedTranslation);
				params.setTarget(child);

				View label = (View) child.getTag(R.id.fab_label);
				if (label != null) {
					int labelLeft;
					// The label is centred under a wider button; for example, a 56 px button, a 40
					// px label, margin 8 and nextX 100 give 8 + 100 + 8 = 116. Otherwise the label
					// starts labelsMargin past nextX.
					if (child.getMeasuredWidth() > label.getMeasuredWidth())
						labelLeft = labelsMargin + nextX + (child.getMeasuredWidth() - label.getMeasuredWidth()) / 2;
					else
						labelLeft = nextX + labelsMargin;

					int labelRight = nextX + getChildWidth(child);
					// Placed below the button at the button height plus the xs spacing, counted
					// from the group's top rather than from childY.
					int labeTop = child.getMeasuredHeight() + (int) getResources().getDimension(R.dimen.global_spacing_xs);
					label.layout(labelLeft, labeTop, labelRight,labeTop + label.getMeasuredHeight());
					// Covers the button and, below it, its label, as one touch area routed to the
					// button.
					Rect hitRect = new Rect(Math.min(labelLeft, childX), childY,labelRight, labeTop + label.getMeasuredHeight());
					touchDelegateGroup.addDelegate(new TouchDelegate(hitRect, child));

					label.setTranslationX(expanded ? expandedTranslation : collapsedTranslation);
					label.setAlpha(expanded ? 1f : 0f);

					params = (FabLayoutParams) label.getLayoutParams();
					params.collapseTranslation.setFloatValues(0f, collapsedTranslation);
					params.expandTranslation.setFloatValues(collapsedTranslation, expandedTranslation);
					params.setTarget(label);
				}

				// Expanding left only subtracts the margin here, because the slot width was
				// already taken off before placing; expanding right advances by the slot width
				// plus the margin.
				nextX = expandLeft ? nextX - labelsMargin  : getChildWidth(child) + nextX + labelsMargin;
			}
			break;
		}
	}

    @Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new FabLayoutParams(this, super.generateDefaultLayoutParams());
	}

    @Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new FabLayoutParams(this, super.generateLayoutParams(p));
	}

    @Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return super.checkLayoutParams(p);
	}

    @Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The main button was added first in the constructor, before the inflated children. Moving
		// it to the last index keeps it on top and lets the layout loops skip it first.
		bringChildToFront(mainButton);
		// Must come before createLabels, so labels added afterwards fall outside childCount.
		childCount = getChildCount();

		if (labelStyle != 0) {
			createLabels();
		}
	}

	// Helpers

	private int getChildWidth(View child) {
		// The wider of the button and its label, plus labelsMargin; for example, a 56 px button
		// and an 80 px label with margin 8 give 88.
		int res = child.getMeasuredWidth() + labelsMargin;
		TextView label = (TextView) child.getTag(R.id.fab_label);
		if (label != null)
			res = Math.max(res, label.getMeasuredWidth() + labelsMargin);
		return res;
	}

	private int getMaxChildHeight(View child, int measuredMax) {
		return Math.max(measuredMax, getChildHeight(child));
	}

	private int getChildHeight(View child) {
		// The button stacked above its label, as horizontal mode lays them out.
		int res = child.getMeasuredHeight();
		TextView label = (TextView) child.getTag(R.id.fab_label);
		if (label != null)
			res += label.getMeasuredHeight();
		return res;
	}

	final void notifyMenuCollapsed() {
		if (listener != null) listener.onMenuCollapsed();
	}

	private boolean isHorizontal() {
		return expandDirection == 2 || expandDirection == 3;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		buttonSpacing = (int) (getResources().getDimension(R.dimen.fab_actions_spacing)
				- getResources().getDimension(R.dimen.fab_shadow_radius)
				- getResources().getDimension(R.dimen.fab_shadow_offset));
		labelsMargin = getResources().getDimensionPixelSize(R.dimen.fab_labels_margin);

		// Created before createMainButton so it exists before any click or layout. It is installed
		// as this view's touch delegate.
		touchDelegateGroup = new MultiTouchDelegate(this);
		setTouchDelegate(touchDelegateGroup);

		TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionsMenu, 0, 0);
		// These are positions in R.styleable.FloatingActionsMenu. expandDirection defaults to
		// 0, which is up.
		fabSize = attr.getInt(1, 0);
		expandDirection = attr.getInt(5, 0);
		labelStyle = attr.getResourceId(3, 0);
		labelsPosition = attr.getInt(4, 0);
		mainButtonBackgroundRes = attr.getResourceId(0, 0);
		attr.recycle();
		createMainButton(context);
	}

	private void createMainButton(Context context) {
		mainButton = new FloatingActionButton(context);
		mainButton.setId(R.id.fab_expand_menu_button);
		mainButton.setSize(fabSize);
		mainButton.setBackground(mainButtonBackgroundRes);
		mainButton.setOnClickListener(new ToggleClickListener(this));

		// Plain superclass params, not FabLayoutParams. onLayout skips the main button before it
		// casts any params, so it never casts these.
		addView(mainButton, super.generateDefaultLayoutParams());
	}

	private int getScaledSpacing(int baseRez){
		return baseRez * 12 / 10;
	}

	private void createLabels() {
		ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), labelStyle);

		for (int i = 0; i < childCount; i++) {
			// Every child below childCount is cast to FloatingActionButton, so each inflated child
			// has to be one or this throws ClassCastException.
			FloatingActionButton fab = (FloatingActionButton) getChildAt(i); String title;
			
			// Skips the main button, buttons without a title and buttons that already have a
			// label, so a repeat call adds no duplicates.
			if (fab == mainButton || (title = fab.getTitle()) == null || fab.getTag(R.id.fab_label) != null)
				continue;

			TextView label = new TextView(contextThemeWrapper);
			label.setTextAppearance(getContext(), labelStyle);
			label.setText(fab.getTitle());
			// addView without params uses generateDefaultLayoutParams, so the label gets
			// FabLayoutParams for onLayout to animate.
			addView(label);
			// The tag is how onMeasure, onLayout and FloatingActionButton's setTitle and
			// setVisibility find the label.
			fab.setTag(R.id.fab_label, label);
		}
	}


}
