/*
 * Builds RelativeLayout parameters for the instruction screen's previous, next and back controls.
 * Base sizes are scaled on each axis by ScreenDimensionChecker.getScaleFactorForCurrentDevice in
 * portrait, and parent rules position each control.
 */
package com.talrovik.crayonpuzzle.config;

import android.content.res.Configuration;
import android.widget.RelativeLayout;

import com.talrovik.crayonpuzzle.config.ScreenDimensionChecker.STANDARD_SCREEN_SIZE;

public class PortingConfigForInstructionScreen {
	/**
	 * Square 60x60 base, centered vertically; with no horizontal rule it stays at the parent's
	 * left edge.
	 */
	public static RelativeLayout.LayoutParams getLayParamForPrevInst(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=60* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=60* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)param_width,(int) param_height);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		return lp;
	}
	/**
	 * Same size as the previous control; ALIGN_PARENT_RIGHT moves it to the opposite edge.
	 */
	public static RelativeLayout.LayoutParams getLayParamForNextInst(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=60* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=60* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)param_width,(int) param_height);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		return lp;
	}
	/**
	 * 100x30 base size, centered both ways in its RelativeLayout parent.
	 */
	public static RelativeLayout.LayoutParams getLayParamForInstBack(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=100* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=30* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)param_width,(int) param_height);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}
}
