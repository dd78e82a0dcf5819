/*
 * Shows a run of instruction images as a full-screen background, with a banner ad placed at the
 * top centre of the parent layout. The next and previous buttons page through the images, and taps
 * on the image also move forward. The current page is held in index, and each change of page
 * decodes a new bitmap into the single background ImageView. The back key and the back button both
 * open Menu and finish this screen, releasing the bitmap first; onDestroy destroys the ad and
 * releases the bitmap again.
 */
package com.talrovik.crayonpuzzle.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrovik.crayonpuzzle.ad.AdUtility;
import com.talrovik.crayonpuzzle.config.PortingConfigForAds;
import com.talrovik.crayonpuzzle.config.PortingConfigForInstructionScreen;
import com.talrovik.crayonpuzzle.config.ScreenDimensionChecker;
import com.talrovik.crayonpuzzle.logmanager.LogHelper;

public class InstructionActivity extends Activity {

	/**
	 * Member variables
	 */

	private final String TAG = InstructionActivity.class.getSimpleName();
	private Button mButtonBack, mButtonNextInstruction, mButtonPrevInstruction;
	private RelativeLayout mRelativeLayoutParent, mRelativeLayoutLoadingLayout;
	private ImageView mImageViewParentBg;
	private Bitmap mBitmapParentBackground;
	/**
	 * Current page, used as the index into Constants.INSTRUCTION_IMAGES. The step methods keep it
	 * within 0..2: pressing next on page 2 stays on 2, and pressing previous on page 0 stays on 0,
	 * and each press still reloads that page.
	 */
	private int index = 0;
	private AdUtility mAdUtility;

	/**
	 * Activity life cycle methods
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/**
		 * Checks the screen resolution and set is globally
		 */
		ScreenDimensionChecker.check(this);

		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onCreate()");
		}
		setContentView(R.layout.instruction_screen);

		// initViews must run before the AdUtility is built, because the ad goes into
		// mRelativeLayoutParent and that layout is only looked up in initViews.
		initViews();
		mAdUtility = new AdUtility(this, mRelativeLayoutParent,
				RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.ALIGN_PARENT_TOP,
				PortingConfigForAds.getBannerSizeForCurrentScreen(
						ScreenDimensionChecker.getMatchingStandardScreenSize(),
						this), Boolean.TRUE);
		mAdUtility.getAdMob();
		setBitmap(R.drawable.inst1);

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

		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onPause()");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onDestroy()");
		}
		// Both calls also run after goBackScreen has already released the bitmap; the null and
		// isRecycled checks in recycleBitmaps make that second pass leave the bitmap alone.
		mAdUtility.destroyAd();
		recycleBitmaps();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			goBackScreen();
			break;
		default:
			break;
		}
		// Returning true for every key, not just back, consumes all key presses, so the default
		// back handling never runs on top of goBackScreen.
		return true;
	}

	/**
	 * Methods
	 */
	private void initViews() {
		mImageViewParentBg = (ImageView) findViewById(R.id.iv_instruction_bg);
		mRelativeLayoutParent = (RelativeLayout) findViewById(R.id.rl_instruction_parent);
		mRelativeLayoutLoadingLayout = (RelativeLayout) findViewById(R.id.rl_inst_screen_loading_layout);
		mButtonNextInstruction = (Button) findViewById(R.id.bt_next_instruction);
		mButtonPrevInstruction = (Button) findViewById(R.id.bt_prev_instruction);
		mButtonBack = (Button) findViewById(R.id.bt_back_to_menu);
		mButtonNextInstruction.setOnClickListener(nextListener);
		mButtonPrevInstruction.setOnClickListener(prevListener);
		mButtonBack.setOnTouchListener(backListener);
		// Layout params are replaced by size-specific ones after the views are found; this relies
		// on ScreenDimensionChecker.check having run earlier in onCreate.
		updateViewsToCurrentScreen();

	}

	private void updateViewsToCurrentScreen() {
		mButtonPrevInstruction
				.setLayoutParams(PortingConfigForInstructionScreen
						.getLayParamForPrevInst(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mButtonNextInstruction
				.setLayoutParams(PortingConfigForInstructionScreen
						.getLayParamForNextInst(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mButtonBack.setLayoutParams(PortingConfigForInstructionScreen
				.getLayParamForInstBack(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));

	}

	private void showNextInstruction() {

		if (index < 2)
			index++;
		setBitmap(Constants.INSTRUCTION_IMAGES[index]);
	}

	private void showPrevInstruction() {

		if (index > 0)
			index--;
		setBitmap(Constants.INSTRUCTION_IMAGES[index]);
	}

	/**
	 * To set the bitmap of the appropriate required image.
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
		// After an OutOfMemoryError the field is null, so the ImageView keeps whatever image it
		// had before.
		if (mBitmapParentBackground != null && !mBitmapParentBackground.isRecycled()) {
			mImageViewParentBg.setImageBitmap(mBitmapParentBackground);
		}
	}

	/**
	 * To avoid memory leak , we should recycle the bitmaps
	 * 
	 */
	private void recycleBitmaps() {
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside recycyleBitmaps()");
		}
		// The loading layout is shown to cover the screen, and the ImageView drops the bitmap
		// before recycle so it never draws a recycled bitmap.
		mRelativeLayoutLoadingLayout.setVisibility(View.VISIBLE);
		if (mImageViewParentBg != null) {
			mImageViewParentBg.setImageBitmap(null);
		}
		if (mBitmapParentBackground != null
				&& !mBitmapParentBackground.isRecycled()) {
			mBitmapParentBackground.recycle();
			mBitmapParentBackground = null;
		}
	}

	private OnTouchListener backListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Only down and up are handled. Down swaps in the pressed image; up restores the
			// normal image and leaves the screen, without checking that the finger is still on the
			// button. Returning true consumes the gesture, so no click follows.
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
				break;

			}
			return true;
		}
	};
	private OnClickListener nextListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			showNextInstruction();

		}
	};
	private OnClickListener prevListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			showPrevInstruction();

		}
	};

	/**
	 * To navigate back to menu screen
	 * 
	 */
	private void goBackScreen() {
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside goBackScreen()");
		}
		Intent backIntent = new Intent(this, Menu.class);
		startActivity(backIntent);
		// finish comes before recycleBitmaps, so the background is released while the activity is
		// already finishing; onDestroy later calls recycleBitmaps a second time.
		finish();
		recycleBitmaps();

	}

	/**
	 * Takes a View like a click handler and steps forward like next. On the last page (index 2) it
	 * shows menubg instead and makes the back button visible; index stays at 2, so later taps
	 * repeat this.
	 */
	public void onClickImage(View v) {

		if (index < 2) {
			index++;
			setBitmap(Constants.INSTRUCTION_IMAGES[index]);
		} else {
			setBitmap(R.drawable.menubg);
			mButtonBack.setVisibility(View.VISIBLE);
		}
	}
}
