/*
 * Callback for an activity that receives a new intent.
 */
package galnofen.android.impl.plugin.callbacks;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLifecycleOnNewIntentCallback {
	void onNewIntent(Activity activity, Intent intent);
}
