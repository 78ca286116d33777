/*
 * Maps reaction filter strings to constants, and unmatched input falls back to NONE.
 */
package com.zalvidex.action;

public enum ReactionFilter {
	HELPFUL("helpful"),
	INSIGHTFUL("insightful"),
	INSPIRING("inspiring"),
	NONE("none");

	private final String value;

	/**
	 * Uses a case-insensitive match, so "Helpful" gives HELPFUL. Null input or an unknown value
	 * gives NONE.
	 */
	public static ReactionFilter fromValue(String value) {
		if (value != null) {
			for (ReactionFilter filter : values()) {
				if (value.equalsIgnoreCase(filter.value)) {
					return filter;
				}
			}
		}
		return NONE;
	}

	private ReactionFilter(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
