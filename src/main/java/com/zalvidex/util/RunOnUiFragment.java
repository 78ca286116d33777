/*
 * Declares an empty class with no fields or methods.
 */
package com.zalvidex.util;

public class RunOnUiFragment {
}
