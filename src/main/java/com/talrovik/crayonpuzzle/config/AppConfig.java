package com.talrovik.crayonpuzzle.config;

/**
 * Application level property configuration
 */
public final class AppConfig {
	/**
	 * Boxed Boolean is not a compile-time constant, so it is unboxed and read at run time.
	 */
	public static final Boolean FLAG_ENABLE_EARTH_ANIMATION = false;
	
	public static final Boolean FLAG_STOP_APP_ON_PAUSE = true;
	public static final Boolean FLAG_SHOW_MILI_SECOND_COUNT_DOWN = false;
	
	//ZFLAG: Application flag to enable debug logs
	public static final boolean ENABLE_LOGS = true;
	
	public static final int MAX_SPLASH_DURATION = 2000; // 2 seconds.
               

}
