/*
 * Keeps one shared click MediaPlayer; initializeSound must run first, or playClick silently does
 * nothing.
 */
package com.talrovik.crayonpuzzle.util;

import android.app.Activity;
import android.media.MediaPlayer;

import com.talrovik.crayonpuzzle.activities.R;

public class SoundManager {

	private static MediaPlayer clickPlayer;
	
	public static int chopperVolume = 100;
	public static int seaVolume = 100;
	public static int jetVolume = 100;
	public static int shutterVolume = 100;

	public static Thread threadSea = null;

	public static void initializeSound(Activity activity) {
		clickPlayer = MediaPlayer.create(activity, R.raw.click);
	}

	public static void playClick() {
		if (clickPlayer != null) {
			// Scales seaVolume from 0–100 to MediaPlayer's 0.0–1.0 range on both channels, so 50
			// plays at 0.5.
			clickPlayer.setVolume(seaVolume / 100.0F, seaVolume / 100.0F);
			clickPlayer.start();
		}
	}
}
