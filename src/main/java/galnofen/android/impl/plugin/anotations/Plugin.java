/*
 * Annotation holding a plugin's preload flag, version string and minimum OS version. It declares
 * no retention, so class retention applies.
 */
package galnofen.android.impl.plugin.anotations;

public @interface Plugin {
	boolean preload();

	String version();

	int minimumOSVersion();
}
