package com.zalvidex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvidex.R;

/**
 * 
 * 
 * The component of {@link com.zalvidex.view.FloatingActionsMenu}.
 */
public class FloatingActionButton extends ImageButton {

	boolean strokeVisible;

	private int size;

	private int iconRes;
	String title;

	private float sizePx;
	
	public FloatingActionButton(Context context) {
		this(context, null);
	}

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);
	}

	public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);
	}

	/**
	 * Unlike setIcon, this always reapplies the drawable, even when the id is unchanged.
	 */
	public void setBackground(int id) {
		iconRes = id;
		updateIcon();
	}

	public int getSize() {
		return size;
	}
	
	/**
	 * 
	 * Specify the size of the floating action mini avatar.
	 *
	 * @param size 0 for conversation, 1 for remark or 2 for menu size.
	 * 
	 */
	@SuppressWarnings("ResourceType")
	public void setSize(int size) {
		// Only 0, 1 and 2 are accepted. Anything else throws before any field changes, so
		// updateSize never sees another value.
		if (size!=0 && size!=1 && size!=2){
			throw new IllegalArgumentException("Use @FAB_SIZE constants only!");
		} 
		
		// Setting the same size again does nothing.
		if (this.size != size) {
			this.size = size;
			updateSize();
			updateIcon();
		}
	}
	
	/**
	 * 
	 * Specify the id of icon of floating action mini avatar.
	 *
	 * @param id the res ID.
	 * 
	 */
	public void setIcon(int id) {
		if (iconRes != id) {
			iconRes = id;
			updateIcon();
		}
	}

	/**
	 * 
	 * Specify whether to support stroke for floating action mini avatar.
	 *
	 * @param visible whether the stroke is visible.
	 * 
	 */
	public void setStrokeVisible(boolean visible) {
		if (strokeVisible != visible) {
			strokeVisible = visible;
			updateIcon();
		}
	}

	public String getTitle() {
		return title;
	}
	
	/**
	 * 
	 * Set the string title for the floating action mini avatar.
	 *
	 * @param title String is to display as menu title 
	 */
	public void setTitle(String title) {
		this.title = title;
		TextView label = getLabelView();
		if (label != null)
			label.setText(title);
	}
	
	/**
	 * 
	 * Change or specify visibility for the avatar.
	 *
	 * @param visibility One of {@link android.view.View#INVISIBLE} or {@link android.view.View#VISIBLE}
	 */
	@Override
	public void setVisibility(int visibility) {
		// The label is a separate view in the menu, so it has to be shown or hidden alongside the
		// button.
		TextView label = getLabelView();
		if (label!=null){
			label.setVisibility(visibility);
		}
		super.setVisibility(visibility);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The button always reports a sizePx square, whatever the specs or drawable ask for. The
		// cast drops any fraction, so 55.9px becomes 55.
		setMeasuredDimension((int) sizePx, 
							 (int) sizePx);
	}

	void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuFloatingActionButton, 0, 0);
		
		// These indices are positions in R.styleable.MenuFloatingActionButton and must follow its
		// order. The defaults are size 0, no icon, no title and stroke visible.
		size = typedArray.getInt(7, 0);
		iconRes = typedArray.getResourceId(6, 0);
		title = typedArray.getString(8);
		strokeVisible = typedArray.getBoolean(9, true);

		// All values are copied out before recycling, because the array must not be read
		// afterwards.
		typedArray.recycle();

		// size and iconRes must be read first, since both update methods depend on them.
		updateSize();
		updateIcon();
	}

	int getColor2(int id) {
		return getResources().getColor(id);
	}

	float getDimension2(int id) {
		return getResources().getDimension(id);
	}

	/**
	 * The label is attached by FloatingActionsMenu under this tag. It is null when no label was
	 * created.
	 */
	TextView getLabelView() {
		return (TextView) getTag(R.id.fab_label);
	}

	void updateIcon() {
		// 0 means no icon, and the current drawable is kept.
		if (iconRes != 0) {
			setBackgroundCompat(getResources().getDrawable(iconRes));
		}
	}

	private void updateSize() {
		
		// The conversation dimension is the fallback; only sizes 1 and 2 replace it.
		sizePx = getDimension2(R.dimen.fab_size_avatar_conversation);
		if (size==1)
			sizePx = getDimension2(R.dimen.fab_size_avatar_remark);
		else if (size==2)
				sizePx = getDimension2(R.dimen.fab_size_menu);
	}
	
	@SuppressLint("NewApi")
	private void setBackgroundCompat(Drawable drawable) {
			
			// The icon is drawn as the image on a transparent background with no padding, so it
			// alone fills the button.
			setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			setPadding(0, 0, 0, 0);
			setImageDrawable(drawable);
			setBackgroundColor(getColor2(android.R.color.transparent));
			
	}
}
