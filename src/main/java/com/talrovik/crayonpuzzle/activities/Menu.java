/*
 * Main menu that shows a full-screen background and a banner ad. Releasing the play or instruction
 * button over it opens ChooseGameDifficulty or InstructionActivity, and the menu finishes itself
 * each time. A single onTouch handles both buttons, swapping in pressed images on down and
 * restoring them on up or cancel. The background bitmap is decoded once in onCreate and released
 * by recycleBitmaps, which runs when leaving through a button or the back key and again in
 * onDestroy. The volume keys control the music stream through the AudioManager that initViews
 * fetches.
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
import com.talrovik.crayonpuzzle.config.PortingConfigForAds;
import com.talrovik.crayonpuzzle.config.PortingConfigForMenuScreen;
import com.talrovik.crayonpuzzle.config.ScreenDimensionChecker;
import com.talrovik.crayonpuzzle.logmanager.LogHelper;

public class Menu extends Activity implements OnTouchListener {

	private final String TAG = Menu.class.getSimpleName();
	private Button mButtonPlay, mButtonInstruction;
	private ImageView mImageViewParentBackground;
	private RelativeLayout mRelativeLayoutLoading, mRelativeLayoutParent;
	private Bitmap mBitmapParentBackground;
	/**
	 * Set in initViews; onKeyDown uses it to raise or lower STREAM_MUSIC and to show the system
	 * volume UI.
	 */
	private AudioManager audio;
private AdUtility mAdUtility;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/**
		 * To check the appropriate screen resolution for the device and cache
		 * it in the class ScreenDimensionChecker
		 */
		ScreenDimensionChecker.check(this);
		
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onCreate()");
		}
		setContentView(R.layout.menu_screen);

		// Views must be found before the AdUtility is built, because the ad is placed in
		// mRelativeLayoutParent.
		initViews();
		mAdUtility=new AdUtility(this,mRelativeLayoutParent,RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.ALIGN_PARENT_TOP,PortingConfigForAds.getBannerSizeForCurrentScreen(ScreenDimensionChecker.getMatchingStandardScreenSize(),this),Boolean.TRUE);
		mAdUtility.getAdMob();
		setBitmap(R.drawable.menubg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onResume()");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onDestroy()");
		}
		// recycleBitmaps may already have run from finishActivity or onTouch; its null and
		// isRecycled guards make this second call leave the bitmap alone.
		mAdUtility.destroyAd();
		recycleBitmaps();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_BACK:
			finishActivity();
			break;
		}
		// Every key is consumed, so keys other than volume and back do nothing, and the default
		// back behaviour is replaced by finishActivity.
		return true;
	}

	/**
	 * To initialize all the views of the layout using their id
	 * 
	 */
	private void initViews() {
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mButtonPlay = (Button) findViewById(R.id.bt_play);
		mButtonInstruction = (Button) findViewById(R.id.bt_instructions);
		mButtonPlay.setOnTouchListener(this);
		mButtonInstruction.setOnTouchListener(this);
		mImageViewParentBackground = (ImageView) findViewById(R.id.iv_parent_background);
		mRelativeLayoutLoading = (RelativeLayout) findViewById(R.id.rl_menu_screen_loading_layout);
		mRelativeLayoutParent = (RelativeLayout) findViewById(R.id.rl_parent_layout);
		updateViewsToCurrentScreen();
	}
	/**
	 * To update all the views according to the the current screen hand by
	 * hand using PortingConfigForMenuScreen abstraction.
	 * 
	 */

	private void updateViewsToCurrentScreen() {
		
		mButtonPlay
				.setLayoutParams(PortingConfigForMenuScreen
						.getLayParamForPlayBtn((ScreenDimensionChecker
								.getMatchingStandardScreenSize())));

		mButtonInstruction
				.setLayoutParams(PortingConfigForMenuScreen
						.getLayParamForInstructionBtn((ScreenDimensionChecker
								.getMatchingStandardScreenSize())));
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
		} catch (OutOfMemoryError ex) {
			ex.printStackTrace();
			mBitmapParentBackground = null;
		}
		// On OutOfMemoryError the field is null and the ImageView keeps its earlier image.
		if (mBitmapParentBackground != null && !mBitmapParentBackground.isRecycled()) {
			mImageViewParentBackground.setImageBitmap(mBitmapParentBackground);
		}
	}

	/**
	 * Recycling the bitmaps as soon as they are no longer required
	 * 
	 */
	private void recycleBitmaps() {
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inisde recycleBitmaps()");
		}
		// The loading layout covers the screen first, and the ImageView drops its reference before
		// recycle so it cannot draw a recycled bitmap.
		mRelativeLayoutLoading.setVisibility(View.VISIBLE);
		if (mImageViewParentBackground != null) {
			mImageViewParentBackground.setImageBitmap(null);
		}
		if (mBitmapParentBackground != null
				&& !mBitmapParentBackground.isRecycled()) {
			mBitmapParentBackground.recycle();
			mBitmapParentBackground = null;
		}
	}

	/**
	 * To recycle the bitmaps and finish the activity
	 * 
	 */
	private void finishActivity() {
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inisde finishActivity()");
		}
		recycleBitmaps();
		finish();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The event is also passed to the activity's own onTouchEvent before the button logic
		// runs; its result is ignored.
		super.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			switch (v.getId()) {
			case R.id.bt_play:
				mButtonPlay.setBackgroundResource(R.drawable.play_press);
				break;
			case R.id.bt_instructions:
				mButtonInstruction.setBackgroundResource(R.drawable.instructions_press);
				break;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// A cancelled touch, or a finger lifted off the button, only takes the pressed image
			// away.
			if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getX() < 0
					|| event.getY() < 0 || event.getX() > v.getWidth()
					|| event.getY() > v.getHeight()) {
				// Example: a 200-pixel-wide button released at x = 250 is outside its bounds, so
				// both buttons get their normal images back and no screen opens, whichever button
				// was touched.
				mButtonPlay.setBackgroundResource(R.drawable.play);
				mButtonInstruction.setBackgroundResource(R.drawable.instructions);
				break;
			}
			// Released inside the button: its normal image returns, the target screen starts, this
			// activity finishes, and then the background is released.
			switch (v.getId()) {
			case R.id.bt_play:
				mButtonPlay.setBackgroundResource(R.drawable.play);
				Intent chooseDifficultyIntent = new Intent(this,
						ChooseGameDifficulty.class);
				startActivity(chooseDifficultyIntent);
				finish();
				recycleBitmaps();
				break;
			case R.id.bt_instructions:
				mButtonInstruction.setBackgroundResource(R.drawable.instructions);
				Intent instructionIntent = new Intent(this,
						InstructionActivity.class);
				startActivity(instructionIntent);
				finish();
				recycleBitmaps();
				break;
			}
			break;
		}
		// Returning true consumes the touch, so the buttons get no click events; every button
		// action happens in this method.
		return true;
	}
}
