/*
 * Exercises the level-select screen under Robolectric. Helpers set the static GameSettings
 * difficulty, load level data, start the activity and read its digit and score text views. Each
 * test then drives clicks, touches or keys and checks the views, the static GameSettings fields,
 * stored best scores or the next started activity. GameSettings and LevelsInfo hold static state,
 * so tests that open the screen set the difficulty (and sometimes the mode) first. Best scores
 * need SaveSettingsScores.initializeSharedPreferences before any save or read.
 */
package com.talrovik.crayonpuzzle.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talrovik.crayonpuzzle.common.GameSettings;
import com.talrovik.crayonpuzzle.util.LevelsInfo;
import com.talrovik.crayonpuzzle.util.ObjectInfo;
import com.talrovik.crayonpuzzle.util.ParserHadler;
import com.talrovik.crayonpuzzle.util.SaveSettingsScores;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 9-14 (level select) and the level and score rules they rest on. */
public class SelectLevelTest extends AppTestSupport {

	/**
	 * Loads the easy levels before starting the screen so the level count is known when the digits
	 * are drawn. A load failure becomes an AssertionError, so the test fails with the cause
	 * instead of declaring a checked exception.
	 */
	private SelectLevelActivity openEasyLevelSelect() {
		GameSettings.selectedDifficulty = LevelsInfo.LEVEL_EASY;
		try {
			LevelsInfo.loadEasyLevels(Robolectric.buildActivity(Activity.class).get());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return start(SelectLevelActivity.class);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Joins the hundreds, tens and units views left to right, so level 2 reads "002".
	 */
	private static String digits(Activity screen) {
		return text(screen, R.id.tv_first_text) + text(screen, R.id.tv_second_text)
				+ text(screen, R.id.tv_third_text);
	}

	/**
	 * Idles after the click so posted UI work runs before the caller asserts.
	 */
	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	@Test
	public void digitButtonsKeepLevelWithinLevelCount() {
		SelectLevelActivity screen = openEasyLevelSelect();
		assertEquals(3, LevelsInfo.getLevelCount(LevelsInfo.LEVEL_EASY));
		assertEquals("001", digits(screen));

		// Easy has 3 levels. Two ups on the units digit go 001 to 002 to 003. Further ups on any
		// digit leave it at 003, because the level is held at the count. The four downs then stop
		// at 001, not 000.
		click(screen, R.id.bt_up_btn3);
		click(screen, R.id.bt_up_btn3);
		assertEquals("003", digits(screen));
		click(screen, R.id.bt_up_btn3);
		click(screen, R.id.bt_up_btn2);
		click(screen, R.id.bt_up_btn1);
		assertEquals("003", digits(screen));

		click(screen, R.id.bt_down_btn3);
		click(screen, R.id.bt_down_btn3);
		click(screen, R.id.bt_down_btn3);
		click(screen, R.id.bt_down_btn2);
		assertEquals("001", digits(screen));
	}

	@Test
	public void showsBestRelaxAndChallengeScoresOfShownLevel() {
		SaveSettingsScores.initializeSharedPreferences(
				Robolectric.buildActivity(Activity.class).get());
		// Arguments are mode, level, difficulty, moves, seconds. The relax best for easy level 2
		// is 12 moves in 75 s, shown as "01:15" (1 min 15 s). The challenge best of 50 s shows as
		// "00:50".
		SaveSettingsScores.saveScoreMoves(LevelsInfo.RELAX_MODE, 2, LevelsInfo.LEVEL_EASY, 12, 75);
		SaveSettingsScores.saveScoreMoves(LevelsInfo.CHALLENGE_MODE, 2, LevelsInfo.LEVEL_EASY, 20,
				50);
		SelectLevelActivity screen = openEasyLevelSelect();
		// The screen opens on level 1, which has no record, so it shows zero moves and "00:00".
		assertEquals("0", text(screen, R.id.tv_relax_move));
		assertEquals("00:00", text(screen, R.id.tv_relax_time));

		click(screen, R.id.bt_up_btn3);
		assertEquals("12", text(screen, R.id.tv_relax_move));
		assertEquals("01:15", text(screen, R.id.tv_relax_time));
		assertEquals("20", text(screen, R.id.tv_challange_move));
		assertEquals("00:50", text(screen, R.id.tv_challange_time));
	}

	@Test
	public void bestScoreKeepsLowerMovesAndLowerTimeAndZeroMeansNoRecord() {
		SaveSettingsScores.initializeSharedPreferences(
				Robolectric.buildActivity(Activity.class).get());
		// Before any save, a missing record reads as 0.
		assertEquals(0, SaveSettingsScores.getMoves(0, 5, 1));

		// Moves and time are kept apart, each as its own lower value. 10/100 then 12/80 gives
		// moves 10 and time 80. Then 8/90 gives moves 8 while time stays 80, which shows as
		// "01:20".
		SaveSettingsScores.saveScoreMoves(0, 5, 1, 10, 100);
		SaveSettingsScores.saveScoreMoves(0, 5, 1, 12, 80);
		assertEquals(10, SaveSettingsScores.getMoves(0, 5, 1));
		assertEquals(80, SaveSettingsScores.getTime(0, 5, 1));
		SaveSettingsScores.saveScoreMoves(0, 5, 1, 8, 90);
		assertEquals(8, SaveSettingsScores.getMoves(0, 5, 1));
		assertEquals("01:20", SaveSettingsScores.getTimeString(0, 5, 1));
		// Other modes, levels and difficulties keep no record.
		assertEquals(0, SaveSettingsScores.getMoves(1, 5, 1));
		assertEquals(0, SaveSettingsScores.getMoves(0, 5, 2));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void levelFileParsesToItsBlocks() {
		// Each <key>LevelN</key> is followed by a dict of block dicts. Each block holds a name key
		// and two strings, position then type. The result maps N to that level's blocks in file
		// order, so block 1 of level 1 is bar at 17 with type 4.
		String xml = "<root><key>Level1</key><dict>"
				+ "<dict><key>car</key><string>12</string><string>0</string></dict>"
				+ "<dict><key>bar</key><string>17</string><string>4</string></dict></dict>"
				+ "<key>Level2</key><dict>"
				+ "<dict><key>car</key><string>13</string><string>0</string></dict></dict></root>";
		Map<Integer, List<ObjectInfo>> levels = new ParserHadler()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

		assertEquals(2, levels.size());
		List<ObjectInfo> first = levels.get(1);
		assertEquals(2, first.size());
		assertEquals("bar", first.get(1).key);
		assertEquals(17, first.get(1).position);
		assertEquals(4, first.get(1).type);
		assertEquals(13, levels.get(2).get(0).position);
	}

	@Test
	public void playOpensModeDialogAndLocksDigitsUntilClosed() {
		SelectLevelActivity screen = openEasyLevelSelect();
		View play = screen.findViewById(R.id.bt_lev_sel_play);
		View dialog = screen.findViewById(R.id.rl_game_mode_dialog);
		assertEquals(View.GONE, dialog.getVisibility());

		// Touch-down swaps in the pressed drawable and touch-up opens the mode dialog. While the
		// dialog is open, the digit buttons are disabled and the back key neither finishes the
		// screen nor starts another.
		touch(play, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.level_play_press, backgroundRes(play));
		touch(play, MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, dialog.getVisibility());
		assertFalse(screen.findViewById(R.id.bt_up_btn3).isEnabled());
		key(screen, KeyEvent.KEYCODE_BACK);
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		click(screen, R.id.bt_close_dialog);
		assertEquals(View.GONE, dialog.getVisibility());
		assertTrue(screen.findViewById(R.id.bt_up_btn3).isEnabled());
		click(screen, R.id.bt_up_btn3);
		assertEquals("002", digits(screen));
	}

	@Test
	public void relaxLoadsLevelsAndOpensGameInRelaxMode() throws Exception {
		// Challenge mode is preset to show that the relax button overrides it. One up selects
		// level 2, and the medium levels are loaded on play, giving 13 blocks for that level.
		GameSettings.selectedDifficulty = LevelsInfo.LEVEL_MEDIUM;
		GameSettings.selectedGameMode = LevelsInfo.CHALLENGE_MODE;
		SelectLevelActivity screen = start(SelectLevelActivity.class);
		click(screen, R.id.bt_up_btn3);
		press(screen.findViewById(R.id.bt_lev_sel_play));
		click(screen, R.id.bt_relax_mode);

		Intent next = nextIntent();
		assertEquals(GamePlayActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(LevelsInfo.RELAX_MODE, GameSettings.selectedGameMode);
		assertEquals(2, GameSettings.selectedLevel);
		assertEquals(3, LevelsInfo.getLevelCount(LevelsInfo.LEVEL_MEDIUM));
		assertEquals(13, LevelsInfo.fetchLevelInfo(2, LevelsInfo.LEVEL_MEDIUM).size());
		// The screen finishes once the game screen is started.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void challengeShowsAlertThenLoadsLevelsAndOpensGameInChallengeMode()
			throws Exception {
		// Relax mode is preset so the challenge choice must replace it. Challenge first shows an
		// alert and starts nothing. Continue hides the alert and starts level 1, with the hard
		// levels loaded.
		GameSettings.selectedDifficulty = LevelsInfo.LEVEL_HARD;
		GameSettings.selectedGameMode = LevelsInfo.RELAX_MODE;
		SelectLevelActivity screen = start(SelectLevelActivity.class);
		View alert = screen.findViewById(R.id.rl_challenge_mode_alert);
		press(screen.findViewById(R.id.bt_lev_sel_play));
		click(screen, R.id.bt_challange_mode);
		assertEquals(View.VISIBLE, alert.getVisibility());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		click(screen, R.id.bt_chl_continue);
		assertEquals(View.GONE, alert.getVisibility());
		Intent next = nextIntent();
		assertEquals(GamePlayActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(LevelsInfo.CHALLENGE_MODE, GameSettings.selectedGameMode);
		assertEquals(1, GameSettings.selectedLevel);
		assertEquals(3, LevelsInfo.getLevelCount(LevelsInfo.LEVEL_HARD));
	}

	@Test
	public void levelSelectBackButtonAndBackKeyReturnToDifficultyChoice() throws Exception {
		SelectLevelActivity screen = openEasyLevelSelect();
		press(screen.findViewById(R.id.bt_lev_sel_back));
		assertTrue(follow() instanceof ChooseGameDifficulty);
		assertTrue(screen.isFinishing());

		// The second screen is started without resetting the difficulty; it relies on the static
		// value the first one set. The back key then leads to the difficulty choice, just as the
		// back button does.
		SelectLevelActivity again = start(SelectLevelActivity.class);
		key(again, KeyEvent.KEYCODE_BACK);
		assertTrue(follow() instanceof ChooseGameDifficulty);
	}
}
