package com.zalvidex.action;

/**
 * Application state, telling if the application is into background or not.
 */
public enum AppState {
	LAUNCHED("launched"),
	BACKGROUND("background"),
	FOREGROUND("foreground");

	/**
	 * toString yields this value; for example, BACKGROUND gives background.
	 */
	private final String value;

	private AppState(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
