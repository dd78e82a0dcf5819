package com.talrovik.crayonpuzzle.config;

import android.app.Activity;

/**
 * This config file, is used to handle the specific porting of advertising views across devices
 */
public class PortingConfigForAds {
	//ZFLAG: if banner size needs to be changed, then make change here
	private static final int BANNER_SIZE_FOR_PHONE = 0;
	private static final int BANNER_SIZE_FOR_LARGE_PHONE = 1;
	private static final int BANNER_SIZE_FOR_TAB = 2;
	
	/**
	 * Returns an index for AdUtility.getAdSize (0 BANNER, 1 IAB_BANNER, 2 IAB_LEADERBOARD).
	 * Unlisted sizes give 0, and a null size throws NullPointerException.
	 */
	public static int getBannerSizeForCurrentScreen(ScreenDimensionChecker.STANDARD_SCREEN_SIZE currentScreenSize, Activity activity){
		int bannerSize = 0;
		switch (currentScreenSize) {
		
			case DIMEN_320x480: bannerSize = BANNER_SIZE_FOR_PHONE; break; 
			case DIMEN_480x800: bannerSize = BANNER_SIZE_FOR_PHONE; break; 
			// 600x1024 falls through and shares the orientation-dependent choice of 736x1280.
			case DIMEN_600x1024:
			case DIMEN_736x1280: 
				//ZFLAG: specified a different banner size for Landscape mode of these devices
				if (ScreenDimensionChecker.isInLandscapeMode(activity)){
					bannerSize = BANNER_SIZE_FOR_LARGE_PHONE; break;
				}else{
					bannerSize = BANNER_SIZE_FOR_PHONE; break;
				}
				
		} 
		return bannerSize;
	}
}
