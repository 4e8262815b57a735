/*
 * Initialises the play fragment's data from the loaded detail and then starts playback, in that
 * order.
 */
package unnamed;

import android.util.Log;

final class InitPlayRunnable
		implements Runnable {

	private LoadDetailRunnable task;

	InitPlayRunnable(LoadDetailRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {

		task.fragment.initData();

		Log.i("VodPlayFragment", "run: initDataAndPlayVideo");

		task.fragment.playVideo();
	}
}
