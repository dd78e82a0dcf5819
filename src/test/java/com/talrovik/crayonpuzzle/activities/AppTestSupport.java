package com.talrovik.crayonpuzzle.activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared steps for the screen tests: starting screens as the host does, following the screen the
 * app opens, and delivering touches and keys to the real views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

	private final List<ActivityController<?>> started = new ArrayList<>();

	/** Destroys every screen the test started, which also cancels the ad timers. */
	@After
	public void destroyScreens() {
		for (ActivityController<?> controller : started) {
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
	}

	protected <T extends Activity> T start(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		started.add(controller);
		return controller.get();
	}

	protected <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/** Waits (real time, as the app's timers and threads run) for the screen the app opens. */
	protected static Intent nextIntent() throws InterruptedException {
		Intent next = null;
		for (int waited = 0; next == null && waited < 5000; waited += 20) {
			idle();
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) {
				Thread.sleep(20);
			}
		}
		assertNotNull("no screen was opened", next);
		return next;
	}

	/** Starts the screen that the app asked for and returns it. */
	protected Activity follow() throws Exception {
		Intent next = nextIntent();
		return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
				next);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	protected static void touch(View view, int action) {
		touch(view, action, 1, 1);
	}

	/** A finger down and up on the view. */
	protected static void press(View view) {
		touch(view, MotionEvent.ACTION_DOWN);
		touch(view, MotionEvent.ACTION_UP);
	}

	protected static void key(Activity activity, int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle();
	}

	protected static int imageRes(ImageView view) {
		return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	protected static int backgroundRes(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
