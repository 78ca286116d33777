package com.zalvidex;

/**
 * The attribute arrays that the custom views pass to obtainStyledAttributes; the views read each
 * value by its position in the array.
 */
public final class StyleableAttrs {

    public static final int[] FontTextView = R.styleable.FontTextView;
    public static final int[] FontButton = R.styleable.FontButton;
    public static final int[] FontEditText = R.styleable.FontEditText;
    public static final int[] TintableView = R.styleable.TintableView;
    public static final int[] FloatingActionButton = R.styleable.MenuFloatingActionButton;
    public static final int[] FloatingActionsMenu = R.styleable.FloatingActionsMenu;

    private StyleableAttrs() {
    }
}
