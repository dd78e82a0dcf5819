package com.talrovik.crayonpuzzle.common;

/**
 * Configuration class
 * 
 */
public class ConfigParams {

	// Animation parameters for Alert
	public static final long ANIM_SHOW_ALERT_DELAY = 50; // ms

	public static final long ANIM_MOVE_MAIN_CAR_DELAY = 20; // ms

	public static final long ANIM_SHOW_SEA_DELAY = 50; // ms

	// Total count down sec for challenge mode
	public static final int CHALLENGE_MODE_SEC = 0;
	/**
	 * The countdown is minutes plus seconds: 2 min and 0 s gives 120 s.
	 */
	public static final int CHALLENGE_MODE_MIN = 2;
}
