package com.zalvidex.action;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.R;

/**
 * List of notification tabs in the Activity screen.
 */
public enum ActivityTab implements Tab {

	/**
	 * All has a null value, so toString returns null for it.
	 */
	All(null, R.string.tab_activity_item_all),
	THANKS("thanks", R.string.tab_activity_item_thanks),
	COMMENTS("remarks", R.string.tab_activity_item_comments);

	private final String value;
	private String title;

	private ActivityTab(String value, int titleRes) {
		this.value = value;
		// The title is resolved once at class load, which needs the application instance already
		// set.
		this.title = BetterCompanyApplication.getInstance().getString(titleRes);
	}

	@Override
	public String toString() {
		return value;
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
