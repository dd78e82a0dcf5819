package com.talrovik.crayonpuzzle.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talrovik.crayonpuzzle.common.ConfigParams;
import com.talrovik.crayonpuzzle.common.GamePlayParams;
import com.talrovik.crayonpuzzle.config.PortingConfigForGamePiece;
import com.talrovik.crayonpuzzle.config.ScreenDimensionChecker;
import com.talrovik.crayonpuzzle.logmanager.LogHelper;
import com.talrovik.crayonpuzzle.util.LevelsInfo;
import com.talrovik.crayonpuzzle.util.SoundManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Draws and moves the puzzle pieces. GamePlayParams.cellStatus[i][j] holds the index of the piece
 * covering a cell, or -1 if it is empty. A piece moves along x only when typeMovement of its type
 * is MOVE_HORIZONTAL, otherwise along y only.
 */
public class GameView extends View implements View.OnTouchListener {

	private final String TAG = GameView.class.getSimpleName();
	
	private boolean gameFinish = false;
	
	private boolean touchDisabled = false;
	
	Thread threadGameFinish;

	/**
	 * Drives the car off after a win. refresh() cancels it, which also ends its thread.
	 */
	Timer mainCarTimer;
	
	boolean draggedStatus = false;
	int draggedPiece = -1;

	/**
	 * Constructor for Gameview
	 * 
	 * @param context
	 */
	public GameView(Context context) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// Shared static size used to convert between pixels and cells; every conversion divides by
		// it.
		GamePlayParams.piece_size = PortingConfigForGamePiece.getScaledGridPieceSize();
	}

	/**
	 * Resets the game state and repaints the view.
	 */
	public void refresh(){
		// Clears finish, drag and touch-lock state, then repaints through the handler.
		gameFinish = false;
		draggedStatus = false;
		draggedPiece = -1;
		touchDisabled =false;
		// A car still driving off from a win stops here: with gameFinish false its task would
		// never cancel itself.
		if (mainCarTimer != null) {
			mainCarTimer.cancel();
		}
		resetCanvas();
	}

	/**
	 * onTouch Listener for View
	 */
	@Override
	public boolean onTouch(View view, MotionEvent me) {
		if (touchDisabled) {
			return false;
		}
		// Raw screen coordinates, so leftGrid and topGrid must be screen offsets too.
		int x = (int) me.getRawX();
		int y = (int) me.getRawY();
		if (me.getAction() == MotionEvent.ACTION_DOWN) {

			if (!GamePlayParams.soundAlreadyPlaying) {
				GamePlayParams.soundAlreadyPlaying = true;
			}

			setSelectedIndex(x, y);
			if (GamePlayParams.selectedIndex != -1) {
				SoundManager.playClick();
			}

			// While draggedPiece is set, displayGrid leaves that piece's pixel position alone so
			// it follows the finger.
			draggedStatus = true;
			draggedPiece = GamePlayParams.selectedIndex;
		}
		// draggedPiece is cleared before the move is committed, so the next draw snaps the piece
		// to its new cell.
		if (me.getAction() == MotionEvent.ACTION_UP) {
			draggedStatus = false;
			draggedPiece = -1;
			movePieces(x, y);
		}

		else if (me.getAction() == MotionEvent.ACTION_MOVE
				&& draggedStatus) {
			if (GamePlayParams.selectedIndex != -1) {
				GamePiece gamePiece = GamePlayParams.images[GamePlayParams.selectedIndex];
				if (LevelsInfo.typeMovement[gamePiece._type] == LevelsInfo.MOVE_HORIZONTAL) {
					int tempI = calculateI(x, gamePiece, 0);
					// Dragging stops once the cell under the piece's leading edge is off the grid
					// or owned by another piece. Later MOVE events are then ignored until the next
					// DOWN.
					if ((tempI < 0 || tempI >= GamePlayParams.gridSize)
							|| (GamePlayParams.cellStatus[tempI][gamePiece._j] != GamePlayParams.selectedIndex && GamePlayParams. cellStatus[tempI][gamePiece._j] != -1)) {
						draggedStatus = false;
					} else {
						// Centres the piece on the finger. Example: piece_size 80, width 2 cells,
						// x 300 gives _x = 220.
						gamePiece._x = x
								- ((GamePlayParams.piece_size * LevelsInfo.typeXSize[gamePiece._type]) / 2);							
					}
					// The cross axis stays locked to the piece's row.
					gamePiece._y = ((gamePiece._j) * GamePlayParams.piece_size)
							+ GamePlayParams.topGrid;
				} else {
					int tempJ = calculateJ(y, gamePiece, 0);
					if ((tempJ < 0 || tempJ >= GamePlayParams.gridSize)
							|| (GamePlayParams.cellStatus[gamePiece._i][tempJ] != GamePlayParams.selectedIndex && GamePlayParams.cellStatus[gamePiece._i][tempJ] != -1)) {
						draggedStatus = false;
					} else {
						gamePiece._y = y
								- ((GamePlayParams.piece_size * LevelsInfo.typeYSize[gamePiece._type]) / 2);							
					}
					gamePiece._x = ((gamePiece._i) * GamePlayParams.piece_size)
							+ GamePlayParams.leftGrid;
				}
				invalidate();
			}
		}

		// True only when DOWN landed on a piece, so the gesture is consumed only then.
		if (GamePlayParams.selectedIndex != -1)
			return true;
		else
			return false;
	}

	/**
	 * onDraw to Draw Views.
	 * 
	 * @param canvas
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		displayGrid(canvas);
	}
	
	/**
	 * Method to draw all game pieces on the grid
	 * 
	 * @param canvas
	 */
	private void displayGrid(Canvas canvas) {		
		for (int i = 0; i < GamePlayParams.noPieces; i++) {
					
			// Every piece except the one being dragged is snapped back to its cell position each
			// frame.
			if (this.draggedPiece != i) {
				GamePlayParams.images[i]._x = GamePlayParams.images[i]._i * GamePlayParams.piece_size
						+ GamePlayParams.leftGrid;
				GamePlayParams.images[i]._y = GamePlayParams.images[i]._j * GamePlayParams.piece_size
						+ GamePlayParams.topGrid;				
			}
			canvas.drawBitmap(GamePlayParams.images[i]._bitmap,
					GamePlayParams.images[i]._x,
					GamePlayParams.images[i]._y,
					new Paint(Paint.ANTI_ALIAS_FLAG));
		}
	}

	public boolean isGameFinish() {
		return gameFinish;
	}

	public void setGameFinish(boolean gameFinish) {
		this.gameFinish = gameFinish;
	}

	/**
	 * Method to update game pieces.
	 * 
	 * @param x
	 * @param y
	 */
	private void movePieces(int x, int y) {

		if (GamePlayParams.selectedIndex != -1) {
			// Get the selected index using piece
			GamePiece tempGamePiece = GamePlayParams.images[GamePlayParams.selectedIndex];

			int i = calculateI(x, tempGamePiece, 0);
			int j = calculateJ(y, tempGamePiece, 0);

			int size;
			// The target is the farthest free cell toward the finger. Example, right move with
			// size 2 from _i=1 to i=4: _i becomes 3, cells 3..4 are filled and cells 1..2 cleared.
			// The filled and cleared ranges never overlap.
			if (LevelsInfo.typeMovement[tempGamePiece._type] == LevelsInfo.MOVE_HORIZONTAL) {
				i = chkHorizontalStatus(tempGamePiece, i);
				if (i != -1) {
					int tempEndX, tempStartX;
					size = LevelsInfo.typeXSize[tempGamePiece._type];
					// tempGamePiece is the same object as images[selectedIndex], so the old _i is
					// read into tempStartX/tempEndX before _i is overwritten.
					if (i > tempGamePiece._i) {
						tempEndX = i - size + 1;
						tempStartX = tempGamePiece._i;
						GamePlayParams.images[GamePlayParams.selectedIndex]._i = tempEndX;
						setCellStatusX(tempEndX, i + 1, tempGamePiece._j,
								tempGamePiece._index);
					} else {
						tempEndX = tempGamePiece._i + size;
						tempStartX = i + size;
						GamePlayParams.images[GamePlayParams.selectedIndex]._i = i;
						setCellStatusX(i, tempStartX, tempGamePiece._j,
								tempGamePiece._index);
					}
					setCellStatusX(tempStartX, tempEndX, tempGamePiece._j, -1);
					GamePlayParams.moves++;
				}
			} else {
				j = chkVerticalStatus(tempGamePiece, j);
				if (j != -1) {
					int tempEndY, tempStartY;
					size = LevelsInfo.typeYSize[tempGamePiece._type];
					if (j > tempGamePiece._j) {
						tempEndY = j - size + 1;
						tempStartY = tempGamePiece._j;
						setCellStatusY(tempEndY, j + 1, tempGamePiece._i,
								tempGamePiece._index);
						GamePlayParams.images[GamePlayParams.selectedIndex]._j = tempEndY;
					} else {
						tempEndY = tempGamePiece._j + size;
						tempStartY = j + size;
						GamePlayParams.images[GamePlayParams.selectedIndex]._j = j;
						setCellStatusY(j, tempStartY, tempGamePiece._i,
								tempGamePiece._index);
					}
					setCellStatusY(tempStartY, tempEndY, tempGamePiece._i, -1);
					GamePlayParams.moves++;
				}
			}

			invalidate();

			chkGameFinish();
		}
	}

	/**
	 * Method to calculate i.
	 * 
	 * @param x
	 * @param tempGamePiece
	 * @param diff
	 * @return
	 */
	private int calculateI(int x, GamePiece tempGamePiece, int diff) {
		// If the finger is past the piece's start cell, half the piece width is added, otherwise
		// subtracted. This gives the cell under the leading edge. Example: leftGrid 0, size 80,
		// width 2, _i 1, x 300 gives (300+80)/80 = 4. Callers always pass diff 0.
		return ((x - GamePlayParams.leftGrid) / GamePlayParams.piece_size > tempGamePiece._i) ? (x
				- GamePlayParams.leftGrid + ((GamePlayParams.piece_size * LevelsInfo.typeXSize[tempGamePiece._type]) / 2))
				/ GamePlayParams.piece_size + diff
				: (x - GamePlayParams.leftGrid - ((GamePlayParams.piece_size * LevelsInfo.typeXSize[tempGamePiece._type]) / 2))
						/ GamePlayParams.piece_size - diff;
	}

	/**
	 * Method to calculate J
	 * 
	 * @param y
	 * @param tempGamePiece
	 * @param diff
	 * @return
	 */
	private int calculateJ(int y, GamePiece tempGamePiece, int diff) {
		return ((y - GamePlayParams.topGrid) / GamePlayParams.piece_size > tempGamePiece._j) ? (y
				- GamePlayParams.topGrid + ((GamePlayParams.piece_size * LevelsInfo.typeYSize[tempGamePiece._type]) / 2))
				/ GamePlayParams.piece_size + diff
				: (y - GamePlayParams.topGrid - ((GamePlayParams.piece_size * LevelsInfo.typeYSize[tempGamePiece._type]) / 2))
						/ GamePlayParams.piece_size - diff;
	}

	/**
	 * Method to check horizontal status
	 * 
	 * @param tempGamePiece
	 * @param clickedPos
	 */
	private int chkHorizontalStatus(GamePiece tempGamePiece, int clickedPos) {
		int temp = -1;

		// Clamps the target into the grid so the scans below stay inside cellStatus.
		if (clickedPos >= GamePlayParams.gridSize) {
			clickedPos = GamePlayParams.gridSize - 1;
		} else if (clickedPos < 0) {
			clickedPos = 0;
		}

		// Scans from just beyond the piece toward the target and stops at the first occupied cell.
		// Returns -1 when the adjacent cell is taken or the target lies within the piece.
		if (clickedPos > tempGamePiece._i) {
			for (int i = tempGamePiece._i + LevelsInfo.typeXSize[tempGamePiece._type]; i <= clickedPos; i++) {
				if (GamePlayParams.cellStatus[i][tempGamePiece._j] == -1) {
					temp = i;
				} else {
					break;
				}
			}
		} else {
			for (int i = tempGamePiece._i - 1; i >= clickedPos; i--) {
				if (GamePlayParams.cellStatus[i][tempGamePiece._j] == -1) {
					temp = i;
				} else {
					break;
				}
			}
		}

		return temp;
	}

	/**
	 * Method to Check Vertical Status
	 * 
	 * @param tempGamePiece
	 * @param clickedPos
	 */
	private int chkVerticalStatus(GamePiece tempGamePiece, int clickedPos) {
		int temp = -1;

		if (clickedPos >= GamePlayParams.gridSize) {
			clickedPos = GamePlayParams.gridSize - 1;
		} else if (clickedPos < 0) {
			clickedPos = 0;
		}

		if (clickedPos > tempGamePiece._j) {
			for (int j = tempGamePiece._j + LevelsInfo.typeYSize[tempGamePiece._type]; j <= clickedPos; j++) {
				if (GamePlayParams.cellStatus[tempGamePiece._i][j] == -1) {
					temp = j;
				} else {
					break;
				}
			}
		} else {
			for (int j = tempGamePiece._j - 1; j >= clickedPos; j--) {
				if (GamePlayParams.cellStatus[tempGamePiece._i][j] == -1) {
					temp = j;
				} else {
					break;
				}
			}
		}

		return temp;
	}

	/**
	 * Method to update cellStatus
	 * 
	 * @param startX
	 * @param endX
	 * @param j
	 * @param value
	 */
	private void setCellStatusX(int startX, int endX, int j, int value) {
		// Half-open range: endX itself is not written.
		for (int temp = startX; temp < endX; temp++)
			GamePlayParams.cellStatus[temp][j] = value;
	}

	/**
	 * Method to update cellStatus
	 * 
	 * @param startY
	 * @param endY
	 * @param i
	 * @param value
	 */
	private void setCellStatusY(int startY, int endY, int i, int value) {
		for (int temp = startY; temp < endY; temp++)
			GamePlayParams.cellStatus[i][temp] = value;

	}

	/**
	 * Method to SelectIndex based on the Piece
	 * 
	 * @param x
	 * @param y
	 */
	private void setSelectedIndex(int x, int y) {
		// Stays -1 when the touch is off the grid or on an empty cell.
		GamePlayParams.selectedIndex = -1;

		int i = (x - GamePlayParams.leftGrid) / GamePlayParams.piece_size;
		int j = (y - GamePlayParams.topGrid) / GamePlayParams.piece_size;

		if (i >= 0 && i < GamePlayParams.gridSize && j >= 0
				&& j < GamePlayParams.gridSize)
			GamePlayParams.selectedIndex = GamePlayParams.cellStatus[i][j];
	}
	
	/**
	 * Disable Touch, in case when game finish and car auto moves, so user 
	 * cannot interact.
	 * 
	 */
	public void disableTouch() {
		touchDisabled = true;
	}

	/**
	 * Enable Touch
	 * 
	 */
	public void enableTouch() {		
		touchDisabled = false;
	}	
	/**
	 * Check Game is over or not, move along with timer 
	 * and disable touch
	 * 
	 */
	private void chkGameFinish()
	{
		// Runs after every committed move. Only a win starts the exit animation and locks touch.
		// The check runs on the UI thread, within the move's touch, so no later touch can come
		// before the lock and the drag and finish flags are not written from two threads.
		threadGameFinish = new Thread(){
			@Override
			public void run() {
				if (GamePlayParams.cellStatus[5][2] == GamePlayParams.mainCarIndex) {
					disableTouch();
					draggedStatus = true;
					// Marks the main car as dragged so displayGrid stops snapping it and the
					// timer's _x changes are drawn.
					draggedPiece = GamePlayParams.mainCarIndex;
					gameFinish =true; 
					mainCarTimer = new Timer();
					// Every 20 ms the car moves 10 px (500 px/s). The task cancels itself once the
					// car passes the screen width.
					mainCarTimer.scheduleAtFixedRate(new MoveMainCarTimer(),
							ConfigParams.ANIM_MOVE_MAIN_CAR_DELAY, ConfigParams.ANIM_MOVE_MAIN_CAR_DELAY);
				}
			}
		};
	    threadGameFinish.run();
	}
	
	/**
	 * Moves the main car to the right until it leaves the screen
	 * 
	 */
	class MoveMainCarTimer extends TimerTask {
        @Override
        public void run() {
			if (gameFinish) { 
				if (GamePlayParams.images != null) {
					GamePlayParams.images[GamePlayParams.mainCarIndex]._x += 10;
					if (GamePlayParams.images[GamePlayParams.mainCarIndex]._x > ScreenDimensionChecker.getDeviceScreenWidth(Boolean.TRUE)) {
						this.cancel();
						return;
					}
				} else {
					LogHelper.handleLog(Log.ERROR, TAG,"Sorry GamePlayParams.images array may be null");					
				}
				resetCanvas();
			}
         }
	}	
	
	/**
	 * Repaint Canvas
	 * 
	 */
	final Handler resetCanvas = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			GameView.this.invalidate();
		}
	};
	
	/**
	 * Repaint Canvas
	 * 
	 */
	public void resetCanvas() {
		// The timer thread may not call invalidate directly, so the repaint goes through a Handler
		// that was created on the thread that built this view.
		resetCanvas.sendEmptyMessage(0);
	}
}
