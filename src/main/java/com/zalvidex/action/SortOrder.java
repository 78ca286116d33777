package com.zalvidex.action;

/**
 * Feed sort order, either by most popular or most recent.
 */
public enum SortOrder {
	/**
	 * Through toString, POPULAR sends thanked and RECENT sends updated.
	 */
	POPULAR("thanked"),
	RECENT("updated");

	private final String value;

	private SortOrder(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
