/*
 * Base for plugins, which reach shared state through the Galnofen given to setGalnofen. Each
 * plugin must implement init, while its start and stop hooks do nothing unless overridden. The
 * three accessor getters all return that same Galnofen.
 */
package galnofen.android.impl.plugin;

import android.app.Activity;

import galnofen.android.impl.util.Logger;

import org.json.JSONObject;

public abstract class BasePlugin {
	private Galnofen galnofen;

	/**
	 * Call this before init or any getter, because they all read this field.
	 */
	public void setGalnofen(Galnofen galnofen) {
		this.galnofen = galnofen;
	}

	public abstract void init();

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public JSONObject getEnvars() {
		return galnofen.envars;
	}

	public Logger.LogLevel getLogLevel() {
		return galnofen.logLevel;
	}

	public Galnofen getGalnofenContext() {
		return galnofen;
	}

	public Galnofen getGalnofenServices() {
		return galnofen;
	}

	public Galnofen getCallbackCenter() {
		return galnofen;
	}
}
