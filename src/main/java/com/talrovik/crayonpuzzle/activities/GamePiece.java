package com.talrovik.crayonpuzzle.activities;

import android.graphics.Bitmap;

/**
*This is Model class to hold game pieces information
*		
**/

public class GamePiece {
	Bitmap _bitmap;

	int _position, _type, _index,_x,_y;

	/**
	 * _i/_j are the grid column and row. _x/_y are the pixel position where the piece is drawn.
	 */
	int _i, _j;

	public GamePiece(Bitmap bitMap, int pos, int type, int index) {
		_position = pos;
		_bitmap = bitMap;
		_index = index;
		_type = type;
	}

}
