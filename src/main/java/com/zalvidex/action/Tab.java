package com.zalvidex.action;

/**
 * Both implementations shown return name(), so renaming a constant changes its key.
 */
public interface Tab {
	/**
	 * @return the unique app internal tab name 
	 */
	public String key();
}
