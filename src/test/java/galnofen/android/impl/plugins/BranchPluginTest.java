/*
 * Drives BranchPlugin through a deep-link intent, repeated starts and stops, and an envars update,
 * all against the Branch stub. It then checks the order of values that reach the handler and the
 * deep-link callback.
 */
package galnofen.android.impl.plugins;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import galnofen.android.ReceiveDeepLinkDataCallback;
import galnofen.android.impl.plugin.Galnofen;
import galnofen.android.impl.util.Logger;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BranchPluginTest {
	@Test
	public void runsEveryJob() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		JSONObject envars = new JSONObject().put("key", "key_test");
		Galnofen galnofen = new Galnofen(activity, envars, Logger.LogLevel.Debug);
		ArrayList<String> got = new ArrayList<>();
		// optString gives an empty string for data with no value key, such as the stub sends when
		// it is given no Uri.
		galnofen.setCallback(ReceiveDeepLinkDataCallback.class, data -> got.add(data.optString("value")));
		galnofen.getMethodHandlerRegistry().put("open", got::add);
		BranchPlugin plugin = new BranchPlugin();
		plugin.setGalnofen(galnofen);
		plugin.init();
		plugin.onNewIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("b://a?value=v&galnofen=galnofen://open?shop")));
		plugin.onStart(activity);
		plugin.onStop(activity);
		plugin.onStart(activity);
		envars.put("deepLinkOnClickOnly", false);
		plugin.onEnvarsUpdate();
		plugin.onStart(activity);
		// Expects the handler's shop first, then the callback's v, then one callback carrying no
		// value. The other starts add nothing.
		assertEquals("[shop, v, ]", got.toString());
	}
}
