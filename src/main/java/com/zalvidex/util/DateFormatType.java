/*
 * The two format kinds that DateFormatter turns into a pattern.
 */
package com.zalvidex.util;

public enum DateFormatType {
    API_DATE(0),
    TIME(1);

    private final int code;

    DateFormatType(int code) {
        this.code = code;
    }
}
