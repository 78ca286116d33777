/*
 * Lists three content kinds, each given a fixed integer level from 1 to 3.
 */
package com.zalvidex.action;

public enum ContentKind {
	FEED(1),
	CONVERSATION(2),
	REMARK(3);

	private final int level;

	private ContentKind(int level) {
		this.level = level;
	}
}
