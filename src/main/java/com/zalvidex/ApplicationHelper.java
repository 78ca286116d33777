package com.zalvidex;

/**
 * Final class with no members; it cannot be subclassed and holds no state.
 */
public final class ApplicationHelper {
}
