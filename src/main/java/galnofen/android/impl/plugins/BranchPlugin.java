/*
 * Connects the Branch deep-link SDK to the plugin lifecycle. configure reads the Branch key and
 * the click-only flag from envars on init, load and update, and builds a new Branch instance only
 * when the key changes. onStart opens a session with the intent saved by onNewIntent, or else the
 * activity's own intent. A "galnofen" link in the result is routed to a method handler, and the
 * referring params go to the deep-link callback; onStop closes the session.
 */
package galnofen.android.impl.plugins;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import galnofen.android.ReceiveDeepLinkDataCallback;
import galnofen.android.impl.api.GalnofenLink;
import galnofen.android.impl.method.MethodRouter;
import galnofen.android.impl.plugin.BasePlugin;
import galnofen.android.impl.plugin.anotations.Plugin;
import galnofen.android.impl.plugin.callbacks.ActivityLifecycleCallback;
import galnofen.android.impl.plugin.callbacks.ActivityLifecycleOnNewIntentCallback;
import galnofen.android.impl.plugin.callbacks.EnvarsLifecycleCallback;
import galnofen.android.impl.plugin.callbacks.LateActivityLifecycleCallback;
import galnofen.android.impl.util.Logger;

import org.json.JSONObject;

@Plugin(
		  preload = true,
		  version = "5.7.2",
		  minimumOSVersion = 11
)
public class BranchPlugin extends BasePlugin implements ActivityLifecycleCallback, EnvarsLifecycleCallback, ActivityLifecycleOnNewIntentCallback, LateActivityLifecycleCallback {
	private static final String BRANCH_DEEPLINK_ON_CLICK = "+clicked_branch_link";
	private static final String GALNOFEN_ENVARS_BRANCH_KEY_KEY = "key";
	private static final String GALNOFEN_ENVARS_BRANCH_DEBUG_KEY = "debug";
	private static final String GALNOFEN_ENVARS_BRANCH_DEEPLINK_ON_CLICK = "deepLinkOnClickOnly";
	private static final Logger LOGGER = new Logger(BranchPlugin.class);

	private Branch branch;
	private String branchKey;
	/**
	 * Starts true and is overwritten by each configure call; when true, params reach the callback
	 * only for clicked links.
	 */
	private boolean deepLinkOnClickOnly = true;
	private AtomicBoolean initialized = new AtomicBoolean(false);
	/**
	 * Written by onNewIntent and taken once by onStart, so a later start falls back to the
	 * activity's own intent.
	 */
	private AtomicReference<Intent> newIntent = new AtomicReference<Intent>();


	@Override
	public void init() {
		configure();
	}

	/**
	 * Synchronized because init and both envars callbacks call it and all of them write the same
	 * fields.
	 */
	protected synchronized void configure() {
		LOGGER.d("Configurating Branch SDK");
		Branch b = null;
		String branchKey = getEnvars().optString(GALNOFEN_ENVARS_BRANCH_KEY_KEY, null);
		deepLinkOnClickOnly = getEnvars().optBoolean(GALNOFEN_ENVARS_BRANCH_DEEPLINK_ON_CLICK, true);
		// If the stored key is "A" and envars give "A" again, or give no key, no instance is built
		// and the current branch stays in place.
		if (branchKey != null && !branchKey.equals(this.branchKey)) {
			this.branchKey = branchKey;
			b = Branch.getInstance(getGalnofenContext().getContext(), branchKey);
		}
		if (b != null) {
			// Debug is turned on only when the log level sorts at or after Debug in
			// Logger.LogLevel.
			boolean debug = getLogLevel().compareTo(Logger.LogLevel.Debug) >= 0;
			if (debug) {
				b.setDebug();
			}
            this.branch = b;
		}
	}

	@Override
	public void onStart(final Activity activity) {
		super.onStart(activity);
		// Copied so the callback uses the flag as it was when the session started, even if
		// configure runs before the callback fires.
		final boolean dcc = deepLinkOnClickOnly;
		if (this.branch != null) {
			Intent intent = newIntent.getAndSet(null);
			if (intent == null)
				intent = activity.getIntent();
			Uri data = intent.getData();
			this.branch.initSession(new Branch.BranchReferralInitListener() {
				@Override
				public void onInitFinished(JSONObject referringParams, BranchError error) {
					if (referringParams.has("galnofen")) {
						try {
							GalnofenLink galnofenLink = new GalnofenLink(referringParams.optString("galnofen", null));
							MethodRouter.route(galnofenLink.getMethod(), galnofenLink.getParam(), getGalnofenServices().getMethodHandlerRegistry());
						} catch (Exception e) {
							LOGGER.d(e);
						}
					}
					// With the flag true and no "+clicked_branch_link" set to true, the params are
					// dropped; with the flag false, every result is delivered.
					if (!dcc || referringParams.optBoolean(BRANCH_DEEPLINK_ON_CLICK, false)) {
						getCallback().onDeepLinkDataReceive(referringParams);
					}
				}
			}, data, activity);
		}
	}

	public ReceiveDeepLinkDataCallback getCallback() {
		return getCallbackCenter().getCallbackOnSystemAndDefaultChannel(ReceiveDeepLinkDataCallback.class);
	}

	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		// Skipped when no key was ever configured, because branch stays null in that case.
		if (branch != null) branch.closeSession();
	}

	@Override
	public void onEnvarsUpdate() {
		configure();
	}

	@Override
	public void onEnvarsLoad() {
		configure();
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		this.newIntent.set(intent);
	}
	
}
