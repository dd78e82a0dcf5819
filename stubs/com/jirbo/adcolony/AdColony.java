// Stand-in for the AdColony video ad SDK: no ad service is reached, so no video ad is offered.
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {

	public static void configure(Activity activity, String clientOptions, String appId,
			String... zoneIds) {
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
	}
}
