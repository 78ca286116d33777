/*
 * Enum of six view-state constants with no fields or methods.
 */
package com.zalvidex.view;

public enum ViewState {
    CONTENT,
    PROGRESS,
    OFFLINE,
    EMPTY,
    CONTENTPROGRESS,
    EMPTYPROGRESS
}
