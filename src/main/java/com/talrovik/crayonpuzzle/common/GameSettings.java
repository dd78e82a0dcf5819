package com.talrovik.crayonpuzzle.common;

/**
 * Mutable statics: these values last for the whole process and are shared across all screens.
 */
public class GameSettings {

	/**
	 * Index of the selected difficulty of a game.
	 */

	public static int selectedDifficulty = 0;
	/**
	 * Index of the selected level of a game.
	 */

	public static int selectedLevel = 2;
	/**
	 * Index of the selected game block type.
	 */

	public static int gameBlockTypeIndex = 1;
	/**
	 * Index of the selected game mode.
	 */

	public static int selectedGameMode = 0;
}
