package com.zalvidex.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * The back key goes back in the page history while there is one; otherwise it leaves the screen.
 */
class WebViewBackKeyListener implements View.OnKeyListener {

	final WebViewFragment fragment;

	WebViewBackKeyListener(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		WebView webView = (WebView) v;
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				webView.goBack();
			}
			return true;
		}
		return false;
	}
}
