/*
 * Base key listener for a GridView that finds the grid's edges from the selected position and the
 * column count. On key down it calls an overridable hook when the selection sits on the first
 * column, the last cell or last row, or the first row. It asks the subclass to load more data near
 * the end of the grid. It also moves a last-column selection on to the next cell when right is
 * pressed. Subclasses supply loadMoreData and may override the hooks, which by default return true
 * and so consume the key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

public abstract class GridKeyNavigator implements View.OnKeyListener {
	private static final int LEFT = 0;
	private static final int RIGHT = 1;
	private static final int BOTTOM = 2;
	private GridView gvTarget;

	public GridKeyNavigator (GridView gvTarget) {
		this.gvTarget = gvTarget;
	}

	/**
	 * The near-end test comes first, so a selection within 12 positions of the end reports BOTTOM
	 * even on an edge column. For example, position 40 of 50 items gives 52 >= 50. When no case
	 * applies, the method returns -1.
	 */
	private int getGridSelectionState() {
		if (gvTarget.getSelectedItemPosition() + 12 >= gvTarget.getCount())
			return BOTTOM;
		if (isReachedFirstCol(gvTarget))
			return LEFT;
		if (isReachedLastCol(gvTarget))
			return RIGHT;
		return -1;
	}

	/**
	 * With 4 columns, positions 0, 4 and 8 are in the first column, and isReachedLastCol accepts
	 * 3, 7 and 11.
	 */
	private final boolean isReachedFirstCol(GridView gridView) {
		return gridView.getSelectedItemPosition()
				% gridView.getNumColumns() == 0;
	}

	private final boolean isReachedFirstRow(GridView gridView) {
		int selectedItemPosition = gridView.getSelectedItemPosition();
		return selectedItemPosition >= 0
				&& selectedItemPosition <= gridView.getNumColumns() - 1;
	}

	private final boolean isReachedLastCol(GridView gridView) {
		return gridView.getSelectedItemPosition() % gridView.getNumColumns() == gridView
				.getNumColumns() - 1;
	}

	/**
	 * The last row starts at lastRowIndex times the column count. 10 items in 4 columns give mod 2
	 * and div 2, so row 2 and positions 8 and up. 8 items give row 1 and positions 4 and up.
	 */
	private final boolean isReachedLastRow(GridView gridView) {
		int selectedItemPosition = gridView.getSelectedItemPosition();
		int mod = gridView.getCount() % gridView.getNumColumns();
		int div = gridView.getCount() / gridView.getNumColumns();
		int lastRowIndex = (mod > 0) ? div : div - 1;
		return selectedItemPosition >= lastRowIndex * gridView.getNumColumns();
	}

	public abstract void loadMoreData();

	/**
	 * Receives every key other than the four directions; returning false leaves the key
	 * unconsumed.
	 */
	protected boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
		return false;
	}

	protected boolean handleSelectionCanNotMoveDown() {
		return true;
	}

	protected boolean handleSelectionCanNotMoveLeft() {
		return true;
	}

	protected boolean handleSelectionCanNotMoveRight() {
		return true;
	}

	protected boolean handleSelectionCanNotMoveUp() {
		return true;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() != KeyEvent.ACTION_DOWN) {
			return false;
		}

		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT : {
				if (isReachedFirstCol(this.gvTarget)) {
					return handleSelectionCanNotMoveLeft();
				}
				break;
			}
			case KeyEvent.KEYCODE_DPAD_RIGHT : {
				if (this.gvTarget.getSelectedItemPosition() == this.gvTarget
						.getCount() - 1) {
					return handleSelectionCanNotMoveRight();
				} else if (getGridSelectionState() == RIGHT) {
					int nextPosition = this.gvTarget.getSelectedItemPosition() + 1;
					this.gvTarget.setSelection(nextPosition);
					return true;
				} else if (getGridSelectionState() == BOTTOM) {
					loadMoreData();
					int nextPosition = this.gvTarget.getSelectedItemPosition() + 1;
					if (this.isReachedLastCol(this.gvTarget)) {
						if (nextPosition < gvTarget.getCount()) {
							this.gvTarget.setSelection(nextPosition);
						} else {
							this.gvTarget.setSelection(this.gvTarget
									.getSelectedItemPosition());
						}
						return true;
					}
				}
				break;
			}
			case KeyEvent.KEYCODE_DPAD_UP : {
				if (isReachedFirstRow(this.gvTarget)) {
					return handleSelectionCanNotMoveUp();
				}
				break;
			}
			case KeyEvent.KEYCODE_DPAD_DOWN : {
				// Down near the end also requests more data before the last-row check.
				if (getGridSelectionState() == BOTTOM) {
					loadMoreData();
				}
				if (isReachedLastRow(this.gvTarget)) {
					return handleSelectionCanNotMoveDown();
				}
				break;
			}
			default : {
				return handleKeyEvent(v, keyCode, event);
			}
		}
		// Returning false lets the GridView move the selection itself.
		return false;
	}
}
