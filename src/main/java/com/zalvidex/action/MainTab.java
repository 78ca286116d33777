package com.zalvidex.action;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;

public enum MainTab implements Tab {

	FEED(R.string.tab_main_item_feed),
	HISTORY(R.string.tab_main_item_history);

	private String title;

	/**
	 * The title is resolved once at class load, so the application instance must already exist.
	 */
	private MainTab(int titleRes) {
		this.title = BetterCompanyApplication.getInstance().getString(titleRes);
	}

	/**
	 * @return the unique app internal tab name 
	 */
	@Override
	public String key() {
		return name();
	}

	/**
	 * @return the text to be shown in UI 
	 */
	public String getTitle() {
		return this.title;
	}

}
