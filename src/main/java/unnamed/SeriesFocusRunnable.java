/*
 * Moves focus to the fragment's episode list when run.
 */
package unnamed;

final class SeriesFocusRunnable
		implements Runnable {

	private VideoIntroductionFragmentV2 fragment;

	SeriesFocusRunnable(VideoIntroductionFragmentV2 f) {
		fragment = f;
	}

	@Override
	public final void run() {
		fragment.episodeList.requestFocus();
	}
}
