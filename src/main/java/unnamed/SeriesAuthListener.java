/*
 * Acts on a play authorisation result: playFlag 0 plays the fragment's video, 1 plays the episode
 * at position from detailInfo, and any other flag does nothing.
 */
package unnamed;

final class SeriesAuthListener
		implements VideoPlayAuthBiz.AuthCallback {

	private VideoIntroductionFragmentV2 fragment;

	SeriesAuthListener(VideoIntroductionFragmentV2 f) {
		fragment = f;
	}

	@Override
	public final void onAuthVideoCompleted(
			int playFlag, int position) {
		if (playFlag == 0) {
			fragment.playVideo();
		} else if (playFlag == 1) {
			VideoEpisodeFragment.playEpisode(fragment.getActivity(),
					fragment.detailInfo, position);
		}
	}
}
