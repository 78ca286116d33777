/*
 * Names five sharing choices as plain constants without attached values.
 */
package com.zalvidex.action;

public enum ShareOption {
	THANKS,
	SUPER_THANKS,
	ITEM,
	SHARE,
	REPOST_COMMENTS
}
