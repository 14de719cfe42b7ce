/*
 * Writes debug messages to the Android log, tagged with the class's simple name. A null message
 * prints as null.
 */
package galnofen.android.impl.util;

import android.util.Log;

public class Logger {
	public enum LogLevel { Info, Debug }

	private final String tag;

	public Logger(Class<?> type) {
		tag = type.getSimpleName();
	}

	public void d(Object message) {
		Log.d(tag, String.valueOf(message));
	}
}
