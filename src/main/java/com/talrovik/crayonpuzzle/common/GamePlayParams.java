/*
 * Keeps shared puzzle state in static fields; setImages resets counters and selection, allocates
 * noPieces piece slots and sets each grid cell to -1, so noPieces must be set first.
 */
package com.talrovik.crayonpuzzle.common;

import com.talrovik.crayonpuzzle.activities.GamePiece;

public class GamePlayParams {
	
	public static int noCells = 36; // by default 

	public static int gridSize = 6;
	public static int noPieces = 0;
	
	//create a 2-dimensional array
	public static int[][] cellStatus =new int[gridSize][gridSize];
	public static int selectedIndex = -1;
	public static int topGrid = 10;
	public static int leftGrid = 15;
	public static int moves = 0;
	public static int piece_size = 48;
	public static int mainCarIndex = 0;
	public static boolean soundAlreadyPlaying = false;
	public static boolean playSound = false;
	
	//create an array of n objectvs
	public static GamePiece[] images;
	private static void initializeCells(){
		for (int i=0; i< gridSize; i++) {
		    for (int j=0; j< gridSize;j++) {
		    	cellStatus[i][j] = -1;
		    }
		}
	}
	
	public static void setImages(){
		moves = 0;
		mainCarIndex = 0;
		images =null;
		System.gc();
		images =new GamePiece[GamePlayParams.noPieces];
		initializeCells();
		selectedIndex = -1;
	}
}
