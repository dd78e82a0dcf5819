// Stand-in for the AdMob SDK's AdSize: no ad service is rebuilt here, only the sizes the app names.
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
	public static final AdSize IAB_BANNER = new AdSize();
	public static final AdSize IAB_LEADERBOARD = new AdSize();
}
