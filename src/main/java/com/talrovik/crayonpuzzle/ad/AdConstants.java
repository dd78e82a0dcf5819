/*
 * Collects fixed identifiers for the ad and analytics services as static fields; AdUtility passes
 * MoPub_ID to its banner view and FlurryManager opens sessions with FLURRY_TRACKING_CODE.
 */
package com.talrovik.crayonpuzzle.ad;

public class AdConstants {
	public static final String ADMOB_PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";	//App Id from the AdMob dashboard

	public static final String REVMOB_ID = "YOUR_REVMOB_ID";
	
	public static final String FLURRY_TRACKING_CODE = "YOUR_FLURRY_TRACKING_CODE";
	public static final String VUNGLE_ID = "YOUR_VUNGLE_ID";
	
	public static final String TAP_FOR_TAP_API_KEY = "YOUR_TAP_FOR_TAP_API_KEY";
	/**
	 * Being compile-time constants, the counters 3 and 5 are inlined into any class that reads
	 * them, which must be recompiled after a change.
	 */
	public static final int VUNGLE_FRQUENCY_COUNTER = 3;
	
	public static final String ADCOLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
	public static final String ADCOLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	
	// Avocarrot API key
	public static final String AVOCARROT_API_KEY = "YOUR_AVOCARROT_API_KEY";
	public static final String AVOCARROT_PLACEMENT_ID = "YOUR_AVOCARROT_PLACEMENT_ID";	
	public static final int AVOCARROT_FRQUENCY_COUNTER = 5;
	
	// MoPub ad id
	public static final String MoPub_ID = "YOUR_MOPUB_AD_UNIT_ID";
	
}
