package com.zalvidex.action;

/**
 * Plain constants with no value; only name() and ordinal() identify them.
 */
public enum PostMenuAction {
	AUTHOR,
	BLOCK, // block poster
	MESSAGE, // send a private message to the poster
	MORE,
	HIDE_POST, // hide from the feed
	DELETE, // delete it
	FLAG // flag it
}
