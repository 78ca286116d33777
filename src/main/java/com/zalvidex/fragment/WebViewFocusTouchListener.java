package com.zalvidex.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives the WebView focus when touched, so web forms get the keyboard and the back key reaches it.
 */
class WebViewFocusTouchListener implements View.OnTouchListener {

	final WebViewFragment fragment;

	WebViewFocusTouchListener(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) && !v.hasFocus()) {
			v.requestFocus();
		}
		return false;
	}
}
