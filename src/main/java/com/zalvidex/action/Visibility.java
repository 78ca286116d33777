package com.zalvidex.action;

/**
 * Post visibility, either public or private.
 */
public enum Visibility {
	PUBLIC("public"),
	PRIVATE("private");

	/**
	 * toString returns this lower-case value, not the constant name.
	 */
	private final String value;

	private Visibility(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
