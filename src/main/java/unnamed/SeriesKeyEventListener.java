/*
 * On a Down press while the episode list holds a focused child, scrolls the details activity to
 * the bottom and consumes the key; every other event is logged and passed on.
 */
package unnamed;

import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.view.KeyEvent;

final class SeriesKeyEventListener implements ExtendedRelativeLayout.KeyEventDispatcher{

	private VideoIntroductionFragmentV2 fragment;

	SeriesKeyEventListener(VideoIntroductionFragmentV2 f) {
		fragment = f;
	}


	@Override
	public final boolean onKeyEvent(KeyEvent event) {
		fragment.logDebug("keyEvtDispc");

		int action = event.getAction();
		int keyCode = event.getKeyCode();

		// The first clause is implied by the second, so the test is a focused child in the episode
		// list, a key-down and DPAD_DOWN; the cast below needs a VideoDetailsFragmentActivityV2
		// host.
		if ((fragment.episodeList.getFocusedChild()  != null  || fragment.labelList.getFocusedChild() != null)
				&& fragment.episodeList.getFocusedChild() != null && action == KeyEvent.ACTION_DOWN
					&& keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			fragment.logError("keyEvtDispc");
			((VideoDetailsFragmentActivityV2) fragment.getActivity()).scrollToBottom();
			return true;  //itemview down消费事件
		}

		fragment.logError("keyEvtDispc");
		return false;
	}

}
