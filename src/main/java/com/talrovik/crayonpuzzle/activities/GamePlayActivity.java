/*
 * Runs one sliding-block level from the block list for the selected level and difficulty. onCreate
 * lays out the views for the matched screen size, and startLevel builds a GamePiece per block. It
 * also marks the cells each block covers in the shared GamePlayParams grid and starts a
 * once-a-second Handler clock on the main thread. The GameView child moves the blocks, and each
 * clock tick polls it for a finished game and refreshes the moves and time text; in challenge mode
 * a tick ends the game when the countdown reaches 0. Create, Reset and Retry all rebuild through
 * startLevel, and leaving goes through goToActivity, which finishes this screen so that onDestroy
 * stops the clock and recycles the bitmaps.
 */
package com.talrovik.crayonpuzzle.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrovik.crayonpuzzle.common.ConfigParams;
import com.talrovik.crayonpuzzle.common.GamePlayParams;
import com.talrovik.crayonpuzzle.common.GameSettings;
import com.talrovik.crayonpuzzle.config.PortingConfigForGamePiece;
import com.talrovik.crayonpuzzle.config.PortingConfigForGamePlayActivity;
import com.talrovik.crayonpuzzle.config.ScreenDimensionChecker;
import com.talrovik.crayonpuzzle.logmanager.LogHelper;
import com.talrovik.crayonpuzzle.util.LevelsInfo;
import com.talrovik.crayonpuzzle.util.ObjectInfo;
import com.talrovik.crayonpuzzle.util.SaveSettingsScores;

import java.util.List;

/**
 * The game screen: shows the selected level's blocks on a GameView, counts moves and time, saves
 * the best score on a win and, in challenge mode, ends the game when the countdown reaches 0.
 */
public class GamePlayActivity extends Activity implements OnClickListener {

	private final String TAG = GamePlayActivity.class.getSimpleName();

	private RelativeLayout mRelativeLayoutCongratsDialog, mRelativeLayoutMsnFailedDialog;
	private FrameLayout mFrameLayoutBoard;
	private LinearLayout mLinearLayoutStatHolder, mLinearLayoutMsnFailedBtnHolder;
	private ImageView mImageViewParentBackground;
	private Bitmap mBitmapParentBackground;
	private TextView mTextViewMovesTitle, mTextViewMoves, mTextViewTimeTitle, mTextViewTime,
			mTextViewCongratMessage;
	private Button mButtonBack, mButtonReset, mButtonChooseLevel, mButtonMsnFailedMenu,
			mButtonMsnFailedRetry;
	private GameView gameView;
	/**
	 * This screen's pieces, kept so that only their bitmaps are recycled.
	 */
	private GamePiece[] mGamePieces;
	/**
	 * One ObjectInfo per block; a block's list index k is the piece index written into cellStatus
	 * and images. It is null when fetchLevelInfo has no such level.
	 */
	private List<ObjectInfo> levelInfo;
	/**
	 * Seconds played since the level (re)started. The clock adds one each tick.
	 */
	private int elapsedSeconds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenDimensionChecker.check(this);
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onCreate()");
		}
		SaveSettingsScores.initializeSharedPreferences(this);
		setContentView(R.layout.game_play_screen);
		GamePlayParams.topGrid = PortingConfigForGamePiece.getScaledBoardMarginTop();
		GamePlayParams.leftGrid = PortingConfigForGamePiece.getScaledBoardMarginLeft();
		levelInfo = LevelsInfo.fetchLevelInfo(GameSettings.selectedLevel,
				GameSettings.selectedDifficulty);
		if (levelInfo == null) {
			// The level is past the end of the level file.
			LogHelper.handleLog(Log.ERROR, TAG, "No level " + GameSettings.selectedLevel);
			// Returning here skips initViews and startLevel, so no clock runs and the view and
			// piece fields stay null; onDestroy's cleanup handles that through its null checks.
			goToActivity(SelectLevelActivity.class);
			return;
		}
		initViews();
		setBitmap(R.drawable.menubg);
		startLevel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (LogHelper.isDebugLoggingEnabled) {
			LogHelper.handleLog(Log.DEBUG, TAG, "Inside onDestroy()");
		}
		// The clock is stopped before recycling, so that no queued tick runs against pieces whose
		// bitmaps are gone.
		stopClock();
		recycleBitmaps();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goToActivity(SelectLevelActivity.class);
			// Consuming the key stops the default Back handling from running as well; the screen
			// is finished by goToActivity instead.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initViews() {
		mImageViewParentBackground = (ImageView) findViewById(R.id.iv_game_play_bg);
		mFrameLayoutBoard = (FrameLayout) findViewById(R.id.fl_game_board);
		mLinearLayoutStatHolder = (LinearLayout) findViewById(R.id.ll_game_stat_holder);
		mTextViewMovesTitle = (TextView) findViewById(R.id.tv_moves_title);
		mTextViewMoves = (TextView) findViewById(R.id.tv_moves);
		mTextViewTimeTitle = (TextView) findViewById(R.id.tv_time_title);
		mTextViewTime = (TextView) findViewById(R.id.tv_time);
		mButtonBack = (Button) findViewById(R.id.bt_game_back);
		mButtonReset = (Button) findViewById(R.id.bt_game_reset);
		mRelativeLayoutCongratsDialog = (RelativeLayout) findViewById(R.id.rl_congrats_dialog);
		mTextViewCongratMessage = (TextView) findViewById(R.id.tv_congrat_message);
		mButtonChooseLevel = (Button) findViewById(R.id.bt_choose_level);
		mRelativeLayoutMsnFailedDialog = (RelativeLayout) findViewById(R.id.rl_mission_failed_dialog);
		mLinearLayoutMsnFailedBtnHolder = (LinearLayout) findViewById(R.id.ll_msn_failed_btn_holder);
		mButtonMsnFailedMenu = (Button) findViewById(R.id.bt_msn_failed_menu);
		mButtonMsnFailedRetry = (Button) findViewById(R.id.bt_msn_failed_retry);
		// Back and Reset show their pressed image on down and act on up, like the other screens.
		mButtonBack.setOnTouchListener(buttonTouchListener);
		mButtonReset.setOnTouchListener(buttonTouchListener);
		// Only the dialog buttons use plain clicks, handled in onClick.
		mButtonChooseLevel.setOnClickListener(this);
		mButtonMsnFailedMenu.setOnClickListener(this);
		mButtonMsnFailedRetry.setOnClickListener(this);
		gameView = new GameView(this);
		// The board handles its own drags as its touch listener.
		gameView.setOnTouchListener(gameView);
		mFrameLayoutBoard.addView(gameView, PortingConfigForGamePlayActivity
				.getGameplayviewShipBoard(ScreenDimensionChecker.getMatchingStandardScreenSize()));
		updateViewsToCurrentScreen();
	}

	/**
	 * Overrides the XML layout params with the ones for the matched standard screen size. It needs
	 * every field that initViews looks up, so it runs last there.
	 */
	private void updateViewsToCurrentScreen() {
		ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize = ScreenDimensionChecker
				.getMatchingStandardScreenSize();
		mLinearLayoutStatHolder.setLayoutParams(PortingConfigForGamePlayActivity
				.getLayParamForGameStatHolder(screenSize));
		mButtonBack.setLayoutParams(PortingConfigForGamePlayActivity
				.getLayParamForGameBackAndReset(screenSize));
		mButtonReset.setLayoutParams(PortingConfigForGamePlayActivity
				.getLayParamForGameBackAndReset(screenSize));
		for (TextView statText : new TextView[] { mTextViewMovesTitle, mTextViewMoves,
				mTextViewTimeTitle, mTextViewTime }) {
			// The two titles and two values share one set of params and one font size.
			statText.setLayoutParams(PortingConfigForGamePlayActivity
					.getLayParamForStatText(screenSize));
			statText.setTextSize(PortingConfigForGamePlayActivity
					.getFontSizeForGameStatText(screenSize));
		}
		mRelativeLayoutCongratsDialog.setLayoutParams(PortingConfigForGamePlayActivity
				.getLayParamForCongratsDialog(screenSize));
		mTextViewCongratMessage.setLayoutParams(PortingConfigForGamePlayActivity
				.getGameplaytxtCongratMessage(screenSize));
		mButtonChooseLevel.setLayoutParams(PortingConfigForGamePlayActivity
				.getLayParamForChooseLevBut(screenSize));
		mRelativeLayoutMsnFailedDialog.setLayoutParams(PortingConfigForGamePlayActivity
				.getLayParamForGameFinishDialog(screenSize));
		mLinearLayoutMsnFailedBtnHolder.setLayoutParams(PortingConfigForGamePlayActivity
				.getMsnFailedBtnHolder(screenSize));
		mButtonMsnFailedMenu.setLayoutParams(PortingConfigForGamePlayActivity
				.getLayParamForMsnFailedMenuBtn(screenSize));
		mButtonMsnFailedRetry.setLayoutParams(PortingConfigForGamePlayActivity
				.getLayParamForMsnFailedRetryBtn(screenSize));
	}

	/**
	 * Puts the level's blocks in their start cells, and starts moves and clock from 0. Used on
	 * create, by Reset and by Retry.
	 */
	private void startLevel() {
		// Removing the pending tick first matters: otherwise Reset would leave the old tick chain
		// running next to the new one started below, and the time would count twice per second.
		// The old pieces' bitmaps are recycled because new ones are decoded for every block.
		stopClock();
		recycleGamePieces();
		GamePlayParams.noPieces = levelInfo.size();
		GamePlayParams.setImages();
		// Keeps this screen's reference to the images array that setImages leaves in
		// GamePlayParams, so a later recycle reaches these pieces.
		mGamePieces = GamePlayParams.images;
		for (int k = 0; k < levelInfo.size(); k++) {
			ObjectInfo block = levelInfo.get(k);
			GamePiece gamePiece = new GamePiece(getBlockBitmap(block.type), block.position,
					block.type, k);
			// position is a row-major cell index: on a 6-wide grid, position 14 gives column 14 %
			// 6 = 2 and row 14 / 6 = 2.
			gamePiece._i = block.position % GamePlayParams.gridSize;
			gamePiece._j = block.position / GamePlayParams.gridSize;
			// Writes k into cellStatus[column][row] for every cell in the block's typeXSize by
			// typeYSize span, starting at its top-left cell. For example, a 1-by-3 block at column
			// 5, row 2 marks [5][2], [5][3] and [5][4].
			for (int i = 0; i < LevelsInfo.typeXSize[block.type]; i++) {
				for (int j = 0; j < LevelsInfo.typeYSize[block.type]; j++) {
					GamePlayParams.cellStatus[gamePiece._i + i][gamePiece._j + j] = k;
				}
			}
			// If a level listed more than one car-type block, the last one would be kept.
			if (block.type == LevelsInfo.MAINCAR_TYPE) {
				GamePlayParams.mainCarIndex = k;
			}
			GamePlayParams.images[k] = gamePiece;
		}
		mRelativeLayoutCongratsDialog.setVisibility(View.GONE);
		mRelativeLayoutMsnFailedDialog.setVisibility(View.GONE);
		gameView.refresh();
		// sendEmptyMessage runs the first tick at once, showing 0 moves and the full time. Each
		// tick then queues the next one a second later.
		elapsedSeconds = 0;
		clockHandler.sendEmptyMessage(0);
	}

	/**
	 * The block image is the drawable named after the type and the level's block set, for example
	 * horsmall3, scaled to the block's size on the board.
	 */
	private Bitmap getBlockBitmap(int type) {
		int resId = getResources().getIdentifier(
				LevelsInfo.arrType[type] + GameSettings.gameBlockTypeIndex, "drawable",
				getPackageName());
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
				PortingConfigForGamePiece.getScaledGamePieceWidth(type),
				PortingConfigForGamePiece.getScaledGamePieceHeight(type), true);
		// createScaledBitmap may return its source when the size already matches, so the source is
		// recycled only when a new bitmap was made.
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	/**
	 * Once a second on the UI thread: checks for a win, counts the second and shows moves and
	 * time. In challenge mode the time shown counts down and the game ends at 0.
	 */
	final Handler clockHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The win is checked before the second is counted, so the time saved is the count
			// reached by the previous tick.
			if (gameView.isGameFinish()) {
				showCongrats();
				return;
			}
			int timeShown = elapsedSeconds;
			if (GameSettings.selectedGameMode == LevelsInfo.CHALLENGE_MODE) {
				// Remaining seconds are the limit minus elapsedSeconds. With a 2-minute limit the
				// first tick shows 120 (02:00), and the tick at index 120 shows 0.
				timeShown = ConfigParams.CHALLENGE_MODE_MIN * 60 + ConfigParams.CHALLENGE_MODE_SEC
						- elapsedSeconds;
			}
			mTextViewMoves.setText("" + GamePlayParams.moves);
			mTextViewTime.setText(SaveSettingsScores.formatTime(timeShown));
			// The 00:00 text is shown before the dialog opens. Returning without queueing another
			// message is what stops the countdown.
			if (timeShown <= 0 && GameSettings.selectedGameMode == LevelsInfo.CHALLENGE_MODE) {
				showMissionFailed();
				return;
			}
			elapsedSeconds++;
			sendEmptyMessageDelayed(0, 1000);
		}
	};

	private void stopClock() {
		clockHandler.removeMessages(0);
	}

	private void showCongrats() {
		stopClock();
		mTextViewMoves.setText("" + GamePlayParams.moves);
		// Saves this run's moves and seconds under the current mode, level and difficulty. For
		// example, a 2-move win seen on the tick after the first is saved with 1 second, shown as
		// 00:01.
		SaveSettingsScores.saveScoreMoves(GameSettings.selectedGameMode,
				GameSettings.selectedLevel, GameSettings.selectedDifficulty,
				GamePlayParams.moves, elapsedSeconds);
		mTextViewCongratMessage.setText(getString(R.string.congrats_message,
				GamePlayParams.moves, SaveSettingsScores.formatTime(elapsedSeconds)));
		mRelativeLayoutCongratsDialog.setVisibility(View.VISIBLE);
	}

	private void showMissionFailed() {
		stopClock();
		// Board touches are turned off so that no block moves after the time has run out.
		gameView.disableTouch();
		mRelativeLayoutMsnFailedDialog.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_choose_level:
			goToActivity(SelectLevelActivity.class);
			break;
		case R.id.bt_msn_failed_menu:
			goToActivity(Menu.class);
			break;
		case R.id.bt_msn_failed_retry:
			// Retry rebuilds the level in place without opening another screen.
			startLevel();
			break;
		default:
			break;
		}
	}

	private OnTouchListener buttonTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Other actions, such as MOVE, are ignored. Returning true for every event keeps the
			// rest of the gesture coming to this listener, so that the UP arrives.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				v.setBackgroundResource(v.getId() == R.id.bt_game_back ? R.drawable.bak_press
						: R.drawable.reset_press);
				break;
			case MotionEvent.ACTION_UP:
				if (v.getId() == R.id.bt_game_back) {
					mButtonBack.setBackgroundResource(R.drawable.bak);
					goToActivity(SelectLevelActivity.class);
				} else {
					mButtonReset.setBackgroundResource(R.drawable.reset);
					startLevel();
				}
				break;
			}
			return true;
		}
	};

	private void goToActivity(Class<?> classToGo) {
		// Finishing right after the start makes this screen's onDestroy run its cleanup.
		startActivity(new Intent(this, classToGo));
		finish();
	}

	private void setBitmap(int resID) {
		try {
			mBitmapParentBackground = BitmapFactory.decodeResource(getResources(), resID);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			mBitmapParentBackground = null;
		}
		if (mBitmapParentBackground != null && !mBitmapParentBackground.isRecycled()) {
			mImageViewParentBackground.setImageBitmap(mBitmapParentBackground);
		}
	}

	private void recycleGamePieces() {
		// Null slots and already recycled bitmaps are skipped, so running it from startLevel and
		// again from onDestroy does no harm.
		if (mGamePieces == null) {
			return;
		}
		for (GamePiece gamePiece : mGamePieces) {
			if (gamePiece != null && !gamePiece._bitmap.isRecycled()) {
				gamePiece._bitmap.recycle();
			}
		}
	}

	private void recycleBitmaps() {
		if (mImageViewParentBackground != null) {
			// The view drops the background before it is recycled, so it never holds a recycled
			// bitmap.
			mImageViewParentBackground.setImageBitmap(null);
		}
		if (mBitmapParentBackground != null && !mBitmapParentBackground.isRecycled()) {
			mBitmapParentBackground.recycle();
			mBitmapParentBackground = null;
		}
		recycleGamePieces();
	}
}
