/*
 * Holds the puzzle's static level data: tables per block type and, for each difficulty, a map from
 * level number to the blocks on that board. Each load method parses its raw XML resource once with
 * ParserHadler and sets that difficulty's count to the number of parsed levels. fetchLevelInfo
 * returns one level's blocks and also sets the block style index in GameSettings; the matching
 * load must run first, since each map is null until loaded.
 */
package com.talrovik.crayonpuzzle.util;

import android.app.Activity;

import com.talrovik.crayonpuzzle.activities.R;
import com.talrovik.crayonpuzzle.common.GameSettings;

import java.util.List;
import java.util.Map;

public class LevelsInfo {
	public static final int MAINCAR_TYPE = 0;
	
	public static String [] leveTypes ;
	/**
	 * Parallel tables indexed by block type: index 0, the main car, is 2 cells wide by 1 high and
	 * moves horizontally, while index 4 is 1 by 3 and moves vertically; typeMovement holds
	 * MOVE_HORIZONTAL or MOVE_VERTICAL.
	 */
	public static String [] arrType = { "maincar","horsmall","versmall","horbig","verbig"};
	public static int []typeXSize = {2,2,1,3,1};
	public static int []typeYSize = {1,1,2,1,3};
	public static int []typeMovement = {0,0,1,0,1};
	public static int eachTypeCount =10; 
	public static final int LEVEL_EASY = 0;	
	public static final int LEVEL_MEDIUM = 1;
	public static final int LEVEL_HARD = 2;
	public static final int RELAX_MODE = 0;
	public static final int CHALLENGE_MODE = 1;
	public static final int MOVE_HORIZONTAL = 0;
	public static final int MOVE_VERTICAL = 1;
	
	private static Map<Integer, List<ObjectInfo>> easyLevelMap  = null;
	private static Map<Integer, List<ObjectInfo>> mediumLevelMap  = null;
	private static Map<Integer, List<ObjectInfo>> hardLevelMap  = null;
	
	/**
	 * Used until the matching map is loaded; loading replaces each with the parsed map size.
	 */
	private static int LEVEL_EASY_COUNT = 500;
	private static int LEVEL_MEDIUM_COUNT = 500;
	private static int LEVEL_HARD_COUNT = 500;
	
	public static void loadEasyLevels(Activity ctx) throws Exception{
		if(easyLevelMap==null){
			ParserHadler parserHadler = new ParserHadler();
			easyLevelMap = parserHadler.parse(ctx.getResources().openRawResource(R.raw.easy1));
			LEVEL_EASY_COUNT = easyLevelMap.size();
			System.out.println("Size of LEVEL_EASY_COUNT : "+LEVEL_EASY_COUNT);
		}
	}
	
	public static void loadMediumLevels(Activity ctx) throws Exception{
		if(mediumLevelMap==null){
			ParserHadler parserHadler = new ParserHadler();
			mediumLevelMap = parserHadler.parse(ctx.getResources().openRawResource(R.raw.medium1));
			LEVEL_MEDIUM_COUNT = mediumLevelMap.size();
			System.out.println("Size of LEVEL_MEDIUM_COUNT : "+LEVEL_MEDIUM_COUNT);
		}
	}
	
	public static void loadHardLevels(Activity ctx) throws Exception{
		if(hardLevelMap==null){
			ParserHadler parserHadler = new ParserHadler();
			hardLevelMap = parserHadler.parse(ctx.getResources().openRawResource(R.raw.hard1));
			LEVEL_HARD_COUNT = hardLevelMap.size();
			System.out.println("Size of LEVEL_HARD_COUNT : "+LEVEL_HARD_COUNT);
		}
	}
	
	/**
	 * mode takes LEVEL_EASY, LEVEL_MEDIUM or LEVEL_HARD. A level above the count returns null
	 * without touching GameSettings, and a level within the count but missing from the map also
	 * yields null.
	 */
	public static List<ObjectInfo> fetchLevelInfo(int level,int mode) {
		List<ObjectInfo> list = null;
		
		switch (mode) {
			case LevelsInfo.LEVEL_EASY:
				if( level <= LEVEL_EASY_COUNT ){
					list = easyLevelMap.get(level);
				} else {
					return list;
				}
				break;
			case LevelsInfo.LEVEL_MEDIUM:
				if( level <= LEVEL_MEDIUM_COUNT ){
					list = mediumLevelMap.get(level);
				} else {
					return list;
				}
				break;
			case LevelsInfo.LEVEL_HARD:
				if( level <= LEVEL_HARD_COUNT ){
					list = hardLevelMap.get(level);
				} else {
					return list;
				}
				break;
		}
	
		// Cycles the style index through 1 to 10: level 23 gives 23%10+1 = 4 and level 10 gives 1.
		// It is set for an unrecognised mode too, when the list stays null.
		GameSettings.gameBlockTypeIndex = (level%eachTypeCount)+1;
		
		return list;
	}
	
	/**
	 * Unknown types fall back to the easy count.
	 */
	public static int getLevelCount(int type) {
		int count = 0;
		switch (type) {
		case LevelsInfo.LEVEL_EASY:
			count = LEVEL_EASY_COUNT;
			break;
		case LevelsInfo.LEVEL_MEDIUM:
			count = LEVEL_MEDIUM_COUNT;
			break;
		case LevelsInfo.LEVEL_HARD:
			count = LEVEL_HARD_COUNT;
			break;
		default:
			count = LEVEL_EASY_COUNT;
			break;
		}
		return count;
	}
}
