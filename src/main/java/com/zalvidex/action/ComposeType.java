/*
 * Lists three compose modes whose toString returns the attached string instead of the constant
 * name.
 */
package com.zalvidex.action;

public enum ComposeType {
	THANKS("thanks"),
	INVITE("invite"),
	COMPOSE("COMPOSE");

	private final String value;

	private ComposeType(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
