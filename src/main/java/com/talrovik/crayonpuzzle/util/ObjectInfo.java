/*
 * Holds one block parsed for a level: type index, board position and key text.
 */
package com.talrovik.crayonpuzzle.util;

public class ObjectInfo {
	public int type;
	public int position;
	public String key;
}
