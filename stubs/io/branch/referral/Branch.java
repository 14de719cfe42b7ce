// A stand-in for the Branch SDK, whose service can't be reached here.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Branch {
	public interface BranchReferralInitListener {
		void onInitFinished(JSONObject referringParams, BranchError error);
	}

	public static Branch getInstance(Context context, String branchKey) {
		return new Branch();
	}

	public void setDebug() {
	}

	public void closeSession() {
	}

	/**
	 * Calls back synchronously with the Uri's query parameters, whereas Branch resolves links
	 * through its servers.
	 */
	public void initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
		Map<String, Object> params = new HashMap<>();
		params.put("+clicked_branch_link", data != null);
		if (data != null)
			for (String name : data.getQueryParameterNames())
				params.put(name, data.getQueryParameter(name));
		callback.onInitFinished(new JSONObject(params), null);
	}
}
