/*
 * Callbacks for the first load of environment variables and for later updates to them.
 */
package galnofen.android.impl.plugin.callbacks;

public interface EnvarsLifecycleCallback {
	void onEnvarsLoad();

	void onEnvarsUpdate();
}
