/*
 * Marks double taps as handled by returning true; every other gesture keeps
 * SimpleOnGestureListener's defaults.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SuppressDoubleTapListener
		extends GestureDetector.SimpleOnGestureListener {

	private VodPlayFragment fragment;

	SuppressDoubleTapListener(VodPlayFragment f) {
		fragment = f;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		return true;
	}
}
