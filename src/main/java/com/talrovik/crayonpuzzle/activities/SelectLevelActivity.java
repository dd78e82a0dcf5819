/*
 * Shows a level picker for the chosen difficulty. Three up/down button pairs move the hundreds,
 * tens and ones of a level number, and compareLevels checks each step against the level count,
 * while textHandler redraws the digits along with the stored best time and moves for both game
 * modes. Pressing play opens a mode dialog and locks the digit buttons and the back key through
 * disableEnableButtons; closing the dialog unlocks them. Picking relax, or confirming the
 * challenge alert, loads the difficulty's levels on a background thread, records the mode and
 * level in GameSettings, and then opens the game screen on the UI thread. Every exit goes through
 * goToBackActivity, which finishes this activity and frees the background bitmap.
 */
package com.talrovik.crayonpuzzle.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrovik.crayonpuzzle.ad.AdUtility;
import com.talrovik.crayonpuzzle.common.GameSettings;
import com.talrovik.crayonpuzzle.config.PortingConfigForAds;
import com.talrovik.crayonpuzzle.config.PortingConfigForSelectLevelActivity;
import com.talrovik.crayonpuzzle.config.ScreenDimensionChecker;
import com.talrovik.crayonpuzzle.logmanager.LogHelper;
import com.talrovik.crayonpuzzle.util.LevelsInfo;
import com.talrovik.crayonpuzzle.util.SaveSettingsScores;
import com.talrovik.crayonpuzzle.util.SoundManager;

public class SelectLevelActivity extends Activity implements View.OnClickListener {

	private final String TAG = SelectLevelActivity.class.getSimpleName();

	/**
	 * Decimal digits of the selected level: digit1 holds the ones, digit2 the tens and digit3 the
	 * hundreds, so the start values 1, 0, 0 match levelSelected = 1. A digit moves only when
	 * compareLevels also moves levelSelected by the same place value, and only within 0..9, so no
	 * carry is ever made and digit3*100 + digit2*10 + digit1 stays equal to levelSelected.
	 */
	private int digit1 = 1;
	private int digit2 = 0;
	private int digit3 = 0;
	private int digit4 = 0;

	private RelativeLayout mRelativeLayoutParent;
	private RelativeLayout mRelativeLayoutChlModeAlert;
	private RelativeLayout mRelativeLayoutChlModeDialog;
	private RelativeLayout mRelativeLayoutLoading;
	private RelativeLayout mRelativeLayoutModeDialog;

	private TextView mTextViewChlModeMsg;
	private TextView mTextViewChlModeTime;
	private TextView mTextViewDummy;
	private TextView mTextViewBstMovTitle;
	private TextView mTextViewRlxModeTitle;
	private TextView mTextViewChlModeTitle;
	private TextView mTextViewOne;
	private TextView mTextViewTwo;
	private TextView mTextViewThree;
	private TextView mTextViewRelaxTime;
	private TextView mTextViewRelaxMove;
	private TextView mTextViewChallangeTime;
	private TextView mTextViewChallangeMove;
	private TextView mTextViewSelLevlTitle;
	private TextView mTextViewBstTimeTitle;
	private TextView mTextViewModeDialogTxt;

	private Button btnRelax;
	private Button btnChallenge;
	private Button mButtonChlModeContnue;
	private Button mButtonCloseDialog;
	private Button mButtonUp1;
	private Button mButtonUp2;
	private Button mButtonUp3;
	private Button mButtonDown1;
	private Button mButtonDown2;
	private Button mButtonDown3;
	private Button mButtonSelLevlBack;
	private Button mButtonSelLevlPlay;
	private ImageView mImageViewParentBackground;
	/**
	 * Number of levels for the current difficulty, read once in onCreate; compareLevels rejects
	 * any step that would take levelSelected above it.
	 */
	private int maxLevels;
	/**
	 * One-based level that the digits spell out; textHandler looks up scores by it, and a mode
	 * choice copies it into GameSettings.selectedLevel.
	 */
	private int levelSelected = 1;
	/**
	 * True while the mode dialog is open; onKeyDown ignores the back key then, so the dialog is
	 * left through its close button or a mode choice.
	 */
	private boolean btnDisabled = false;
	private AdUtility mAdUtility;
	private Bitmap mBitmapParentBackground;
	private ProgressBar progressBar;

	private LinearLayout mLinearLayoutThirdLayout;
	private LinearLayout mLinearLayoutSecondLayout;
	private LinearLayout mLinearLayoutGameStatsLayout;
	private LinearLayout mLinearLayoutAllLayHolder;
	private Typeface mTypeface;

	// Runnable for enabling progress bar
	Runnable enableProgressBar = new Runnable() {

		@Override
		public void run() {
			// Touches a view, so callers post it with runOnUiThread; when that is called from the
			// UI thread itself, as in onClick, it runs at once.
			progressBar.setVisibility(View.VISIBLE);
		}
	};
	// Runnable for disabling progress bar
	Runnable disableProgressBar = new Runnable() {

		@Override
		public void run() {
			// Posted from the loader thread once loading ends, on both the success and the failure
			// path.
			progressBar.setVisibility(View.INVISIBLE);
		}
	};
	/**
	 * Last target passed to goToBackActivity, written there just before the Intent is built from
	 * it.
	 */
	private Class classToGo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (LogHelper.isDebugLoggingEnabled)
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onCreate()");
		// Runs before the layout is set up, because updateViewsToCurrentScreen, reached from
		// initViews, sizes each view from getMatchingStandardScreenSize.
		ScreenDimensionChecker.check(this);
		// initialise shared preferences
		SaveSettingsScores.initializeSharedPreferences(this);

		// Set the content view.
		setContentView(R.layout.select_level_screen);
		// Initializing the views.
		initViews();

		// Needs mImageViewParentBackground, so it has to follow initViews.
		setBitmap(R.drawable.menubg);
		// Load ad.
		mAdUtility = new AdUtility(this, mRelativeLayoutParent,
				RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.ALIGN_PARENT_TOP,
				PortingConfigForAds
						.getBannerSizeForCurrentScreen(ScreenDimensionChecker
								.getMatchingStandardScreenSize(), this),
				Boolean.TRUE);
		// Requests the banner into mRelativeLayoutParent, which initViews must already have found;
		// onDestroy releases it with destroyAd.
		mAdUtility.getAdMob();

		// Get the maxlevels count.
		maxLevels = LevelsInfo.getLevelCount(GameSettings.selectedDifficulty);
		// Update ui.
		textHandler.sendEmptyMessage(0);
		// Runs before the queued textHandler message is handled, since that message is processed
		// only after onCreate returns to the main looper.
		SaveSettingsScores.cleanState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (LogHelper.isDebugLoggingEnabled)
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onDestroy()");
		mAdUtility.destroyAd();
	}

	/**
	 * Looks up the views of select_level_screen, so it must run after setContentView. It also
	 * loads the custom font, wires the click and touch listeners, and last resizes the views for
	 * the screen.
	 */
	@SuppressWarnings("deprecation")
	private void initViews() {
		// Create the typeface for setting the font style.
		mTypeface = Typeface.createFromAsset(getAssets(),
				"font/doodle_chicken_scratch.ttf");
		// Initializing the textviews,linearlayouts,imageviews,relativelayouts.
		mRelativeLayoutParent = (RelativeLayout) findViewById(R.id.rl_sel_level_parent_layout);
		mRelativeLayoutChlModeAlert = (RelativeLayout) findViewById(R.id.rl_challenge_mode_alert);
		// Passing null still makes the overlay clickable on Android, so taps on the alert's
		// backdrop are consumed instead of reaching the buttons behind it.
		mRelativeLayoutChlModeAlert.setOnClickListener(null);
		mRelativeLayoutChlModeDialog = (RelativeLayout) findViewById(R.id.rl_chl_mode_dialog);
		mTextViewChlModeMsg = (TextView) findViewById(R.id.tv_chl_mode_target_time_txt);
		mTextViewChlModeTime = (TextView) findViewById(R.id.tv_chl_mode_target_time);
		mButtonChlModeContnue = (Button) findViewById(R.id.bt_chl_continue);
		mButtonChlModeContnue.setOnClickListener(this);
		mTextViewDummy = (TextView) findViewById(R.id.tv_dummy);
		mTextViewBstMovTitle = (TextView) findViewById(R.id.tv_bst_mov_title);
		mTextViewRlxModeTitle = (TextView) findViewById(R.id.tv_rlx_mode_title);
		mTextViewChlModeTitle = (TextView) findViewById(R.id.tv_chl_mode_title);
		mTextViewBstTimeTitle = (TextView) findViewById(R.id.tv_bst_time_title);
		mTextViewSelLevlTitle = (TextView) findViewById(R.id.tv_sel_level_title);
		// The level title is the only view given the custom font.
		mTextViewSelLevlTitle.setTypeface(mTypeface);
		mLinearLayoutAllLayHolder = (LinearLayout) findViewById(R.id.ll_all_layout_holder);
		mLinearLayoutSecondLayout = (LinearLayout) findViewById(R.id.ll_second_layout);
		mLinearLayoutThirdLayout = (LinearLayout) findViewById(R.id.ll_third_layout);
		mLinearLayoutGameStatsLayout = (LinearLayout) findViewById(R.id.ll_game_stats_holder);
		mImageViewParentBackground = (ImageView) findViewById(R.id.iv_sel_level_parent_bg);
		mRelativeLayoutLoading = (RelativeLayout) findViewById(R.id.rl_sel_level_loading_layout);
		mRelativeLayoutModeDialog = (RelativeLayout) findViewById(R.id.rl_game_mode_dialog);
		mButtonCloseDialog = (Button) findViewById(R.id.bt_close_dialog);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		// Stays hidden until a mode is chosen; the two Runnables above toggle it.
		progressBar.setVisibility(View.INVISIBLE);
		mButtonUp1 = (Button) findViewById(R.id.bt_up_btn1);
		mButtonUp2 = (Button) findViewById(R.id.bt_up_btn2);
		mButtonUp3 = (Button) findViewById(R.id.bt_up_btn3);
		btnRelax = (Button) findViewById(R.id.bt_relax_mode);
		btnChallenge = (Button) findViewById(R.id.bt_challange_mode);
		mTextViewOne = (TextView) findViewById(R.id.tv_first_text);
		mTextViewTwo = (TextView) findViewById(R.id.tv_second_text);
		mTextViewThree = (TextView) findViewById(R.id.tv_third_text);
		mTextViewRelaxTime = (TextView) findViewById(R.id.tv_relax_time);
		mTextViewRelaxMove = (TextView) findViewById(R.id.tv_relax_move);
		mTextViewChallangeTime = (TextView) findViewById(R.id.tv_challange_time);
		mTextViewChallangeMove = (TextView) findViewById(R.id.tv_challange_move);
		mButtonDown1 = (Button) findViewById(R.id.bt_down_btn1);
		mButtonDown2 = (Button) findViewById(R.id.bt_down_btn2);
		mButtonDown3 = (Button) findViewById(R.id.bt_down_btn3);
		mButtonSelLevlBack = (Button) findViewById(R.id.bt_lev_sel_back);
		mButtonSelLevlPlay = (Button) findViewById(R.id.bt_lev_sel_play);
		mTextViewModeDialogTxt = (TextView) findViewById(R.id.tv_select_mode_txt);
		// Back and play use touch listeners rather than onClick so they can swap their background
		// image on press and on release.
		mButtonSelLevlBack.setOnTouchListener(backListener);
		mButtonSelLevlPlay.setOnTouchListener(playListener);
		// Registering the listeners.
		mButtonCloseDialog.setOnClickListener(this);
		mButtonUp1.setOnClickListener(this);
		mButtonUp2.setOnClickListener(this);
		mButtonUp3.setOnClickListener(this);
		mButtonDown1.setOnClickListener(this);
		mButtonDown2.setOnClickListener(this);
		mButtonDown3.setOnClickListener(this);
		btnRelax.setOnClickListener(this);
		btnChallenge.setOnClickListener(this);

		// Register to current screen.
		updateViewsToCurrentScreen();
	}

	/**
	 * Layout the views according to current screen.
	 */
	private void updateViewsToCurrentScreen() {
		// Each view gets layout params and text sizes from PortingConfigForSelectLevelActivity for
		// the standard screen size that ScreenDimensionChecker matches, and that size is queried
		// afresh for every call. setLayoutParams replaces the params the layout file gave, so size
		// changes belong in the porting config.
		mTextViewChlModeTime.setLayoutParams(PortingConfigForSelectLevelActivity
				.getLayParamsForChlModeTime(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		// The challenge alert texts reuse the reset dialog font size.
		mTextViewChlModeTime.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForResetDialogText(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mTextViewChlModeMsg.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForResetDialogText(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mRelativeLayoutChlModeDialog
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamForChlModeDialog(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mButtonChlModeContnue
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamForChlModeContnueBtn(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		// Game stats title holder layout.
		mLinearLayoutGameStatsLayout
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamForGameStatsHolder(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));

		// The move and time values, their titles, both mode titles and tv_dummy all take params
		// from getLayParamsForDummyTxtview, so the stats cells are sized alike.
		mTextViewChallangeMove
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamsForDummyTxtview(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mTextViewRelaxMove
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamsForDummyTxtview(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mTextViewBstMovTitle
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamsForDummyTxtview(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mTextViewChallangeTime
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamsForDummyTxtview(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mTextViewRelaxTime
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamsForDummyTxtview(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mTextViewBstTimeTitle
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamsForDummyTxtview(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mTextViewDummy.setLayoutParams(PortingConfigForSelectLevelActivity
				.getLayParamsForDummyTxtview(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		// Font size.
		mTextViewDummy.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForGameStats(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mTextViewRlxModeTitle.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForGameStats(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mTextViewChlModeTitle.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForGameStats(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mTextViewBstTimeTitle.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForGameStats(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mTextViewRelaxTime.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForGameStats(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mTextViewChallangeTime.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForGameStats(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mTextViewBstMovTitle.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForGameStats(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mTextViewRelaxMove.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForGameStats(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mTextViewChallangeMove.setTextSize(PortingConfigForSelectLevelActivity
				.getFontSizeForGameStats(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		// Layout params
		mTextViewRlxModeTitle
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamsForDummyTxtview(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mTextViewChlModeTitle
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamsForDummyTxtview(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mLinearLayoutSecondLayout
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamsForSecLayout(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mLinearLayoutThirdLayout
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamsForThirdLayout(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));

		mLinearLayoutAllLayHolder
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamForAllLayHolder(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mTextViewSelLevlTitle
				.setTextSize(PortingConfigForSelectLevelActivity
						.getFontSizeForSelLevelTitle(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));

		mTextViewSelLevlTitle
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamForSelLevelTitle(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));

		mButtonSelLevlBack
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamForLevelBack(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));
		mButtonSelLevlPlay
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamForLevelPlay(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));

		// Dialog
		mRelativeLayoutModeDialog
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamForModeDialog(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));

		mTextViewModeDialogTxt
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamForModeDialogTxt(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));

		mTextViewModeDialogTxt
				.setTextSize(PortingConfigForSelectLevelActivity
						.getFontSizeForDialogText(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));

		mButtonCloseDialog
				.setLayoutParams(PortingConfigForSelectLevelActivity
						.getLayParamForDialogCloseBtn(ScreenDimensionChecker
								.getMatchingStandardScreenSize()));

		// Buttons.
		mButtonDown1.setLayoutParams(PortingConfigForSelectLevelActivity
				.getLayParamForDownBtn1(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mButtonDown2.setLayoutParams(PortingConfigForSelectLevelActivity
				.getLayParamForDownBtn2(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mButtonDown3.setLayoutParams(PortingConfigForSelectLevelActivity
				.getLayParamForDownBtn3(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		// Each of the six arrow buttons has its own params getter, unlike the stats text views.
		mButtonUp1.setLayoutParams(PortingConfigForSelectLevelActivity
				.getLayParamsForUpBtn1(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mButtonUp2.setLayoutParams(PortingConfigForSelectLevelActivity
				.getLayParamForUpBtn2(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		mButtonUp3.setLayoutParams(PortingConfigForSelectLevelActivity
				.getLayParmForUpBtn3(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		btnRelax.setLayoutParams(PortingConfigForSelectLevelActivity
				.getLayParamForRlxModeBtn(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
		btnChallenge.setLayoutParams(PortingConfigForSelectLevelActivity
				.getLayParamForChlModeBtn(ScreenDimensionChecker
						.getMatchingStandardScreenSize()));
	}

	// Handler for handling UI updates
	final Handler textHandler = new Handler() {
		// Handles messages on the main thread, because the no-argument Handler binds to the looper
		// of the thread that builds the Activity. The message content is ignored, and every
		// message redraws the whole panel.
		@Override
		public void handleMessage(Message msg) {

			// The int becomes text by concatenation because setText(int) would treat it as a
			// string resource id. The hundreds digit goes to mTextViewOne and the ones digit to
			// mTextViewThree.
			mTextViewThree.setText("" + digit1);
			mTextViewTwo.setText("" + digit2);
			mTextViewOne.setText("" + digit3);
			// Best time and moves for both modes are fetched for levelSelected under the current
			// difficulty each time the panel is redrawn.
			mTextViewRelaxTime.setText(SaveSettingsScores.getTimeString(
					LevelsInfo.RELAX_MODE, levelSelected,
					GameSettings.selectedDifficulty));
			mTextViewChallangeTime.setText(SaveSettingsScores.getTimeString(
					LevelsInfo.CHALLENGE_MODE, levelSelected,
					GameSettings.selectedDifficulty));
			mTextViewRelaxMove.setText(SaveSettingsScores.getMovesString(
					LevelsInfo.RELAX_MODE, levelSelected,
					GameSettings.selectedDifficulty));
			mTextViewChallangeMove.setText(SaveSettingsScores.getMovesString(
					LevelsInfo.CHALLENGE_MODE, levelSelected,
					GameSettings.selectedDifficulty));
		}
	};

	/**
	 * A message with what 0 locks the six arrow buttons and sets btnDisabled; any other value
	 * unlocks them. Play sends 0 when it opens the mode dialog, and the close button sends 1.
	 */
	final Handler disableEnableButtons = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				btnDisabled = true;
				mButtonDown1.setEnabled(false);
				mButtonDown2.setEnabled(false);
				mButtonDown3.setEnabled(false);
				mButtonUp3.setEnabled(false);
				mButtonUp2.setEnabled(false);
				mButtonUp1.setEnabled(false);
			} else {
				btnDisabled = false;
				mButtonDown1.setEnabled(true);
				mButtonDown2.setEnabled(true);
				mButtonDown3.setEnabled(true);
				mButtonUp3.setEnabled(true);
				mButtonUp2.setEnabled(true);
				mButtonUp1.setEnabled(true);
			}
		}
	};

	// mButtonSelLevlBack Listener
	private View.OnTouchListener backListener = new View.OnTouchListener() {

		// Returning true consumes each event of the gesture. The press image is set on
		// ACTION_DOWN, and the return to ChooseGameDifficulty happens on ACTION_UP, even if the
		// finger has left the button by then.
		public boolean onTouch(View view, MotionEvent motionEvent) {
			final int action = motionEvent.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				if (view.getId() == R.id.bt_lev_sel_back)
					mButtonSelLevlBack.setBackgroundResource(R.drawable.bak_press);
				break;
			case MotionEvent.ACTION_UP:
				if (view.getId() == R.id.bt_lev_sel_back) {
					mButtonSelLevlBack.setBackgroundResource(R.drawable.bak);
					goToBackActivity(ChooseGameDifficulty.class);
				}
				break;
			default:
				break;
			}
			return true;
		}
	};

	// mButtonSelLevlPlay Listener
	private View.OnTouchListener playListener = new View.OnTouchListener() {

		// Same press handling as backListener; on release it opens the mode dialog and, through
		// disableEnableButtons, locks the arrows and the back key until the dialog is closed.
		public boolean onTouch(View view, MotionEvent motionEvent) {
			final int action = motionEvent.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				if (view.getId() == R.id.bt_lev_sel_play)
					mButtonSelLevlPlay
							.setBackgroundResource(R.drawable.level_play_press);
				break;
			case MotionEvent.ACTION_UP:
				if (view.getId() == R.id.bt_lev_sel_play) {
					mButtonSelLevlPlay
							.setBackgroundResource(R.drawable.level_play);
					mRelativeLayoutModeDialog.setVisibility(View.VISIBLE);
					disableEnableButtons.sendEmptyMessage(0);
				}
				break;
			default:
				break;
			}
			return true;
		}
	};

	@Override
	public void onClick(View view) {
		// Each arrow case follows one pattern: click sound, then the digit moves only if it stays
		// within 0..9 and compareLevels accepts the step, then the panel is redrawn. The && skips
		// compareLevels when the digit test fails, which matters because compareLevels itself
		// changes levelSelected.
		switch (view.getId()) {
		case R.id.bt_close_dialog:
			mRelativeLayoutModeDialog.setVisibility(View.GONE);
			disableEnableButtons.sendEmptyMessage(1);
			break;
		case R.id.bt_up_btn1:
			SoundManager.playClick();
			// Example: at levelSelected 15 with maxLevels 120, this step tries 115, which fits, so
			// the level becomes 115 and digit3 becomes 1. With maxLevels 100 the step is refused
			// and both stay as they were.
			if (digit3 < 9 && compareLevels(100)) {
				digit3++;
			}
			textHandler.sendEmptyMessage(0);
			break;
		case R.id.bt_up_btn2:
			SoundManager.playClick();
			if (digit2 < 9 && compareLevels(10)) {
				digit2++;
			}
			textHandler.sendEmptyMessage(0);
			break;
		case R.id.bt_up_btn3:
			SoundManager.playClick();
			// At level 19 digit1 is already 9, so this press does nothing; no carry into the tens
			// is made.
			if (digit1 < 9 && compareLevels(1)) {
				digit1++;
			}
			textHandler.sendEmptyMessage(0);
			break;
		case R.id.bt_down_btn1:
			SoundManager.playClick();
			// From 105 this gives 5; from 100 the result would be 0, below 1, so it is refused.
			if (digit3 > 0 && compareLevels(-100)) {
				digit3--;
			}
			textHandler.sendEmptyMessage(0);
			break;
		case R.id.bt_down_btn2:
			SoundManager.playClick();
			if (digit2 > 0 && compareLevels(-10)) {
				digit2--;
			}
			textHandler.sendEmptyMessage(0);
			break;
		case R.id.bt_down_btn3:
			SoundManager.playClick();
			if (digit1 > 0 && compareLevels(-1)) {
				digit1--;
			}
			textHandler.sendEmptyMessage(0);
			break;
		case R.id.bt_relax_mode:
			// Both mode buttons stop taking clicks, so a second tap cannot start another loader
			// thread; they become clickable again only if loading fails.
			btnRelax.setClickable(false);
			btnChallenge.setClickable(false);
			// Show the progress bar.
			runOnUiThread(enableProgressBar);
			// Start the background thread for parsing and loading levels.
			startParsingThread();
			// Update the corresponding selected fields (relax mode).
			GameSettings.selectedGameMode = LevelsInfo.RELAX_MODE;
			// These are set after the thread starts, but the game screen opens only from a
			// Runnable the thread posts to this UI thread. That Runnable cannot run until this
			// onClick returns, so the mode and level are in place by then.
			GameSettings.selectedLevel = levelSelected;
			break;
		case R.id.bt_challange_mode:
			// Challenge mode first shows an alert; loading starts only from the alert's continue
			// button.
			mRelativeLayoutChlModeAlert.setVisibility(View.VISIBLE);
			break;
		case R.id.bt_chl_continue:
			// Mirrors the relax case, with CHALLENGE_MODE as the mode.
			mRelativeLayoutChlModeAlert.setVisibility(View.GONE);
			btnChallenge.setClickable(false);
			btnRelax.setClickable(false);
			// Show the progress bar.
			runOnUiThread(enableProgressBar);
			// Start the background thread for parsing and loading levels.
			startParsingThread();
			// Update the corresponding selected fields (challenge mode).
			GameSettings.selectedGameMode = LevelsInfo.CHALLENGE_MODE;
			GameSettings.selectedLevel = levelSelected;
			break;
		default:
			break;
		}
	}

	/**
	 * Starts the background thread.
	 */
	private void startParsingThread() {
		// Level loading runs off the UI thread so the progress bar can show, and each view change
		// from here goes through runOnUiThread.
		new Thread() {
			public void run() {
				// Show the progress bar.
				runOnUiThread(enableProgressBar);
				// If loading fails the game screen is not opened: the progress bar hides and the
				// mode buttons take clicks again. A difficulty outside 0..2 loads nothing.
				try {
					// Load appropriate levels based on the selected
					// difficulty.
					switch (GameSettings.selectedDifficulty) {
					case LevelsInfo.LEVEL_EASY:
						LevelsInfo.loadEasyLevels(SelectLevelActivity.this);
						break;
					case LevelsInfo.LEVEL_MEDIUM:
						LevelsInfo.loadMediumLevels(SelectLevelActivity.this);
						break;
					case LevelsInfo.LEVEL_HARD:
						LevelsInfo.loadHardLevels(SelectLevelActivity.this);
						break;
					}
				} catch (Exception ex) {
					LogHelper.handleLog(Log.ERROR, TAG, "Levels not loaded: " + ex);
					runOnUiThread(disableProgressBar);
					runOnUiThread(new Runnable() {
						public void run() {
							btnRelax.setClickable(true);
							btnChallenge.setClickable(true);
						}
					});
					return;
				}
				// Hide the progress bar.
				runOnUiThread(disableProgressBar);
				// On success the game screen opens via goToBackActivity, which also finishes this
				// activity and frees its bitmap.
				runOnUiThread(new Runnable() {
					public void run() {
						goToBackActivity(GamePlayActivity.class);
					}
				});
			}
		}.start();
	}

	/**
	 * Checks and applies in one step: if levelSelected + i stays within 1..maxLevels it adds i and
	 * returns true; otherwise it changes nothing and returns false. Callers move their digit only
	 * on true. Example: at levelSelected 3, i = -10 gives -7, which is below 1, so the result is
	 * false and the level stays 3.
	 */
	private boolean compareLevels(int i) {
		if (levelSelected + i < 1 || levelSelected + i > maxLevels) {
			return false;
		} else {
			levelSelected += i;
			return true;
		}
	}

	// Handle back key
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is ignored while the mode dialog is open. Returning true for every key, not
		// only back, means none reaches the default Activity handling from here.
		if (!btnDisabled && keyCode == KeyEvent.KEYCODE_BACK) {
			goToBackActivity(ChooseGameDifficulty.class);
		}
		return true;
	}

	/**
	 * Go to Back Classes.
	 */
	private void goToBackActivity(Class classToGo) {
		// Serves both exits and the game launch: the next activity is started before finish, and
		// the background is released afterwards.
		this.classToGo = classToGo;
		Intent mainIntent = new Intent(SelectLevelActivity.this, this.classToGo);
		SelectLevelActivity.this.startActivity(mainIntent);
		finish();
		// recycleBitmaps first shows the loading layout, so that layout is what stays visible
		// while this activity closes.
		recycleBitmaps();
	}

	/**
	 * Sets the bitmap.
	 */
	private void setBitmap(int bitmapResId) {
		// An OutOfMemoryError while decoding is caught and leaves the bitmap null, in which case
		// the ImageView keeps what the layout gave it.
		try {
			mBitmapParentBackground = BitmapFactory.decodeResource(
					getResources(), bitmapResId);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			mBitmapParentBackground = null;
		}
		if (mBitmapParentBackground != null
				&& !mBitmapParentBackground.isRecycled()) {
			mImageViewParentBackground.setImageBitmap(mBitmapParentBackground);
		}
	}

	/**
	 * Recycles the bitmaps.
	 */
	private void recycleBitmaps() {
		// The ImageView drops its reference before recycle so it never draws a recycled bitmap;
		// the null and isRecycled checks make a second call harmless.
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
}
