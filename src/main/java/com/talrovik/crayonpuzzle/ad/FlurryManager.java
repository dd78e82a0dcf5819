package com.talrovik.crayonpuzzle.ad;

import android.content.Context;

import com.flurry.android.FlurryAgent;

/**
 * Call the start and stop methods in pairs with the same context and tag, so each session and
 * timed event gets closed.
 */
public final class FlurryManager {

	//Extracting Class Name
	private static final String TAG = FlurryManager.class.getSimpleName();	
	public static final boolean ENABLE_FLURRY = true;
	
	/**
	 * - Call this method from the our activities, when the user starts
	 * interacting with the game
	 * 
	 * @param activityContext
	 * @param timedEventTag
	 */
	public static void logTimedEventOnActivityStart(Context activityContext, String timedEventTag) {
			
			// configure Flurry agent before starting the session
			FlurryAgent.onStartSession(activityContext, AdConstants.FLURRY_TRACKING_CODE);
			
			// hit PageView each time the activity is instigated
			FlurryAgent.onPageView();
			
			// set this event whenever user starts interaction
			FlurryAgent.logEvent(timedEventTag, true);
	}

	/**
	 * - Call this method from the our activities, when user ends interaction
	 * with the game
	 * 					 	
	 * @param activityContext
	 * @param timedEventTag
	 */

	public static void endTimedEventOnActivityStop(Context activityContext, String timedEventTag) {
		        
			FlurryAgent.onEndSession(activityContext);
			// The tag has to match the one logged as a timed event at start, or no event is ended.
			FlurryAgent.endTimedEvent(timedEventTag);
	}
		
}
