package com.zalvidex.action;

/**
 * The different reaction available in the macro reactions.
 */
public enum ReactionType {
	HELPFUL("helpful"),
	INSIGHTFUL("insightful"),
	INSPIRING("inspiring");

	/**
	 * toString returns this value; ReactionFilter uses the same three strings.
	 */
	private final String value;

	private ReactionType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}

}
