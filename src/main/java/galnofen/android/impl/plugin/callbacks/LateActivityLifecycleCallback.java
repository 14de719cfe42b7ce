/*
 * Another empty interface that declares no methods to implement.
 */
package galnofen.android.impl.plugin.callbacks;

public interface LateActivityLifecycleCallback {
}
