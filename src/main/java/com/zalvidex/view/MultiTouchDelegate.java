/*
 * Spreads one view's touch events over a list of TouchDelegates and locks each gesture onto one of
 * them. On ACTION_DOWN the delegates are tried in insertion order, and the first that accepts
 * becomes active. MOVE goes to the active delegate; UP or CANCEL goes to it and then clears it.
 * Until setEnabled(true) is called, every event returns false.
 */
package com.zalvidex.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;

public class MultiTouchDelegate extends TouchDelegate {
    private final ArrayList<TouchDelegate> delegates = new ArrayList<TouchDelegate>();
    private TouchDelegate activeDelegate;
    private boolean enabled;

    private static final Rect emptyRect = new Rect();

    public MultiTouchDelegate(View view) {
        // The superclass gets an empty rect; its own hit testing is bypassed because onTouchEvent
        // is fully overridden.
        super(emptyRect, view);
    }

    public void addDelegate(TouchDelegate delegate) {
        delegates.add(delegate);
    }

    public void clearDelegates() {
        delegates.clear();
        activeDelegate = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }

        boolean res = false;
        TouchDelegate delegate = null;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first delegate that accepts the down event receives the rest of the gesture
                for (int i = 0; i < delegates.size(); i++) {
                    TouchDelegate td = delegates.get(i);
                    if (td.onTouchEvent(event)) {
                        activeDelegate = td;
                        // Returns at once, so later delegates never see this down event.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                delegate = activeDelegate;
                activeDelegate = null;
                break;
            case MotionEvent.ACTION_MOVE:
                delegate = activeDelegate;
                break;
        }

        if (delegate != null) {
            res = delegate.onTouchEvent(event);
        }

        return res;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
