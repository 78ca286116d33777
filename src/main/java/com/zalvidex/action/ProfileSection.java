package com.zalvidex.action;

/**
 * The user profile is broken into parts.
 */
public enum ProfileSection {
	/**
	 * Plain constants; reordering them changes their ordinal() values.
	 */
	TITLE,
	FIELDS,
	STATUS
}
