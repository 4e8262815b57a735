/*
 * Switches the play fragment's record to episode index and sends message 7 with sourceIndex and
 * setIndex as arguments.
 */
package unnamed;

final class SetIndexRunnable implements Runnable {

	private VodPlayFragment fragment;
	private int index;

	SetIndexRunnable(VodPlayFragment f, int index) {
		fragment = f;
		this.index = index;
	}

	@Override
	public final void run() {

		// With setIndex 3 and positon 120, index 4 resets positon to 0, while index 3 keeps 120.
		if (fragment.vodRecode.setIndex != index) {
			fragment.vodRecode.positon = 0;
		}

		fragment.vodRecode.setIndex = index;

		fragment.uiHandler.sendMessage(
				fragment.uiHandler.obtainMessage(
						7, fragment.vodRecode.sourceIndex,
						fragment.vodRecode.setIndex));
	}
}
