/*
 * Lists four periods of the day, each given a slot number from 1 to 4.
 */
package com.zalvidex.action;

public enum DayPeriod {
	MORNING(1),
	AFTERNOON(2),
	EVENING(3),
	NIGHT(4);

	private final int slot;

	private DayPeriod(int slot) {
		this.slot = slot;
	}
}
