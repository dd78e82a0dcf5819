/*
 * Builds layout parameters and text sizes for a level-selection screen. Each layout method
 * multiplies a fixed base size by a width or height scale factor from ScreenDimensionChecker,
 * truncates the result to whole pixels and wraps it in a new RelativeLayout or LinearLayout params
 * object with margins, gravity or placement rules. The font-size methods instead switch on the
 * STANDARD_SCREEN_SIZE value and return one of the constants declared at the top. No state is kept
 * between calls, so the methods can be called in any order. One rule places a view below the title
 * view by id, which assumes both views sit in the same RelativeLayout.
 */
package com.talrovik.crayonpuzzle.config;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrovik.crayonpuzzle.activities.R;
import com.talrovik.crayonpuzzle.config.ScreenDimensionChecker.STANDARD_SCREEN_SIZE;

/**
 * Static-only helper. Every layout method returns a newly built params object, so a caller can
 * change the result without affecting params handed to other views.
 */
public class PortingConfigForSelectLevelActivity
{
	/*
	 * for textview text size
	 */
	private static final int MAX_FONT_SIZE_FOR_GALXY                                   = 30;
	/**
	 * Text sizes for the 480x800 and 320x480 screens, read by getFontSizeForSelLevelTitle; the
	 * 320x480 value, 20, is also the fallback for any screen size the switch does not list.
	 */
	private static final int MAX_FONT_SIZE_FOR_HTC                                     = 23;
	private static final int MAX_FONT_SIZE_FOR_LG                                      = 20;
	/**
	 * Statistics text sizes, read by getFontSizeForGameStats: 15 for 320x480, 16 for 480x800, and
	 * 18 for the two larger screens.
	 */
	private static final int MAX_FONT_SIZE_FOR_GAME_STATS_HTC                          = 16;
	private static final int MAX_FONT_SIZE_FOR_GAME_STATS_GALXY                        = 18;
	private static final int MAX_FONT_SIZE_FOR_GAME_STATS_LG                           = 15;
	/**
	 * Mode-dialog text sizes, read by getFontSizeForDialogText; that method returns the value 20
	 * for both 320x480 and 480x800.
	 */
	private static final int MAX_FONT_SIZE_FOR_DIALOG_TEXT_HTC                         = 20;
	private static final int MAX_FONT_SIZE_FOR_DIALOG_TEXT_GALXY                       = 23;
	private static final int MAX_FONT_SIZE_FOR_DIALOG_TEXT_LG                          = 20;
	/**
	 * Reset-dialog text sizes, each a few points smaller than the matching dialog-text size, read
	 * by getFontSizeForResetDialogText.
	 */
	private static final int FONT_SIZE_FOR_RESET_DIALOG_TEXT_HTC                       = 17;
	private static final int FONT_SIZE_FOR_RESET_DIALOG_TEXT_GALXY                     = 19;
	private static final int FONT_SIZE_FOR_RESET_DIALOG_TEXT_LG                        = 16;
	
	/*
	 * function for first back button
	 */
	public static RelativeLayout.LayoutParams getLayParamForLevelBack (STANDARD_SCREEN_SIZE device)
	{
		// Passing true as the first argument asks for the width scale factor, and false asks for
		// the height factor. This file keeps that split throughout: widths and left or right
		// margins use true, heights and top or bottom margins use false.
		float param_width = 100 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 30 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		// The 2-unit top margin is scaled by the height factor, so it grows with the screen. For
		// example, a factor of 1.6 gives 3.2, which becomes 3 after the int cast.
		float param_top = 2 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		// The casts truncate toward zero rather than round. With a width factor of 1.25, 100 gives
		// exactly 125, but a height factor of 1.27 gives 38.1 for the 30-unit height, which
		// becomes 38.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) param_width,(int) (param_height));
		lp.setMargins(0, (int) param_top, 0, 0);
		// ALIGN_PARENT_LEFT pins this button to the left edge, and the play button below uses the
		// same size on the right edge, so the two form a pair across the top.
		lp.addRule (RelativeLayout.ALIGN_PARENT_LEFT);
		return lp;       	
	}
	
	/*
	 * function for play button
	 */
	public static RelativeLayout.LayoutParams getLayParamForLevelPlay (STANDARD_SCREEN_SIZE device)
	{
		float param_width = 100 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 30 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		float param_top = 2 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) param_width,(int) (param_height));
		lp.setMargins(0, (int) param_top, 0, 0);
		// Same 100x30 box and 2-unit top margin as the back button, but aligned to the parent's
		// right edge.
		lp.addRule (RelativeLayout.ALIGN_PARENT_RIGHT);
		return lp;       	
	}
	
	public static RelativeLayout.LayoutParams getLayParamForUpperBtnHolder (STANDARD_SCREEN_SIZE device)
	{
		// A 94-unit top margin places this holder well below the top buttons and below the title's
		// own 45-unit margin. Both are scaled by the same height factor, so their spacing stays in
		// proportion.
		float param_top = 94 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, (int) param_top, 0, 0);
		// The holder wraps its content, so CENTER_HORIZONTAL centres whatever width its children
		// add up to.
		lp.addRule (RelativeLayout.CENTER_HORIZONTAL);
		return lp;		
	}
	
	/*
	 * for first digit text
	 */
	public static LinearLayout.LayoutParams getLayParamForFirstDigitText( STANDARD_SCREEN_SIZE device)
	{
		// Only a right margin is set, which pushes the next view in a horizontal LinearLayout
		// away. The right margins shrink from the first digit to the third: 32, 28, then 15.
		float param_right = 32 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, (int) param_right, 0);
		return lp;		
	}
	
	/*
	 * for second digit text
	 */
	public static LinearLayout.LayoutParams getLayParamForSecondDigitText( STANDARD_SCREEN_SIZE device)
	{
		// The right margin is 28 units, between the first digit's 32 and the third's 15, scaled by
		// the width factor.
		float param_right = 28 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, (int) param_right, 0);
		return lp;		
	}
	
	/*
	 * function for third digit text
	 */
	public static LinearLayout.LayoutParams getLayParamForThirdDigitText( STANDARD_SCREEN_SIZE device)
	{
		// The smallest right margin of the three digit texts, 15 units, scaled by the width
		// factor.
		float param_right = 15 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, (int) param_right, 0);
		return lp;		
	}
	
	/*
	 * for down lading layout first  btn
	 */
	public static LinearLayout.LayoutParams getLayParamForDownBtn1 (STANDARD_SCREEN_SIZE device)
	{
		// A square 40x40 base. Because width and height use separate factors, the result is square
		// only when the two factors match. For example, factors of 1.5 and 1.6 give 60x64.
		float param_width = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)param_width,
				                   (int) param_height);
		return lp;		
	}
	
	/*
	 * for down lading layout second btn
	 */
	public static LinearLayout.LayoutParams getLayParamForDownBtn2 (STANDARD_SCREEN_SIZE device)
	{
		// Same size as getLayParamForDownBtn1; each of the three down buttons computes its own
		// copy, so editing one size leaves the other two unchanged.
		float param_width = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)param_width,
				                   (int) param_height);
		return lp;		
	}
	
	/*
	 * for down lading layout third btn
	 */
	public static LinearLayout.LayoutParams getLayParamForDownBtn3 (STANDARD_SCREEN_SIZE device)
	{
		float param_width = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)param_width,
				                   (int) param_height);
		return lp;		
	}
	
	/*
	 * for up lading layout first btn
	 */
	public static LinearLayout.LayoutParams getLayParamsForUpBtn1 (STANDARD_SCREEN_SIZE device)
	{
		// The three up-row buttons use the same 40x40 scaled box as the three down-row buttons,
		// with no margins, so any gaps come from the containing layout.
		float param_width = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)param_width,
				                   (int) param_height);
		return lp;
	}
	
	/*
	 * for up lading layout middle btn
	 */
	public static LinearLayout.LayoutParams getLayParamForUpBtn2 (STANDARD_SCREEN_SIZE device)
	{
		float param_width = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)param_width,
				                   (int) param_height);
		return lp;
	}
	
	/*
	 * for up lading layout last btn
	 */
	public static LinearLayout.LayoutParams getLayParmForUpBtn3 (STANDARD_SCREEN_SIZE device)
	{
		float param_width = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)param_width,
				                   (int) param_height);
		return lp;	
	}
	
	/*
	 * for relax time available sph
	 */
	public static LinearLayout.LayoutParams getLayParamForRlxTime (STANDARD_SCREEN_SIZE device)
	{		
		// The view wraps its content; only the right margin below is scaled.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The 90-unit right margin for the relax-time text, compared with 45 for challenge time.
		// The later move texts use 120 and 60, the same 2:1 ratio between relax and challenge.
		float param_right = 90 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, 0, (int) param_right, 0);
		return lp;
	}
	
	/*
	 * for challenge time available sph
	 */
	public static LinearLayout.LayoutParams getLayParamForChlTime (STANDARD_SCREEN_SIZE device)
	{		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Half the relax-time margin, 45 units scaled by the width factor.
		float param_right = 45 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, 0, (int) param_right, 0);
		return lp;
	}
	
	
	/*
	 * for relax mode available sph
	 */
	public static LinearLayout.LayoutParams getLayParamForRlxMove (STANDARD_SCREEN_SIZE device)
	{		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The largest right margin in the file, 120 units. At a width factor of 2, that is 240
		// pixels.
		float param_right = 120 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, 0, (int) param_right, 0);
		return lp;
	}
	
	/*
	 * for challenge mode available sph
	 */
	public static LinearLayout.LayoutParams getLayParamForChlMove (STANDARD_SCREEN_SIZE device)
	{		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Half the relax-move margin, 60 units scaled by the width factor.
		float param_right = 60 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, 0, (int) param_right, 0);
		return lp;
	}
	
	
	/*
	 * for select mode dilaog (holder layout)
	 */
	public static RelativeLayout.LayoutParams getLayParamForModeDialog (STANDARD_SCREEN_SIZE device)
	{
		// A fixed 250x210 base box for the mode dialog holder. getLayParamForChlModeDialog repeats
		// the same numbers, so the two dialogs match only while both are edited together.
		float param_width = 250 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 210 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) param_width,(int) (param_height));
		// CENTER_IN_PARENT centres the fixed-size box both ways, so it needs no margins.
		lp.addRule (RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}
	
	
	/*
	 * for mode selection dilaog relax Mode Button
	 */
	public static LinearLayout.LayoutParams getLayParamForRlxModeBtn (STANDARD_SCREEN_SIZE device)
	{
		// The relax and challenge mode buttons share a 130x40 base and a 6-unit top margin.
		// Stacked in a vertical LinearLayout, they sit 6 scaled units apart.
		float param_width = 130 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)param_width,
				                   (int) param_height);
		// The top margin is computed after the params object is built, which is harmless because
		// setMargins is called on it next.
		float param_top = 6 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, (int) param_top, 0, 0);
		// LinearLayout gravity centres the button across the width of a vertical parent, since its
		// fixed 130-unit width is narrower than the 250-unit dialog.
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		return lp;		     		    	
	}
	
	/*
	 * for mode selection dilaog challenge Mode Button
	 */
	public static LinearLayout.LayoutParams getLayParamForChlModeBtn (STANDARD_SCREEN_SIZE device)
	{
		float param_width = 130 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 40 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)param_width,
				                   (int) param_height);
		float param_top = 6 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, (int) param_top, 0, 0);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		return lp;		     		    	
	}
	/*
	 * close button of the dialog 
	 */
	public static RelativeLayout.LayoutParams getLayParamForDialogCloseBtn (STANDARD_SCREEN_SIZE device)
	{
		// A 30x30 base close button whose top and right margins are each 5 units.
		float param_width = 30 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 30 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) param_width,(int) (param_height));
		float param_top = 5 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		// The right margin uses the width factor while the top margin uses the height factor, so
		// the inset from the corner may differ on each axis.
		float param_right = 5 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, (int) param_top, (int) param_right, 0);
		// Combined with the right margin, this keeps the close button a small scaled inset from
		// the dialog's top-right corner.
		lp.addRule (RelativeLayout.ALIGN_PARENT_RIGHT );
		return lp;
	}
	
	/*
	 * for the Mode Select Dialog Text
	 */
	public static LinearLayout.LayoutParams getLayParamForModeDialogTxt (STANDARD_SCREEN_SIZE device)
	{		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A 10-unit top margin separates the dialog text from the top of its holder;
		// getLayParamsForChlModeTime uses the same 10 units.
		float param_top = 10 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, (int) param_top, 0, 0);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		return lp;		     		
	}


	
	/*
	 * for AllLayHolder 
	 */
	public static RelativeLayout.LayoutParams getLayParamForAllLayHolder (STANDARD_SCREEN_SIZE device)
	{
		// The holder wraps its content. Its vertical position comes only from the BELOW rule plus
		// the 15-unit top margin.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		float param_top = 15 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, (int) param_top, 0, 0);
		lp.addRule (RelativeLayout.CENTER_HORIZONTAL);
		// BELOW anchors this holder to the view with id tv_sel_level_title. The title gets its own
		// params from getLayParamForSelLevelTitle, so the holder's final position equals the
		// title's 45-unit margin, plus the title's height, plus 15 units.
		lp.addRule (RelativeLayout.BELOW , R.id.tv_sel_level_title);
		return lp;		
	}


	
	/*
	 * for second layout on the second ScrollView
	 */
	public static LinearLayout.LayoutParams getLayParamsForSecLayout(STANDARD_SCREEN_SIZE device)
	{
		// A 10-unit left margin, scaled by the width factor, spaces this layout from the previous
		// sibling in a horizontal LinearLayout; getLayParamsForThirdLayout uses the same value.
		float param_left = 10 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);				
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins((int)param_left, 0, 0, 0);
		return lp;
	}

	
	/*
	 * for Last layout on the Main Holder
	 */
	public static LinearLayout.LayoutParams getLayParamsForThirdLayout(STANDARD_SCREEN_SIZE device)
	{
		// Same 10-unit left margin as the second layout, so the gaps between the three layouts are
		// equal.
		float param_left = 10 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);				
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins((int)param_left, 0, 0, 0);
		return lp;
	}
	
	
	
	/*
	 *getting font size for the SelectLevel Title (up)
	 */
	public static final int getFontSizeForSelLevelTitle (STANDARD_SCREEN_SIZE device)
	{
		// Switching on an enum throws NullPointerException when device is null, so callers must
		// pass a value.
		switch (device) {
		case DIMEN_320x480 :
			return MAX_FONT_SIZE_FOR_LG;
		case DIMEN_480x800 :
			return MAX_FONT_SIZE_FOR_HTC;
		// The two largest screens share the 30 size; only the two smaller screens get their own
		// values.
		case DIMEN_600x1024 :
			return MAX_FONT_SIZE_FOR_GALXY;
		case DIMEN_736x1280 :
			return MAX_FONT_SIZE_FOR_GALXY;		
		}
		// Reached when the enum holds a constant not listed above; the smallest title size is the
		// default.
		return MAX_FONT_SIZE_FOR_LG;
	}
	
	/*
	 * for SelectALevel Main Title (up)
	 */
	public static RelativeLayout.LayoutParams getLayParamForSelLevelTitle (STANDARD_SCREEN_SIZE device)
	{
		// The title sits 45 height-scaled units from the top, centred horizontally. The all-levels
		// holder is placed below it by id.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		float param_top = 45 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, (int) param_top, 0, 0);
		lp.addRule (RelativeLayout.CENTER_HORIZONTAL);
		return lp;		
	}
	
	/*
	 * for statistics holder
	 */
	public static RelativeLayout.LayoutParams getLayParamForGameStatsHolder (STANDARD_SCREEN_SIZE device)
	{
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A bottom margin combined with ALIGN_PARENT_BOTTOM lifts the statistics holder 5 scaled
		// units off the bottom edge.
		float param_bottom = 5 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		lp.setMargins(0, 0, 0, (int) param_bottom);
		lp.addRule (RelativeLayout.CENTER_HORIZONTAL);
		// Two rules on one params object: it is centred across the width and pinned to the bottom.
		lp.addRule (RelativeLayout.ALIGN_PARENT_BOTTOM);
		return lp;		
	}
	
	/*
	 * for the dummy textview on the main holder
	 */
	public static LinearLayout.LayoutParams getLayParamsForDummyTxtview (STANDARD_SCREEN_SIZE device)
	{
		// A fixed 140x30 scaled box. Because it is sized explicitly, it takes up the same space
		// whatever text it holds.
		float param_width = 140 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 30 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) param_width,(int) (param_height));
		return lp;
	}
	
	/*
	 * for getting font size for the Statistics text
	 */
	public static final int getFontSizeForGameStats (STANDARD_SCREEN_SIZE device)
	{
		// As with the other font switches, a null device throws here, and an unlisted enum value
		// falls through to the 320x480 size.
		switch (device) 
		{
		case DIMEN_320x480 :
			return MAX_FONT_SIZE_FOR_GAME_STATS_LG;
		case DIMEN_480x800 :
			return MAX_FONT_SIZE_FOR_GAME_STATS_HTC;
		case DIMEN_600x1024 :
			return MAX_FONT_SIZE_FOR_GAME_STATS_GALXY;		
		case DIMEN_736x1280 :
			return MAX_FONT_SIZE_FOR_GAME_STATS_GALXY;		
		}
		// The default is 15, the smallest statistics size.
		return MAX_FONT_SIZE_FOR_GAME_STATS_LG;
	}
	
	/*
	 * getting font size for the TExtView of Mode Selection Dialog
	 */
	public static final int getFontSizeForDialogText (STANDARD_SCREEN_SIZE device)
	{
		// The sizes step from 20 to 23 between 480x800 and 600x1024, with no separate value for
		// 480x800.
		switch (device) 
		{
		case DIMEN_320x480 :
			return MAX_FONT_SIZE_FOR_DIALOG_TEXT_LG;
		case DIMEN_480x800 :
			return MAX_FONT_SIZE_FOR_DIALOG_TEXT_LG;
		case DIMEN_600x1024 :
			return MAX_FONT_SIZE_FOR_DIALOG_TEXT_GALXY;		
		case DIMEN_736x1280 :
			return MAX_FONT_SIZE_FOR_DIALOG_TEXT_GALXY;		
		}
		// The default, 20, equals the value returned for both smaller screens.
		return MAX_FONT_SIZE_FOR_DIALOG_TEXT_LG;
	}
	
	
	/*
	 * getting layout Params for Challenge mode delect dialog
	 */
	public static RelativeLayout.LayoutParams getLayParamForChlModeDialog (STANDARD_SCREEN_SIZE device)
	{
		// Same 250x210 centred box as getLayParamForModeDialog, built separately so the challenge
		// dialog can be resized on its own.
		float param_width = 250 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 210 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) param_width,(int) (param_height));
		lp.addRule (RelativeLayout.CENTER_IN_PARENT);
		return lp;	
	}
	
	/*
	 * getting layout Params for delect mode continue button
	 */
	public static LinearLayout.LayoutParams getLayParamForChlModeContnueBtn (STANDARD_SCREEN_SIZE device)
	{
		// The continue button is the largest button in the file, at 150x50 base. For example, with
		// both factors at 1.5, it is 225x75 pixels.
		float param_width = 150 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (true,Configuration.ORIENTATION_PORTRAIT , false);
		float param_height = 50 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		float param_top = 4 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) param_width,
                (int) param_height);
		lp.setMargins(0, (int) param_top, 0, 0);
		// Centred horizontally within a vertical LinearLayout, below a 4-unit top margin.
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		return lp;    
	}
	
	/*
	 * getting font size for Reset Dialog Text
	 */
	public static final int getFontSizeForResetDialogText (STANDARD_SCREEN_SIZE device)
	{
		// Null or unlisted screens follow the same rules as the other font switches: null throws,
		// and unlisted values fall to the 320x480 size.
		switch (device) {
		case DIMEN_320x480 :
			return FONT_SIZE_FOR_RESET_DIALOG_TEXT_LG;
		case DIMEN_480x800 :
			return FONT_SIZE_FOR_RESET_DIALOG_TEXT_HTC;
		case DIMEN_600x1024 :
			return FONT_SIZE_FOR_RESET_DIALOG_TEXT_GALXY;
		case DIMEN_736x1280 :
			return FONT_SIZE_FOR_RESET_DIALOG_TEXT_GALXY;		
		}		
		// The default, 16, is the smallest reset-dialog size.
		return FONT_SIZE_FOR_RESET_DIALOG_TEXT_LG;
	}
	
	/*
	 * for challenge mode time text
	 */
	public static LinearLayout.LayoutParams getLayParamsForChlModeTime (STANDARD_SCREEN_SIZE device)
	{
		// A 10-unit top margin, scaled by the height factor, matches the mode dialog text, so both
		// texts sit equally far below the element above them.
		float param_top = 10 * ScreenDimensionChecker.getScaleFactorForCurrentDevice (false,Configuration.ORIENTATION_PORTRAIT , false);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, (int) param_top, 0, 0);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		return lp;		    
	}

}
