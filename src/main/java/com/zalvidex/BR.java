package com.zalvidex;

/**
 * Data-binding variable ids; the layouts bind no variables, so only _all stands here.
 */
public class BR {
    public static final int _all = 0;
}
