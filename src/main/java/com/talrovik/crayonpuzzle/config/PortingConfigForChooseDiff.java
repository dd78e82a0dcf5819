/*
 * Builds layout parameters for the difficulty screen: three equal buttons for a LinearLayout and a
 * smaller back button for a RelativeLayout. Each method scales fixed base sizes with
 * ScreenDimensionChecker. It uses the width factor (first argument TRUE) for horizontal values and
 * the height factor (FALSE) for vertical ones, always for portrait, and truncates the results to
 * whole pixels.
 */
package com.talrovik.crayonpuzzle.config;

import android.content.res.Configuration;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class PortingConfigForChooseDiff {

	/**
	 * The button defining the level easy is positioned at the top
	 * of the linear layout, we can predefine its size
	 */
	public static LinearLayout.LayoutParams getLayParamForEasyBtn(
			ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {
		LinearLayout.LayoutParams layParamForEasyBtn = null;

		float btnWidthX = 150;
		float btnHeightY = 60;

		// The int cast later drops the fraction: with a width factor of 1.33, 150 becomes 199.5
		// and the button is 199 wide.
		btnWidthX  = btnWidthX * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.TRUE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		btnHeightY = btnHeightY * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.FALSE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		
		layParamForEasyBtn = new LinearLayout.LayoutParams(
				(int) btnWidthX, (int) btnHeightY);
		// Unlike the hard and extreme buttons, this one gets no top margin.
		layParamForEasyBtn.gravity = Gravity.CENTER_HORIZONTAL;

		return layParamForEasyBtn;

	}

	/**
	 * Here we stack the hard mode level below the easy button.
	 */

	public static LinearLayout.LayoutParams getLayParamForHardBtn(
			ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {
		LinearLayout.LayoutParams layParamForHardBtn = null;

		float btnWidthX = 150;
		float btnHeightY = 60;
		float distanceFromTop = 5;

		btnWidthX  = btnWidthX * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.TRUE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		btnHeightY = btnHeightY * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.FALSE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		// The gap is vertical, so it uses the height factor: a factor of 1.5 turns 5 into 7.5,
		// which is cast to 7.
		distanceFromTop = distanceFromTop * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.FALSE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		
		layParamForHardBtn = new LinearLayout.LayoutParams((int) btnWidthX,
				(int) btnHeightY);
		// Margins run left, top, right, bottom; only the top gap is set, which separates this
		// button from the one above it in the stack.
		layParamForHardBtn.setMargins(0, (int) distanceFromTop, 0, 0);
		layParamForHardBtn.gravity = Gravity.CENTER_HORIZONTAL;

		return layParamForHardBtn;

	}

	public static LinearLayout.LayoutParams getLayParamForExtremeBtn(
			ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {
		LinearLayout.LayoutParams layParamForExtremeBtn = null;
		float btnWidthX = 150;
		float btnHeightY = 60;
		float distanceFromTop = 5;

		// The sizes and scaling are the same as for the hard button, so all three difficulty
		// buttons end up identical in size.
		btnWidthX  = btnWidthX * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.TRUE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		btnHeightY = btnHeightY * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.FALSE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		distanceFromTop = distanceFromTop * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.FALSE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		
		
		layParamForExtremeBtn = new LinearLayout.LayoutParams((int) btnWidthX,
				(int) btnHeightY);
		layParamForExtremeBtn.setMargins(0, (int) distanceFromTop, 0, 0);
		layParamForExtremeBtn.gravity = Gravity.CENTER_HORIZONTAL;
		return layParamForExtremeBtn;
	}

	public static RelativeLayout.LayoutParams getLayParamForBackBtn(
			ScreenDimensionChecker.STANDARD_SCREEN_SIZE screenSize) {
		RelativeLayout.LayoutParams layParamForBackBtn = null;
		float btnWidthX = 100;
		float btnHeightY = 30;
		float distanceFromTop = 5;
		float distanceFromLeft = 5;

		// The back button starts at 100 by 30, two thirds of the difficulty buttons' width and
		// half their height, before scaling.
		btnWidthX  = btnWidthX * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.TRUE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		btnHeightY = btnHeightY * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.FALSE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		distanceFromTop = distanceFromTop * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.FALSE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		// The left margin is horizontal, so it takes the width factor, unlike the top margin
		// above.
		distanceFromLeft = distanceFromLeft * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.TRUE, Configuration.ORIENTATION_PORTRAIT, Boolean.FALSE);
		
		layParamForBackBtn = new RelativeLayout.LayoutParams((int) btnWidthX,
				(int) btnHeightY);
		// No alignment rule is added, so in a RelativeLayout the button sits at the parent's
		// top-left, offset by these two margins.
		layParamForBackBtn.setMargins((int) distanceFromLeft,
				(int) distanceFromTop, 0, 0);

		return layParamForBackBtn;
	}
}
