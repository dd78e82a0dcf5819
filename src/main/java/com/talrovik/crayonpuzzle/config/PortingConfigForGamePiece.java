package com.talrovik.crayonpuzzle.config;

import android.content.res.Configuration;

import com.talrovik.crayonpuzzle.common.GamePlayParams;

public final class PortingConfigForGamePiece {
	
	//constant for game grid piece size
	public static int getScaledGridPieceSize(){
		//first define a scaled height for the device
		float scaledBoardHeight = ScreenDimensionChecker.getDeviceScreenHeight(Boolean.TRUE);
		
		//then subtract the margin to get the reference board size
		float scaledRealBoardHeight = scaledBoardHeight - (getScaledBoardMarginTop() * 2);
	
		//finding grid piece size
		float gridPieceSize = (scaledRealBoardHeight / GamePlayParams.gridSize);
		return (int) gridPieceSize;
	}

	public static int getScaledBoardMarginTop(){
		float returnValue = 10 * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.FALSE, Configuration.ORIENTATION_LANDSCAPE, Boolean.FALSE);
		return (int)returnValue;
	}
	
	public static int getScaledBoardMarginLeft() {
		float returnValue = 15 * ScreenDimensionChecker.getScaleFactorForCurrentDevice(Boolean.TRUE, Configuration.ORIENTATION_LANDSCAPE, Boolean.FALSE);
		return (int)returnValue;
	}


	/**
	 * This section defines the grid piece width and heights
	 * THIS CONFIGURATION SHOULD BE CHANGED WHENEVER NEW OBJECTS ARE BEING ADDED TO THE GAME
	 */
	

	public static int getScaledGamePieceWidth(int objectType){
		// The index is the object type. Sizes in cells are: types 0 and 1 are 2x1, type 2 is 1x2,
		// type 3 is 3x1, type 4 is 1x3. Keep both arrays in the same order and length. Types
		// outside 0–4 throw ArrayIndexOutOfBoundsException.
		int[] scaledGamePieceWidth = {  (2 * getScaledGridPieceSize()) ,
										(2 * getScaledGridPieceSize()) ,    						
										(1 * getScaledGridPieceSize()) ,    						
										(3 * getScaledGridPieceSize()) ,	
										(1 * getScaledGridPieceSize()) };    						
		return scaledGamePieceWidth[objectType];
	}
	
	public static int getScaledGamePieceHeight(int objectType){
		int[] scaledGamePieceHeight = {  	(1 * 	getScaledGridPieceSize()) ,    						
											(1 * 	getScaledGridPieceSize()) ,    						
											(2 * 	getScaledGridPieceSize()) ,    						
											(1 * 	getScaledGridPieceSize()) ,
											(3 * 	getScaledGridPieceSize()) };    						
		
		return scaledGamePieceHeight[objectType];
	}	
	

}
