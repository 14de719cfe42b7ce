/*
 * Contract for code run with the param of a routed link method.
 */
package galnofen.android.impl.method;

public interface MethodHandler {
	void handle(String param);
}
