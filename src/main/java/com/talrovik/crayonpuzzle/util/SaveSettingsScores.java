/*
 * Wraps the app's default SharedPreferences in static methods for sound volumes, best scores, a
 * saved-state flag and an alert choice. initializeSharedPreferences must run first: it sets the
 * preferences and editor fields that every other method uses, and loads the four stored volumes
 * into SoundManager. Each write commits at once through the single shared editor.
 */
package com.talrovik.crayonpuzzle.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SaveSettingsScores {
	private static SharedPreferences app_preferences;
	private static SharedPreferences.Editor editor;
	private static final String ALERT_TYPE="alertType";
	private static final String MOVES="MOVES";
	private static final String TIME="TIME";
	private static final String SEA_VOL="SEA_VOL";
	private static final String CHOPPER_VOL="CHOPPER_VOL";
	private static final String JET_VOL="JET_VOL";
	private static final String SHUTTER_VOL="SHUTTER_VOL";
	private static final String STATE_SAVED="STATE_SAVED";
	
	public static void initializeSharedPreferences(Activity activity) {
		app_preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		editor = app_preferences.edit();
		editor.commit();
		SoundManager.chopperVolume = getVolume(CHOPPER_VOL);
		SoundManager.shutterVolume = getVolume(SHUTTER_VOL);
		SoundManager.seaVolume = getVolume(SEA_VOL);
		SoundManager.jetVolume = getVolume(JET_VOL);		
	}

	public static SharedPreferences.Editor getSharedPreferencesEditor(){
		return editor;
	}
	
	public static SharedPreferences getSharedPreferences(){
		return app_preferences;
	}

	/**
	 * A volume that was never stored reads as 100.
	 */
	public static int getVolume(String key) {
		return app_preferences.getInt(key, 100);
	}
	
	public static void saveSettings() {
		editor.putInt(CHOPPER_VOL, SoundManager.chopperVolume);
		editor.putInt(SEA_VOL, SoundManager.seaVolume);
		editor.putInt(JET_VOL, SoundManager.jetVolume);
		editor.putInt(SHUTTER_VOL, SoundManager.shutterVolume);
		editor.commit();
	}

	/**
	 * Keys join prefix, type, level and mode, e.g. MOVES_0_5_1. A stored 0 means no score yet, so
	 * the first result is always saved and later ones only when lower. Moves and time are compared
	 * separately, so the best moves and the best time may come from different plays.
	 */
	public static void saveScoreMoves(int type , int level ,int mode, int moves   , int time){
		if(getMoves(type, level ,mode) == 0 || getMoves(type, level ,mode)> moves){
			editor.putInt(MOVES+"_"+type+"_"+level+"_"+mode, moves);
			editor.commit();
		}
		
		if(getTime(type, level ,mode) ==0 || getTime(type, level ,mode) > time){
			editor.putInt(TIME+"_"+type+"_"+level+"_"+mode, time);
			editor.commit();
		}
	}
	
	public static int getMoves(int type , int level ,int mode) {
		return app_preferences.getInt(MOVES+"_"+type+"_"+level+"_"+mode,0);
	}
	
	public static String getMovesString(int type , int level ,int mode){
		return ""+getMoves(type, level ,mode);
	}
	
	public static int getTime(int type , int level ,int mode) {
		return app_preferences.getInt(TIME+"_"+type+"_"+level+"_"+mode,0);
	}
	
	public static void cleanState() {
		editor.putBoolean(STATE_SAVED, false);
		editor.commit();
	}
	
	public static boolean getStateSaved() {
		return app_preferences.getBoolean(STATE_SAVED, false);
	}
	
	/**
	 * -1 means no alert type has been saved.
	 */
	public static int getSaveAlert() {
		return app_preferences.getInt(ALERT_TYPE, -1);
	}
	
	
	public static void saveAlertType(int alertType) {
		editor.putInt(ALERT_TYPE, alertType);
		editor.commit();
	}
	
	public static String getTimeString(int type , int level ,int mode){
		return formatTime(getTime(type, level ,mode));
	}

	/**
	 * Pads both parts to two digits, so 125 gives 02:05; minutes are not wrapped into hours, so
	 * 6000 gives 100:00.
	 */
	public static String formatTime(int seconds){
		int min = seconds/60;
		int sec = seconds % 60;
		return (min<10?"0"+min:min)+":"+(sec<10?"0"+sec:sec);
	}
	
}
