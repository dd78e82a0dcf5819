/*
 * Static holders: a mutable int counter and an array of three drawable ids.
 */
package com.talrovik.crayonpuzzle.activities;

public class Constants {

	public static int resultcount;


	public static int[] INSTRUCTION_IMAGES = new int[] { R.drawable.i1,
			R.drawable.i2, R.drawable.i3 };

}
