package com.talrovik.crayonpuzzle.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.avocarrot.androidsdk.AvocarrotInterstitial;
import com.talrovik.crayonpuzzle.ad.AdConstants;
import com.talrovik.crayonpuzzle.ad.FlurryManager;
import com.talrovik.crayonpuzzle.config.AppConfig;
import com.talrovik.crayonpuzzle.logmanager.LogHelper;
import com.talrovik.crayonpuzzle.util.LevelsInfo;
import com.talrovik.crayonpuzzle.util.SaveSettingsScores;
import com.talrovik.crayonpuzzle.util.SoundManager;
import com.flurry.android.FlurryAgent;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the splash image, opens Menu after two seconds, starts Flurry, and records AdColony ad
 * availability.
 */
public class SplashActivity extends Activity implements AdColonyAdAvailabilityListener {

	private final String TAG = SplashActivity.class.getSimpleName();
	private ImageView mImageViewParentBackground;
	private Bitmap mBitmapParentBackground;
	private RelativeLayout mRelativeLayoutLaodingLayout;
	public static AvocarrotInterstitial myAd;
	/**
	 * Static so other screens can read the latest availability AdColony reported.
	 */
	public static boolean isAdcolonyAvail;
	/**
	 * The timer onStart schedules to open Menu; onStop cancels it and the next onStart schedules
	 * a new one, so Menu opens once.
	 */
	private Timer menuTimer;


	/**
	 * To Initialize the activity layout and other required stuffs
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdColony.configure(this, "version:1.0,store:google",
				AdConstants.ADCOLONY_APP_ID, AdConstants.ADCOLONY_ZONE_ID);

		// This activity is registered to receive availability changes in
		// onAdColonyAdAvailabilityChange.
		AdColony.addAdAvailabilityListener(this);
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onCreate()");
		}
		setContentView(R.layout.splash_screen);
		initViews();
		setBitmap(R.drawable.splashbg);
		// The array order fixes the indexes: 0 easy, 1 hard, 2 extreme.
		LevelsInfo.leveTypes = new String[3];
		LevelsInfo.leveTypes[0] = getResources().getString(R.string.easy_text);
		LevelsInfo.leveTypes[1] = getResources().getString(R.string.hard_text);
		LevelsInfo.leveTypes[2] = getResources()
				.getString(R.string.extreme_text);
	}

	/**
	 * To initialize the views given in the activity layout
	 * 
	 */
	private void initViews() {
		mImageViewParentBackground = (ImageView) findViewById(R.id.iv_parent_background);
		mRelativeLayoutLaodingLayout = (RelativeLayout) findViewById(R.id.rl_splash_loading_layout);

	}

	/**
	 * To start Menu activity after 2sec and also start Flurry.
	 */
	@Override
	protected void onStart() {
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onStart()");
		}
		super.onStart();
		FlurryAgent.setLogEnabled(false);
		// Logging is switched off before init so Flurry starts quiet.
		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
		FlurryManager.logTimedEventOnActivityStart(this, TAG);
		
		menuTimer = new Timer();
		// The task runs on the Timer's own thread, not the UI thread.
		menuTimer.schedule(new MyTimerTask(), AppConfig.MAX_SPLASH_DURATION);
		// Sound and preference setup runs on a separate thread so it does not hold up the splash
		// screen. The timer does not wait for it to finish.
		new Thread() {
			public void run() {
				SoundManager.initializeSound(SplashActivity.this);
				SaveSettingsScores
						.initializeSharedPreferences(SplashActivity.this);
			};
		}.start();
	}

	class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			startActivity(new Intent(SplashActivity.this, Menu.class));
			// Finishing the splash means Back from Menu does not return to it.
			finish();

		}

	}
	@Override
	public void onResume() {
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onResume()");
		}
		super.onResume();

	}
	/**
	 * To end Flurry
	 */
	@Override
	protected void onStop() {
		super.onStop();
		menuTimer.cancel();
		// Ends the timed event started in onStart under the same TAG.
		FlurryManager.endTimedEventOnActivityStop(this, TAG);
	}

	/**
	 * To recycle all the bitmaps to avoid memory leak
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onDestroy()");
		}
		recycleBitmaps();
	}

	/**
	 * To set the bitmap of the appropriate required image
	 * 
	 * @param resID
	 */
	private void setBitmap(int resID) {
		try {
			mBitmapParentBackground = BitmapFactory.decodeResource(
					getResources(), resID);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			mBitmapParentBackground = null;
		}
		if (mBitmapParentBackground != null && !mBitmapParentBackground.isRecycled()) {
			mImageViewParentBackground.setImageBitmap(mBitmapParentBackground);
		}
	}

	/**
	 * To recycle the bitmaps once they are no longer required
	 * 
	 */
	private void recycleBitmaps() {
		mRelativeLayoutLaodingLayout.setVisibility(View.VISIBLE);
		if (mImageViewParentBackground != null) {
			// Detach before recycling so the view never draws a recycled bitmap.
			mImageViewParentBackground.setImageBitmap(null);
		}
		if (mBitmapParentBackground != null
				&& !mBitmapParentBackground.isRecycled()) {
			mBitmapParentBackground.recycle();
			mBitmapParentBackground = null;
		}
	}


	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
		 Log.d(TAG,"onAdColonyAdAvailabilityChange() , videoAd Available ? :"+available +" , zone_id :"+zone_id);
		 // Overwritten on every change, so it holds only the latest reported value.
		 isAdcolonyAvail = available;
	}

}
