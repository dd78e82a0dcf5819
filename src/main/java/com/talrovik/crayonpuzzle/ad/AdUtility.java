/*
 * Places a MoPub banner into a caller-supplied RelativeLayout and, on request, keeps a background
 * timer that forces the banner visible from the UI thread. The constructor only stores the
 * activity, layout, two alignment rules, size index and timer flag. getAdMob then builds the view,
 * starts its load, registers this object as the listener, adds the view to the layout and starts
 * the timer. destroyAd undoes both steps, and the listener callbacks do nothing.
 */
package com.talrovik.crayonpuzzle.ad;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdSize;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.Timer;
import java.util.TimerTask;

public class AdUtility implements MoPubView.BannerAdListener {

	/**
	 * Alignment Modes (From RelativeLayout) Define alignment of ADs.
	 */
	public static final int ALIGN_PARENT_TOP = 10;
	public static final int ALIGN_PARENT_BOTTOM = 12;
	public static final int CENTER_HORIZONTAL = 14;

	private Activity mActivity;
	private RelativeLayout mParentLayout;
	private int mAlignment_1;
	private int mAlignment_2;
	private boolean mIsTimerRequired;
	private int mAdBannerSize;
	private MoPubView mAdMobAdView;
	private Timer addTimer;
	private TimerHandlerForAdVisiblity mHandlerForAdVisiblity;
	private boolean visible = false;
	private boolean isTapForTap = false;

	public AdUtility(Activity activity, RelativeLayout parentLayout,
			int alignment_1, int alignment_2, int adBannerSize,
			boolean isTimerRequired) {

		mActivity = activity;
		mParentLayout = parentLayout;
		mAlignment_1 = alignment_1;
		mAlignment_2 = alignment_2;
		mAdBannerSize = adBannerSize;
		mIsTimerRequired = isTimerRequired;
	}

	public void getAdMob() {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Both alignment values go in as rule verbs, such as the ALIGN_PARENT_BOTTOM and
		// CENTER_HORIZONTAL constants above, which equal RelativeLayout's own values 12 and 14.
		param.addRule(mAlignment_1);
		param.addRule(mAlignment_2);

		mAdMobAdView = new MoPubView(mActivity);
		mAdMobAdView.setAdUnitId(AdConstants.MoPub_ID);
		mAdMobAdView.loadAd();
		mAdMobAdView.setBannerAdListener(this);
		mParentLayout.addView(mAdMobAdView, param);
		
		if (mIsTimerRequired) {
			addTimer = new Timer();
			mHandlerForAdVisiblity = new TimerHandlerForAdVisiblity();
			// The Timer runs on its own thread: the first tick comes after 5000 ms, then one every
			// 5000 ms until destroyAd cancels it.
			addTimer.schedule(mHandlerForAdVisiblity, 5 * 1000, 5 * 1000);
		}
	}

	/**
	 * Check no ADs and set Visiblity
	 */
	private Runnable timerTaskRunnable = new Runnable() {

		@Override
		public void run() {
			// Only the first run changes anything: it sets visible, nothing shown resets it, and
			// so later ticks fall through.
			if (!visible) {
				if (!isTapForTap) {
					if (mAdMobAdView != null) {
						mAdMobAdView.setVisibility(View.VISIBLE);
					}
					isTapForTap = true;
				} else {
					mAdMobAdView.setVisibility(View.VISIBLE);
					isTapForTap = false;
				}
				visible = true;
			}
		}
	};

	/**
	 * AdSize for the given banner size index.
	 * 
	 * @param bSize
	 * @return the matching AdSize, or null for an unknown index
	 */

	public AdSize getAdSize(int bSize) {
		// Indices 0, 1 and 2 match the BANNER_SIZE constants in PortingConfigForAds for phone,
		// large phone and tablet.
		AdSize mAdSize = null;
		switch (bSize) {
		case 0:
			mAdSize = AdSize.BANNER;
			break;

		case 1:
			mAdSize = AdSize.IAB_BANNER;
			break;

		case 2:
			mAdSize = AdSize.IAB_LEADERBOARD;
			break;
		}
		return mAdSize;
	}

	/**
	 * Destroys the ad view and cancels the visibility timer.
	 */
	public void destroyAd() {
		if (mAdMobAdView != null) {
			mAdMobAdView.removeAllViews();
			mAdMobAdView.destroy();
			mParentLayout.removeView(mAdMobAdView);
			// Nulling the field makes a repeat call skip this block.
			mAdMobAdView = null;
		}
		/*
		 * this code is used to cancel the Timer, which checks ad visibility
		 */
		if (addTimer != null) {
			addTimer.cancel();
			addTimer = null;
			System.out.println("Addtimer Successfully destroyed and removed...");
		}
	}

	private class TimerHandlerForAdVisiblity extends TimerTask {

		@Override
		public void run() {
			// A TimerTask runs off the UI thread, so the view change is posted to that thread
			// through the activity.
			mActivity.runOnUiThread(timerTaskRunnable);
		}
	}

	// BannerAdListener callbacks

	@Override
	public void onBannerClicked(MoPubView arg0) {

	}

	@Override
	public void onBannerCollapsed(MoPubView arg0) {

	}

	@Override
	public void onBannerExpanded(MoPubView arg0) {
	}

	@Override
	public void onBannerFailed(MoPubView arg0, MoPubErrorCode arg1) {
	}

	@Override
	public void onBannerLoaded(MoPubView arg0) {
	}

}
