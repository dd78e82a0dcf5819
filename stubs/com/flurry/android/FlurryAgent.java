// Stand-in for the Flurry analytics SDK: analytics are not rebuilt, so every call is accepted and
// nothing is recorded or sent.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

	public static void setLogEnabled(boolean enabled) {
	}

	public static void init(Context context, String apiKey) {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}

	public static void onPageView() {
	}

	public static void logEvent(String eventName, boolean timed) {
	}

	public static void endTimedEvent(String eventName) {
	}
}
