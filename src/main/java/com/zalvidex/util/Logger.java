/*
 * Logging facade whose methods all have empty bodies, so every call, including those passing
 * exceptions, has no effect.
 */
package com.zalvidex.util;

public class Logger {

	public static void logEvent(String tag, String event) {
	}

	public static void logWarning(String tag, String message) {
	}

	public static void logException(String tag, String message,
									Throwable exception) {
	}

	public static void logDebug(String tag, String message) {
	}

	public static void logInfo(String message) {
	}

	public static void logMessage(String tag) {
	}

}
