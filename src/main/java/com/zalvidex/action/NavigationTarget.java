/*
 * Names five navigation destinations as plain constants with no attached values.
 */
package com.zalvidex.action;

public enum NavigationTarget {
	REPOST,
	COMMENTS,
	PM_DETAIL,
	PM_CONVERSATION,
	PM_REMARK
}
