/*
 * Builds the layout parameters for the menu screen's three stacked buttons. Each has a 150x60 base
 * size scaled per axis by ScreenDimensionChecker.getScaleFactorForCurrentDevice in portrait and is
 * centered horizontally, and each call returns a new object.
 */
package com.talrovik.crayonpuzzle.config;

import android.content.res.Configuration;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.talrovik.crayonpuzzle.config.ScreenDimensionChecker.STANDARD_SCREEN_SIZE;

public class PortingConfigForMenuScreen {
	/**
	 * The first button has no top margin, so its spacing comes from the parent alone.
	 */
	public static LinearLayout.LayoutParams getLayParamForPlayBtn(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=150* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=60* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}
	/**
	 * Adds a 5-unit top margin, scaled on the vertical axis, to leave space above this button.
	 */
	public static LinearLayout.LayoutParams getLayParamForInstructionBtn(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=150* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=60* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		float param_top=5* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.setMargins(0, (int)param_top,0, 0);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}
	/**
	 * Same size and margin as the instruction button; the two methods repeat their literals, so
	 * each must be edited separately.
	 */
	public static LinearLayout.LayoutParams getLayParamForMoreGameBtn(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=150* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=60* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		float param_top=5* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.setMargins(0, (int)param_top,0, 0);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}
}
