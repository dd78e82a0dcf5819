/*
 * Builds Android layout parameters and font sizes for the gameplay screen: mode buttons, the stat
 * bar with its star icons and text, menu buttons, several centered dialogs and the board view.
 * Each layout method multiplies fixed base sizes by
 * ScreenDimensionChecker.getScaleFactorForCurrentDevice, always passing portrait orientation and
 * false as the last argument, with true for widths and left or right margins and false for heights
 * and top or bottom margins. The result is cast to int pixels. The two font methods instead map
 * the STANDARD_SCREEN_SIZE bucket to a fixed size from the constants below. Every method is static
 * and builds a new object on each call, so callers may change the result and no call order is
 * needed.
 */
package com.talrovik.crayonpuzzle.config;

import android.content.res.Configuration;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrovik.crayonpuzzle.config.ScreenDimensionChecker.STANDARD_SCREEN_SIZE;

public class PortingConfigForGamePlayActivity {
	//props for seting text inside game stat holder
	private static final int MAX_FONT_SIZE_FOR_GAME_STAT_TEXT_LG=15;
	/**
	 * Stat text sizes per screen bucket: 15 for 320x480 and for any bucket not listed, 16 for
	 * 480x800, and 18 for both 600x1024 and 736x1280.
	 */
	private static final int MAX_FONT_SIZE_FOR_GAME_STAT_TEXT_HTC=16;
	private static final int MAX_FONT_SIZE_FOR_GAME_STAT_TEXT_GALXY=18;
	//props for setting font size of reset dialog text
	private static final int FONT_SIZE_FOR_RESET_DIALOG_TEXT_LG=16;
	/**
	 * Reset dialog text sizes use the same bucket mapping, each one point larger than the stat
	 * text: 16, 17 and 19.
	 */
	private static final int FONT_SIZE_FOR_RESET_DIALOG_TEXT_HTC=17;
	private static final int FONT_SIZE_FOR_RESET_DIALOG_TEXT_GALXY=19;
	//============================================================================
	public static LinearLayout.LayoutParams getLayParamForRlxModeBtn(STANDARD_SCREEN_SIZE screenDimen){
		// Width and height use separate axis factors, so the 150x50 base shape can stretch
		// unevenly; with factors of 1.5 and 1.6 it becomes 225x80, and the (int) cast truncates,
		// so 199.9 becomes 199.
		float param_width=150* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=50* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		// Only this mode button gets a top margin, 6 scaled on the vertical axis;
		// getLayParamForChlModeBtn has the same size but no margin.
		float param_top= 6 * ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		lp.setMargins(0,(int) param_top, 0, 0);
		// gravity on LinearLayout.LayoutParams is the child's layout gravity inside its parent,
		// not the gravity of the view's own content.
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}
	public static LinearLayout.LayoutParams getLayParamForChlModeBtn(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=150* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=50* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}

	public static LinearLayout.LayoutParams getselectLevelselectlevellselectlevtext01(STANDARD_SCREEN_SIZE screenDimen){
		// Both dimensions are WRAP_CONTENT, so no scale factor is applied and the view takes its
		// measured size.
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}

	public static RelativeLayout.LayoutParams getLayParamForGameStatHolder(STANDARD_SCREEN_SIZE screenDimen){
		RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Bottom margin scales on the vertical axis and right margin on the horizontal; setMargins
		// takes left, top, right, bottom in that order.
		float param_bottom=5* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		float param_right=5* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		lp.setMargins(0, 0,(int) param_right, (int)param_bottom);
		// Both rules are needed to pin the holder to the bottom-right corner of its RelativeLayout
		// parent; without ALIGN_PARENT_RIGHT it would sit at the left edge.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		return lp;
	}
	/**
	 * Plus star is a 25x25 icon with a 5 right margin, while the minus star below uses a 10 left
	 * margin instead, so the gaps fall on opposite sides of the two icons.
	 */
	public static LinearLayout.LayoutParams getLayParamForPlusStar(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=25* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=25* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		float param_right=5* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.setMargins(0, 0,(int) param_right, 0);
		return lp;
	}
	public static LinearLayout.LayoutParams getLayParamForMinusStar(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=25* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=25* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		float param_left=10* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.setMargins((int)param_left, 0, 0, 0);
		return lp;
	}
	/**
	 * Same base height of 25 as the star icons, with a fixed base width of 60 rather than wrapping
	 * its text.
	 */
	public static LinearLayout.LayoutParams getLayParamForStatText(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=60* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=25* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		return lp;
	}
	/**
	 * A null screenDimen throws NullPointerException at the switch. Any non-null bucket returns a
	 * value: for example DIMEN_600x1024 falls through to the DIMEN_736x1280 case and returns 18.
	 */
	public static final int getFontSizeForGameStatText(STANDARD_SCREEN_SIZE screenDimen){
		int fontSize=0;
		switch(screenDimen){
		case DIMEN_320x480:
			fontSize=MAX_FONT_SIZE_FOR_GAME_STAT_TEXT_LG;
			break;
		case DIMEN_480x800:
			fontSize=MAX_FONT_SIZE_FOR_GAME_STAT_TEXT_HTC;
			break;
		case DIMEN_600x1024:
		case DIMEN_736x1280:
			fontSize=MAX_FONT_SIZE_FOR_GAME_STAT_TEXT_GALXY;
			break;
		// Covers any bucket not named above, including smaller or unknown screens, with the
		// smallest size.
		default:
			fontSize=MAX_FONT_SIZE_FOR_GAME_STAT_TEXT_LG;
			break;
		}
		return fontSize;
	}
	/**
	 * Back and reset buttons share one 100x30 base size with no margins or gravity.
	 */
	public static LinearLayout.LayoutParams getLayParamForGameBackAndReset(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=100* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=30* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		return lp;
	}
	/**
	 * All five dialog methods in this class (mode, reset, congrats, change level, game finish)
	 * give the same 250x210 base size centered in the parent, but each repeats its own literals,
	 * so changing one leaves the others unchanged.
	 */
	public static RelativeLayout.LayoutParams getLayParamForModeDialog(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=250* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=210* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams((int) param_width,(int) param_height);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}
	/**
	 * Choose-level, resume and back buttons are identical: 140x40 base size, 5 vertical units of
	 * top margin and horizontal centering.
	 */
	public static LinearLayout.LayoutParams getLayParamForChooseLevBut(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=140* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=40* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		float param_top=5* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.setMargins(0, (int)param_top, 0, 0);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}
	public static LinearLayout.LayoutParams getLayParamForResumeBut(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=140* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=40* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		float param_top=5* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.setMargins(0, (int)param_top, 0, 0);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}
	public static LinearLayout.LayoutParams getLayParamForBackBut(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=140* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=40* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		float param_top=5* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.setMargins(0, (int)param_top, 0, 0);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}
	public static RelativeLayout.LayoutParams getLayParamForResetDialog(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=250* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=210* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams((int) param_width,(int) param_height);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}
	/**
	 * Same bucket mapping as getFontSizeForGameStatText, including the fall-through for the two
	 * large buckets and the null case, but using the reset dialog constants.
	 */
	public static final int getFontSizeForResetDialogText(STANDARD_SCREEN_SIZE screenDimen){
		int fontSize=0;
		switch(screenDimen){
		case DIMEN_320x480:
			fontSize=FONT_SIZE_FOR_RESET_DIALOG_TEXT_LG;
			break;
		case DIMEN_480x800:
			fontSize=FONT_SIZE_FOR_RESET_DIALOG_TEXT_HTC;
			break;
		case DIMEN_600x1024:
		case DIMEN_736x1280:
			fontSize=FONT_SIZE_FOR_RESET_DIALOG_TEXT_GALXY;
			break;
		default:
			fontSize=FONT_SIZE_FOR_RESET_DIALOG_TEXT_LG;
			break;
		}
		return fontSize;
	}
	public static RelativeLayout.LayoutParams getLayParamForCongratsDialog(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=250* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=210* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams((int) param_width,(int) param_height);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}
	/**
	 * Wraps its content with a 2-unit top margin and sets no layout gravity, unlike the button
	 * holders below, which are centered.
	 */
	public static LinearLayout.LayoutParams getGameplaytxtCongratMessage(STANDARD_SCREEN_SIZE screenDimen){
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		float param_top=2* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		lp.setMargins(0, (int) param_top, 0, 0);
		return lp;
	}
	/**
	 * Holder wraps its content, so the buttons inside decide its width; CENTER_HORIZONTAL then
	 * centers that width in the parent.
	 */
	public static LinearLayout.LayoutParams getLayParamForExitConfrimBtnHolder(STANDARD_SCREEN_SIZE screenDimen){
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		float param_top=2* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		lp.setMargins(0, (int) param_top, 0, 0);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}
	/**
	 * Yes and no buttons share one setup: wrapped size with a 4-unit top margin on the vertical
	 * axis.
	 */
	public static LinearLayout.LayoutParams getGameplaybtnChgLevelYes(STANDARD_SCREEN_SIZE screenDimen){
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		float param_top=4* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		lp.setMargins(0, (int) param_top, 0, 0);
		return lp;
	}
	public static LinearLayout.LayoutParams getGameplaybtnChgLevelNo(STANDARD_SCREEN_SIZE screenDimen){
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		float param_top=4* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		lp.setMargins(0, (int) param_top, 0, 0);
		return lp;
	}
	public static RelativeLayout.LayoutParams getLayParamForChangeLevelDialog(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=250* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=210* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams((int) param_width,(int) param_height);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}
	public static RelativeLayout.LayoutParams getLayParamForGameFinishDialog(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=250* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=210* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams((int) param_width,(int) param_height);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}
	/**
	 * Matches getLayParamForExitConfrimBtnHolder: wrapped, 2-unit top margin, centered
	 * horizontally.
	 */
	public static LinearLayout.LayoutParams getMsnFailedBtnHolder(STANDARD_SCREEN_SIZE screenDimen){
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		float param_top=2* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		lp.setMargins(0, (int) param_top, 0, 0);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}
	/**
	 * Menu and retry buttons share the 150x50 base size; only retry adds a 4-unit top margin.
	 */
	public static LinearLayout.LayoutParams getLayParamForMsnFailedMenuBtn(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=150* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=50* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}
	public static LinearLayout.LayoutParams getLayParamForMsnFailedRetryBtn(STANDARD_SCREEN_SIZE screenDimen){
		float param_width=150* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		float param_height=50* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		float param_top=4* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams((int) param_width,(int) param_height);
		lp.setMargins(0, (int)param_top, 0, 0);
		lp.gravity=Gravity.CENTER_HORIZONTAL;
		return lp;
	}

	/**
	 * Wrapped view whose only scaled value is a 10-unit top margin.
	 */
	public static LinearLayout.LayoutParams getGameplaygameplaylinlay09(STANDARD_SCREEN_SIZE screenDimen){
		LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		float param_top=10* ScreenDimensionChecker.getScaleFactorForCurrentDevice(false, Configuration.ORIENTATION_PORTRAIT, false);
		lp.setMargins(0, (int) param_top, 0, 0);
		return lp;
	}
	public static FrameLayout.LayoutParams getGameplayviewShipBoard(STANDARD_SCREEN_SIZE screenDimen){
		// Only the width is scaled, from a base of 480, and the height is left to the parent.
		float param_width=480* ScreenDimensionChecker.getScaleFactorForCurrentDevice(true, Configuration.ORIENTATION_PORTRAIT, false);
		// FILL_PARENT is inherited from ViewGroup.LayoutParams, so it is valid in
		// FrameLayout.LayoutParams and makes the view as tall as its parent.
		FrameLayout.LayoutParams lp= new FrameLayout.LayoutParams((int) param_width,LinearLayout.LayoutParams.FILL_PARENT);
		return lp;
	}
}
