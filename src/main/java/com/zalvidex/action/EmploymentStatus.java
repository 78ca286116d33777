/*
 * Lists four employment statuses whose toString gives lowercase text, for example self-employed
 * for SELF_EMPLOYED.
 */
package com.zalvidex.action;

public enum EmploymentStatus {
	EMPLOYED("employed"),
	SELF_EMPLOYED("self-employed"),
	STUDENT("student"),
	UNEMPLOYED("unemployed");

	private final String value;

	private EmploymentStatus(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
