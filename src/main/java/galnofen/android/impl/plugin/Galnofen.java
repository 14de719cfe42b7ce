/*
 * Shared state handed to plugins. The context, envars and log level are fixed at construction.
 * Callers fill the handler registry through the live map that is returned. One callback is held
 * per interface type.
 */
package galnofen.android.impl.plugin;

import android.content.Context;

import galnofen.android.impl.method.MethodHandler;
import galnofen.android.impl.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Galnofen {
	/**
	 * These fields are package-private, so BasePlugin reads them directly.
	 */
	final JSONObject envars;
	final Logger.LogLevel logLevel;
	private final Context context;
	private final Map<String, MethodHandler> methodHandlerRegistry = new HashMap<>();
	/**
	 * Keyed by interface class, so setting the same type again replaces the earlier callback.
	 */
	private final Map<Class<?>, Object> callbacks = new HashMap<>();

	public Galnofen(Context context, JSONObject envars, Logger.LogLevel logLevel) {
		this.context = context;
		this.envars = envars;
		this.logLevel = logLevel;
	}

	public Context getContext() {
		return context;
	}

	public Map<String, MethodHandler> getMethodHandlerRegistry() {
		return methodHandlerRegistry;
	}

	public <T> void setCallback(Class<T> type, T callback) {
		callbacks.put(type, callback);
	}

	public <T> T getCallbackOnSystemAndDefaultChannel(Class<T> type) {
		// cast checks the stored object against type, and a type that was never set gives null.
		return type.cast(callbacks.get(type));
	}
}
