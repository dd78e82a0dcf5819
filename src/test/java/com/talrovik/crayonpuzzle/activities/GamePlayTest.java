/*
 * Drives the game screen on easy level 1 through Robolectric. Before each start, levels are loaded
 * into LevelsInfo through a bare activity's context, and the level, difficulty and mode are set in
 * GameSettings, because GamePlayActivity reads them in onCreate. Drags are real down, move and up
 * touches in board pixels worked out from the GamePlayParams margins and cell size. The one-second
 * clock is advanced by idling the main looper for a given span. Assertions read the shared piece
 * and cell arrays, the text views and dialogs, and the screen opened next through follow().
 */
package com.talrovik.crayonpuzzle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrovik.crayonpuzzle.common.GamePlayParams;
import com.talrovik.crayonpuzzle.common.GameSettings;
import com.talrovik.crayonpuzzle.config.PortingConfigForGamePiece;
import com.talrovik.crayonpuzzle.util.LevelsInfo;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Jobs 15-21: the game screen. Easy level 1: the car (block 0) on row 2 is held back by the tall
 * block 3 in column 5 (rows 2-4); block 3 down one row and the car to the exit solve it.
 */
public class GamePlayTest extends AppTestSupport {

	/**
	 * Indices of these blocks in level 1's list.
	 */
	private static final int CAR = 0;
	private static final int TALL_BLOCK = 3;

	private GamePlayActivity openEasyLevelOne(int gameMode) throws Exception {
		GameSettings.selectedDifficulty = LevelsInfo.LEVEL_EASY;
		GameSettings.selectedLevel = 1;
		GameSettings.selectedGameMode = gameMode;
		LevelsInfo.loadEasyLevels(Robolectric.buildActivity(Activity.class).get());
		return start(GamePlayActivity.class);
	}

	private static GameView board(Activity game) {
		// The board is the frame's first child, added there in initViews.
		return (GameView) ((FrameLayout) game.findViewById(R.id.fl_game_board)).getChildAt(0);
	}

	/**
	 * A finger on the block's first cell, dragged so that the block would start at cell target
	 * of its row or column.
	 */
	private static void drag(GameView view, int block, int target) {
		GamePiece piece = GamePlayParams.images[block];
		int size = GamePlayParams.piece_size;
		boolean horizontal = LevelsInfo.typeMovement[piece._type] == LevelsInfo.MOVE_HORIZONTAL;
		int length = horizontal ? LevelsInfo.typeXSize[piece._type]
				: LevelsInfo.typeYSize[piece._type];
		int from = horizontal ? piece._i : piece._j;
		// The finger goes down at the centre of the block's top-left cell: the margin plus half a
		// cell past its column or row.
		float downX = GamePlayParams.leftGrid + (piece._i + 0.5f) * size;
		float downY = GamePlayParams.topGrid + (piece._j + 0.5f) * size;
		// Release point along the movement axis: the target plus half the block length, moved a
		// quarter cell back toward the start. For a 2-cell block going from column 0 to target 4,
		// that is (4 + 1 - 0.25) * size, or 4.75 cells in.
		float along = (target + length / 2f + (target > from ? -0.25f : 0.25f)) * size;
		float upX = horizontal ? GamePlayParams.leftGrid + along : downX;
		float upY = horizontal ? downY : GamePlayParams.topGrid + along;
		// One move to the release point, then lifting there, forms the whole drag.
		touch(view, MotionEvent.ACTION_DOWN, downX, downY);
		touch(view, MotionEvent.ACTION_MOVE, upX, upY);
		touch(view, MotionEvent.ACTION_UP, upX, upY);
	}

	private static void passSeconds(int seconds) {
		// Advances the looper's clock, running every delayed tick that falls due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void tapsFromLauncherReachTheChosenLevelOnTheBoard() throws Exception {
		start(SplashActivity.class);
		press(follow().findViewById(R.id.bt_play));
		press(follow().findViewById(R.id.bt_easy));
		Activity levelSelect = follow();
		press(levelSelect.findViewById(R.id.bt_lev_sel_play));
		levelSelect.findViewById(R.id.bt_relax_mode).performClick();
		Activity game = follow();

		assertTrue(game instanceof GamePlayActivity);
		assertEquals(7, GamePlayParams.noPieces);
		// Column and row of piece k, in list order.
		int[][] expected = { { 0, 2 }, { 3, 1 }, { 1, 4 }, { 5, 2 }, { 0, 4 }, { 2, 3 }, { 0, 0 } };
		for (int k = 0; k < expected.length; k++) {
			GamePiece piece = GamePlayParams.images[k];
			assertEquals(expected[k][0], piece._i);
			assertEquals(expected[k][1], piece._j);
			assertEquals(PortingConfigForGamePiece.getScaledGamePieceWidth(piece._type),
					piece._bitmap.getWidth());
			assertEquals(PortingConfigForGamePiece.getScaledGamePieceHeight(piece._type),
					piece._bitmap.getHeight());
		}
		assertEquals(TALL_BLOCK, GamePlayParams.cellStatus[5][4]);
		// The cell under the tall block's last row stays empty.
		assertEquals(-1, GamePlayParams.cellStatus[5][5]);
		assertEquals(CAR, GamePlayParams.mainCarIndex);
		assertEquals(View.VISIBLE, board(game).getVisibility());
	}

	@Test
	public void dragSlidesBlockUntilAnotherBlockStopsItAndCountsTheMove() throws Exception {
		GamePlayActivity game = openEasyLevelOne(LevelsInfo.RELAX_MODE);
		GameView view = board(game);

		// Aimed at column 4, the car stops at column 3 against the tall block in column 5; its old
		// cell is cleared.
		drag(view, CAR, 4);
		assertEquals(3, GamePlayParams.images[CAR]._i);
		assertEquals(CAR, GamePlayParams.cellStatus[4][2]);
		assertEquals(-1, GamePlayParams.cellStatus[0][2]);
		// The long block above the tall one leaves it no room upwards: no move.
		drag(view, TALL_BLOCK, 1);
		assertEquals(2, GamePlayParams.images[TALL_BLOCK]._j);
		// The moves text changes only on a clock tick.
		passSeconds(1);
		assertEquals("1", text(game, R.id.tv_moves));
	}

	@Test
	public void solvingTheLevelSavesBestScoreShownOnLevelSelect() throws Exception {
		GamePlayActivity game = openEasyLevelOne(LevelsInfo.RELAX_MODE);
		GameView view = board(game);
		drag(view, TALL_BLOCK, 3);
		drag(view, CAR, 4);
		// Polls in real time, for up to 2 seconds, until the board reports the finished game.
		for (int waited = 0; !view.isGameFinish() && waited < 2000; waited += 10) {
			Thread.sleep(10);
		}
		// This tick sees the win, opens the dialog and saves 2 moves with 1 second.
		passSeconds(1);

		assertEquals(View.VISIBLE, game.findViewById(R.id.rl_congrats_dialog).getVisibility());
		assertTrue(text(game, R.id.tv_congrat_message).contains("Moves: 2"));
		assertEquals(2, GamePlayParams.moves);
		game.findViewById(R.id.bt_choose_level).performClick();
		Activity levelSelect = follow();
		assertTrue(levelSelect instanceof SelectLevelActivity);
		assertEquals("2", text(levelSelect, R.id.tv_relax_move));
		assertEquals("00:01", text(levelSelect, R.id.tv_relax_time));
		// No challenge score was saved, so that best stays 0.
		assertEquals("0", text(levelSelect, R.id.tv_challange_move));
	}

	@Test
	public void clockCountsUpInRelaxAndChallengeTimeoutFailsAndLocksBoard() throws Exception {
		GamePlayActivity relax = openEasyLevelOne(LevelsInfo.RELAX_MODE);
		// Three ticks after the first one show 00:03.
		passSeconds(3);
		assertEquals("00:03", text(relax, R.id.tv_time));

		GamePlayActivity game = openEasyLevelOne(LevelsInfo.CHALLENGE_MODE);
		// The first tick has already run and shows the full two minutes.
		assertEquals("02:00", text(game, R.id.tv_time));
		passSeconds(119);
		assertEquals("00:01", text(game, R.id.tv_time));
		assertEquals(View.GONE, game.findViewById(R.id.rl_mission_failed_dialog).getVisibility());
		passSeconds(1);
		assertEquals("00:00", text(game, R.id.tv_time));
		// The tick that reaches 0 shows 00:00 and opens the failed dialog.
		assertEquals(View.VISIBLE,
				game.findViewById(R.id.rl_mission_failed_dialog).getVisibility());

		drag(board(game), CAR, 3);
		// With touch turned off, the car does not move.
		assertEquals(0, GamePlayParams.images[CAR]._i);
		game.findViewById(R.id.bt_msn_failed_menu).performClick();
		assertTrue(follow() instanceof Menu);
	}

	@Test
	public void resetAndRetryPutTheLevelBackToItsStart() throws Exception {
		GamePlayActivity game = openEasyLevelOne(LevelsInfo.CHALLENGE_MODE);
		GameView view = board(game);
		drag(view, CAR, 3);
		passSeconds(5);
		// Reset after one move and 5 seconds restores the start cells, 0 moves and the full
		// countdown.
		press(game.findViewById(R.id.bt_game_reset));

		assertEquals(0, GamePlayParams.images[CAR]._i);
		assertEquals(CAR, GamePlayParams.cellStatus[0][2]);
		assertEquals(-1, GamePlayParams.cellStatus[3][2]);
		assertEquals("0", text(game, R.id.tv_moves));
		assertEquals("02:00", text(game, R.id.tv_time));

		// The countdown runs out, and Retry hides the dialog and lets blocks move again.
		passSeconds(120);
		game.findViewById(R.id.bt_msn_failed_retry).performClick();
		idle();
		assertEquals(View.GONE, game.findViewById(R.id.rl_mission_failed_dialog).getVisibility());
		assertEquals("02:00", text(game, R.id.tv_time));
		drag(view, CAR, 3);
		assertEquals(3, GamePlayParams.images[CAR]._i);

		// Reset while the won car still drives off: its timer thread ends.
		Set<Thread> timersBefore = timerThreads();
		drag(view, TALL_BLOCK, 3);
		drag(view, CAR, 4);
		assertTrue(view.isGameFinish());
		press(game.findViewById(R.id.bt_game_reset));
		assertFalse(view.isGameFinish());
		assertEquals(0, GamePlayParams.images[CAR]._i);
		Set<Thread> carTimers = timerThreads();
		carTimers.removeAll(timersBefore);
		for (Thread carTimer : carTimers) {
			// Each new timer must have ended within a second of the reset.
			carTimer.join(1000);
			assertFalse(carTimer.isAlive());
		}
	}

	private static Set<Thread> timerThreads() {
		Set<Thread> timers = new HashSet<>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// java.util.Timer names its threads "Timer-" followed by a number.
			if (thread.getName().startsWith("Timer-")) {
				timers.add(thread);
			}
		}
		return timers;
	}

	@Test
	public void backButtonAndBackKeyReturnToLevelSelect() throws Exception {
		GamePlayActivity game = openEasyLevelOne(LevelsInfo.RELAX_MODE);
		View back = game.findViewById(R.id.bt_game_back);
		// The Back button's pressed image shows on down; level select opens only on up.
		touch(back, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.bak_press, backgroundRes(back));
		touch(back, MotionEvent.ACTION_UP);
		assertTrue(follow() instanceof SelectLevelActivity);
		assertTrue(game.isFinishing());

		GamePlayActivity again = openEasyLevelOne(LevelsInfo.RELAX_MODE);
		key(again, KeyEvent.KEYCODE_BACK);
		assertTrue(follow() instanceof SelectLevelActivity);
	}

	@Test
	public void levelPastTheFileReturnsToLevelSelect() throws Exception {
		// One level past the count makes fetchLevelInfo return nothing, so onCreate goes straight
		// back to level select.
		GameSettings.selectedDifficulty = LevelsInfo.LEVEL_EASY;
		LevelsInfo.loadEasyLevels(Robolectric.buildActivity(Activity.class).get());
		GameSettings.selectedLevel = LevelsInfo.getLevelCount(LevelsInfo.LEVEL_EASY) + 1;
		GamePlayActivity game = start(GamePlayActivity.class);

		assertTrue(game.isFinishing());
		assertTrue(follow() instanceof SelectLevelActivity);
	}
}
