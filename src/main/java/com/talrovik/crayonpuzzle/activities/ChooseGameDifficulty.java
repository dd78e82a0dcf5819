/*
 * Shows the difficulty screen: three buttons store a level in the static
 * GameSettings.selectedDifficulty and open SelectLevelActivity, while the back button and hardware
 * Back key return to Menu. onCreate binds the views and sizes the buttons for the matched standard
 * screen size. It then decodes the background bitmap and attaches a banner ad to the parent
 * layout. Every exit path finishes the activity and then frees the bitmap, and onDestroy frees it
 * again and destroys the ad.
 */
package com.talrovik.crayonpuzzle.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrovik.crayonpuzzle.ad.AdUtility;
import com.talrovik.crayonpuzzle.common.GameSettings;
import com.talrovik.crayonpuzzle.config.PortingConfigForAds;
import com.talrovik.crayonpuzzle.config.PortingConfigForChooseDiff;
import com.talrovik.crayonpuzzle.config.ScreenDimensionChecker;
import com.talrovik.crayonpuzzle.logmanager.LogHelper;
import com.talrovik.crayonpuzzle.util.LevelsInfo;

/**
 * The Class ChooseGameDifficulty is the Activity class for the Choose
 * Difficulty screen.
 */
public class ChooseGameDifficulty extends Activity implements OnTouchListener {

	private final String TAG = ChooseGameDifficulty.class.getSimpleName();

	// Variables declaration.
	private AudioManager audio;
	/**
	 * The easy, hard and extreme buttons share this activity's onTouch and are told apart by view
	 * id; the back button uses backListener.
	 */
	private Button mButtonBack, mButtonEasy, mButtonHard, mButtonExtreme;
	/**
	 * Decoded in setBitmap and freed in recycleBitmaps; null after a failed decode or after
	 * recycling.
	 */
	private Bitmap mBitmapParentBackground;
	private ImageView mImageViewParentBackground;
	private RelativeLayout mRelativeLayoutParent, mRelativeLayoutLoading;
	/**
	 * Created in onCreate; onDestroy calls destroyAd on it.
	 */
	private AdUtility mAdUtility;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before any getMatchingStandardScreenSize call, both in updateViewsToCurrentScreen
		// and in the banner size lookup below.
		ScreenDimensionChecker.check(this);
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onCreate()");
		}
		// Must come before initViews, whose findViewById calls would otherwise return null.
		setContentView(R.layout.choose_game_difficulty_screen);
		// initialize layout views and add listeners to the buttons.
		initViews();
		// Must follow initViews because it draws into mImageViewParentBackground.
		setBitmap(R.drawable.menubg);
		// initViews has to run first so mRelativeLayoutParent is not null here; the ad is centred
		// horizontally at the bottom of that layout.
		mAdUtility = new AdUtility(this, mRelativeLayoutParent, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM,
				PortingConfigForAds
						.getBannerSizeForCurrentScreen(ScreenDimensionChecker
								.getMatchingStandardScreenSize(),
								ChooseGameDifficulty.this), Boolean.TRUE);
		mAdUtility.getAdMob();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onResume()");
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onDestroy()");
		}
		// On the normal exit paths recycleBitmaps has already run, so here the bitmap is usually
		// null and only the views are reset again.
		recycleBitmaps();
		mAdUtility.destroyAd();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for every key consumes all of them, so unlisted keys also get no default
		// handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back opens Menu explicitly instead of the default behaviour of just closing this
			// screen.
			finishActivity();
			break;

		case KeyEvent.KEYCODE_VOLUME_UP:
			// Because the key is consumed, the music stream volume is changed here and the system
			// volume UI is shown by hand.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		}
		return true;
	}

	/**
	 * Method to initialize layout views. Bind event listeners to the buttons.
	 */
	private void initViews() {
		// audio manager used for the volume keys.
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mButtonBack = (Button) findViewById(R.id.bt_back_to_menu);
		mButtonEasy = (Button) findViewById(R.id.bt_easy);
		mButtonHard = (Button) findViewById(R.id.bt_hard);
		mButtonExtreme = (Button) findViewById(R.id.bt_extreme);
		mButtonEasy.setOnTouchListener(this);
		mButtonHard.setOnTouchListener(this);
		mButtonExtreme.setOnTouchListener(this);
		mButtonBack.setOnTouchListener(backListener);
		mImageViewParentBackground = (ImageView) findViewById(R.id.iv_difficulty_parent_background);
		mRelativeLayoutLoading = (RelativeLayout) findViewById(R.id.rl_chose_diff_loading_layout);
		mRelativeLayoutParent = (RelativeLayout) findViewById(R.id.rl_difficulty_parent_layout);
		// Runs only after all four buttons are found, since it sets layout params on each.
		updateViewsToCurrentScreen();
	}

	/**
	 * Applies PortingConfigForChooseDiff layout params to each button for the current standard
	 * screen size; called from initViews.
	 */
	private void updateViewsToCurrentScreen() {
		mButtonBack.setLayoutParams(PortingConfigForChooseDiff
				.getLayParamForBackBtn(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mButtonEasy.setLayoutParams(PortingConfigForChooseDiff
				.getLayParamForEasyBtn(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mButtonExtreme.setLayoutParams(PortingConfigForChooseDiff
				.getLayParamForExtremeBtn(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mButtonHard.setLayoutParams(PortingConfigForChooseDiff
				.getLayParamForHardBtn(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
	}

	private void setBitmap(int drawable) {
		try {
			// An OutOfMemoryError is caught and leaves the bitmap null, so the image view then
			// shows no background.
			mBitmapParentBackground = BitmapFactory.decodeResource(
					getResources(), drawable);
		} catch (OutOfMemoryError oe) {
			oe.printStackTrace();
			mBitmapParentBackground = null;
		}
		if (mBitmapParentBackground != null
				&& !mBitmapParentBackground.isRecycled()) {
			mImageViewParentBackground
					.setImageBitmap(mBitmapParentBackground);
		}
	}

	/**
	 * Method to recycle all bitmap memory
	 */
	private void recycleBitmaps() {
		// The loading layout is shown during teardown, and the image view is cleared before
		// recycle so it never holds a recycled bitmap.
		mRelativeLayoutLoading.setVisibility(View.VISIBLE);
		if(mImageViewParentBackground != null)
			mImageViewParentBackground.setImageBitmap(null);
		if (mBitmapParentBackground != null
				&& !mBitmapParentBackground.isRecycled()) {
			mBitmapParentBackground.recycle();
			mBitmapParentBackground = null;
		}
	}

	// Method to handle Hardware Back Key Functions.
	private void finishActivity() {
		// Same steps as goBackScreen.
		Intent backIntent = new Intent(this, Menu.class);
		startActivity(backIntent);
		finish();
		// Recycling comes after finish(); the activity keeps running until onDestroy, which calls
		// recycleBitmaps again.
		recycleBitmaps();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		super.onTouchEvent(event);
		// ACTION_DOWN swaps in the pressed drawable; ACTION_UP restores the normal drawable and
		// navigates. Other actions change nothing.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			case R.id.bt_easy:
				mButtonEasy.setBackgroundResource(R.drawable.diff_easy_press);
				break;
			case R.id.bt_hard:
				mButtonHard.setBackgroundResource(R.drawable.diff_hard_press);
				break;
			case R.id.bt_extreme:
				mButtonExtreme
						.setBackgroundResource(R.drawable.diff_extreme_press);
				break;
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (v.getId()) {
			case R.id.bt_easy:
				mButtonEasy.setBackgroundResource(R.drawable.diff_easy);
				// The hard button picks LEVEL_MEDIUM and extreme picks LEVEL_HARD. They are set
				// before the next activity starts.
				GameSettings.selectedDifficulty = LevelsInfo.LEVEL_EASY;
				startGameScreenActivity();
				break;
			case R.id.bt_hard:
				mButtonHard.setBackgroundResource(R.drawable.diff_hard);
				GameSettings.selectedDifficulty = LevelsInfo.LEVEL_MEDIUM;
				startGameScreenActivity();
				break;
			case R.id.bt_extreme:
				mButtonExtreme.setBackgroundResource(R.drawable.diff_extreme);
				GameSettings.selectedDifficulty = LevelsInfo.LEVEL_HARD;
				startGameScreenActivity();
				break;
			}
		}
		// Returning true consumes the touch, so the buttons' own touch handling never runs.
		return true;
	}

	/**
	 * Opens SelectLevelActivity, so GameSettings.selectedDifficulty must already be set; then
	 * finishes and frees the bitmap.
	 */
	private void startGameScreenActivity() {
		final Intent startGameScreenIntent = new Intent(this,
				SelectLevelActivity.class);
		startActivity(startGameScreenIntent);
		finish();
		recycleBitmaps();
	}

	// Back button returns to the menu screen
	private void goBackScreen() {
		final Intent backIntent = new Intent(this, Menu.class);
		startActivity(backIntent);
		finish();
		recycleBitmaps();		
	}

	/**
	 * Same press and release pattern as onTouch, but only for bt_back_to_menu; release goes to
	 * Menu.
	 */
	private OnTouchListener backListener =  new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				switch (v.getId()) {
				case R.id.bt_back_to_menu:
					mButtonBack.setBackgroundResource(R.drawable.bak_press);
					break;
				}
				break;
			case MotionEvent.ACTION_UP:
				switch (v.getId()) {
				case R.id.bt_back_to_menu:
					mButtonBack.setBackgroundResource(R.drawable.bak);
					goBackScreen();
					break;
				}				
			}			
			return true;
		}
	};

}
