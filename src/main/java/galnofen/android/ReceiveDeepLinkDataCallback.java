/*
 * Callback that receives a deep link's data as a JSON object.
 */
package galnofen.android;

import org.json.JSONObject;

public interface ReceiveDeepLinkDataCallback {
	void onDeepLinkDataReceive(JSONObject data);
}
