/*
 * Checks the screens before the game: the splash's delayed opening of the menu, the menu and
 * instruction buttons, and Back keys. It also covers volume keys, the one banner each menu screen
 * holds while alive, stepping through the instruction images, and the difficulty buttons. Screens
 * are started and followed through AppTestSupport. Static settings such as SoundManager volumes
 * and GameSettings difficulty are set to a known value before the action, so that a change proves
 * the code wrote it.
 */
package com.talrovik.crayonpuzzle.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mopub.mobileads.MoPubView;
import com.talrovik.crayonpuzzle.common.GameSettings;
import com.talrovik.crayonpuzzle.util.LevelsInfo;
import com.talrovik.crayonpuzzle.util.SoundManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1-8: the splash, the menu, the instructions and the difficulty choice. */
public class MenuScreensTest extends AppTestSupport {

	@Test
	public void launchShowsSplashThenOpensMenuAfterTwoSeconds() throws Exception {
		// Starting at 1 means that reading 100 later proves the loading thread filled the volume
		// in.
		SoundManager.seaVolume = 1;
		SplashActivity splash = start(SplashActivity.class);

		assertEquals(R.drawable.splashbg,
				imageRes((ImageView) splash.findViewById(R.id.iv_parent_background)));
		assertArrayEquals(new String[] { "Easy", "Hard", "Extreme" }, LevelsInfo.leveTypes);
		// Nothing opens at once; the menu comes only after the splash's delay.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		assertTrue(follow() instanceof Menu);
		assertTrue(splash.isFinishing());
		// The loading thread read the volumes from the preferences, 100 when unset.
		assertEquals(100, SoundManager.seaVolume);
	}

	@Test
	public void splashLeftAndReturnedToWithinTwoSecondsOpensMenuOnce() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric
				.buildActivity(SplashActivity.class).setup();
		// restart() runs onRestart and then onStart again.
		splash.pause().stop().restart().resume();

		assertEquals(Menu.class.getName(), nextIntent().getComponent().getClassName());
		// A timer left from the first onStart would fire within two seconds of the other.
		Thread.sleep(2500);
		idle();
		// A second timer would have started the menu again here.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		splash.pause().stop().destroy();
	}

	@Test
	public void playShowsPressedImageThenOpensDifficultyChoice() throws Exception {
		Menu menu = start(Menu.class);
		View play = menu.findViewById(R.id.bt_play);

		touch(play, MotionEvent.ACTION_DOWN);
		// The pressed image shows on down; the menu changes screen only on up.
		assertEquals(R.drawable.play_press, backgroundRes(play));
		touch(play, MotionEvent.ACTION_UP);

		assertTrue(follow() instanceof ChooseGameDifficulty);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void instructionsOpensInstructionScreen() throws Exception {
		Menu menu = start(Menu.class);
		press(menu.findViewById(R.id.bt_instructions));

		assertTrue(follow() instanceof InstructionActivity);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backKeyOnMenuFinishesTheApp() {
		Menu menu = start(Menu.class);
		key(menu, KeyEvent.KEYCODE_BACK);

		// Back on the menu finishes it without opening another screen.
		assertTrue(menu.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void volumeKeysChangeMusicVolume() {
		// On both screens each volume key press moves the music stream one step: 3 up to 4, then
		// down twice to 2.
		for (Class<? extends Activity> screen : new Class[] { Menu.class,
				ChooseGameDifficulty.class }) {
			Activity activity = start(screen);
			AudioManager audio = activity.getSystemService(AudioManager.class);
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);

			key(activity, KeyEvent.KEYCODE_VOLUME_UP);
			assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			key(activity, KeyEvent.KEYCODE_VOLUME_DOWN);
			key(activity, KeyEvent.KEYCODE_VOLUME_DOWN);
			assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}

	@Test
	public void eachMenuScreenAddsOneBannerAndRemovesItOnExit() {
		Object[][] screens = { { Menu.class, R.id.rl_parent_layout },
				{ InstructionActivity.class, R.id.rl_instruction_parent },
				{ ChooseGameDifficulty.class, R.id.rl_difficulty_parent_layout },
				{ SelectLevelActivity.class, R.id.rl_sel_level_parent_layout } };
		for (Object[] screen : screens) {
			ActivityController<? extends Activity> controller = Robolectric
					.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup();
			ViewGroup parent = controller.get().findViewById((Integer) screen[1]);
			// The screen's own parent layout holds exactly one banner while alive and none after
			// destroy.
			assertEquals(screen[0].toString(), 1, countBanners(parent));

			controller.pause().stop().destroy();
			assertEquals(0, countBanners(parent));
		}
	}

	private static int countBanners(ViewGroup parent) {
		int count = 0;
		for (int i = 0; i < parent.getChildCount(); i++) {
			// Only direct children are counted.
			if (parent.getChildAt(i) instanceof MoPubView) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void instructionsStepThroughImagesClampedAndRevealBackButton() {
		InstructionActivity screen = start(InstructionActivity.class);
		ImageView image = screen.findViewById(R.id.iv_instruction_bg);
		View next = screen.findViewById(R.id.bt_next_instruction);
		View prev = screen.findViewById(R.id.bt_prev_instruction);
		View back = screen.findViewById(R.id.bt_back_to_menu);
		int[] images = Constants.INSTRUCTION_IMAGES;
		assertEquals(R.drawable.inst1, imageRes(image));

		// Previous at the first image stays on it, and three Nexts from the first end on the third
		// image.
		prev.performClick();
		assertEquals(images[0], imageRes(image));
		next.performClick();
		next.performClick();
		next.performClick();
		assertEquals(images[2], imageRes(image));
		prev.performClick();
		assertEquals(images[1], imageRes(image));

		// Tapping the image also steps forward. Past the last image the menu background shows and
		// the Back button appears.
		image.performClick();
		assertEquals(images[2], imageRes(image));
		assertEquals(View.GONE, back.getVisibility());
		image.performClick();
		assertEquals(R.drawable.menubg, imageRes(image));
		assertEquals(View.VISIBLE, back.getVisibility());
	}

	@Test
	public void instructionBackButtonAndBackKeyReturnToMenu() throws Exception {
		InstructionActivity screen = start(InstructionActivity.class);
		View back = screen.findViewById(R.id.bt_back_to_menu);
		touch(back, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.bak_press, backgroundRes(back));
		touch(back, MotionEvent.ACTION_UP);
		assertTrue(follow() instanceof Menu);
		assertTrue(screen.isFinishing());

		InstructionActivity again = start(InstructionActivity.class);
		key(again, KeyEvent.KEYCODE_BACK);
		assertTrue(follow() instanceof Menu);
	}

	@Test
	public void difficultyButtonsSetDifficultyAndOpenLevelSelect() throws Exception {
		int[] buttons = { R.id.bt_easy, R.id.bt_hard, R.id.bt_extreme };
		for (int difficulty = 0; difficulty < buttons.length; difficulty++) {
			// Setting -1 first means each press must write its own index, 0, 1 or 2.
			GameSettings.selectedDifficulty = -1;
			ChooseGameDifficulty screen = start(ChooseGameDifficulty.class);
			press(screen.findViewById(buttons[difficulty]));

			assertEquals(difficulty, GameSettings.selectedDifficulty);
			assertTrue(follow() instanceof SelectLevelActivity);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void difficultyBackButtonAndBackKeyReturnToMenu() throws Exception {
		ChooseGameDifficulty screen = start(ChooseGameDifficulty.class);
		// The Back button and the Back key both return to the menu.
		press(screen.findViewById(R.id.bt_back_to_menu));
		assertTrue(follow() instanceof Menu);

		ChooseGameDifficulty again = start(ChooseGameDifficulty.class);
		key(again, KeyEvent.KEYCODE_BACK);
		assertTrue(follow() instanceof Menu);
		assertTrue(again.isFinishing());
	}
}
