/*
 * Looks up the handler by method name and runs it with param. The method must already have a
 * handler in the registry.
 */
package galnofen.android.impl.method;

import java.util.Map;

public class MethodRouter {
	public static void route(String method, String param, Map<String, MethodHandler> registry) {
		registry.get(method).handle(param);
	}
}
