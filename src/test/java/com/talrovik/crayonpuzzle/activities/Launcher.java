/*
 * Starts the app as the device would and saves a picture of the first screen the splash opens. It
 * sets up the splash and polls in real time for the activity it starts, then tears the splash
 * down. It then sets up that screen from the same intent, draws its decor view into a bitmap with
 * native graphics, and writes it to target as a PNG named after the screen.
 */
package com.talrovik.crayonpuzzle.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: plays the host's part for the launcher activity. Robolectric is the host here.
 * Run with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Launcher {

	@Test
	public void start() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class)
				.setup();
		Intent next = null;
		// Polls in 50 ms steps for up to 5 seconds, because the splash opens the next screen from
		// a timer rather than at once.
		for (int waited = 0; next == null && waited < 5000; waited += 50) {
			Thread.sleep(50);
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		shadowOf(Looper.getMainLooper()).idle();
		splash.pause().stop().destroy();
		// The check comes after teardown, so the splash is destroyed even when it opened nothing.
		if (next == null) {
			throw new AssertionError("SplashActivity opened no screen");
		}
		Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> shown = Robolectric.buildActivity(screen, next)
				.setup();
		shadowOf(Looper.getMainLooper()).idle();
		View root = shown.get().getWindow().getDecorView();
		// The decor view's size comes from the window set by the Config qualifiers.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File file = new File("target", screen.getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Showing " + screen.getSimpleName() + " (picture: " + file + ")");
		shown.pause().stop().destroy();
	}
}
