/*
 * Base for the video-detail fragments: onCreate takes the concrete class's simple name as log tag
 * and reads the VideoDetailInfo passed under "videoInfo". logDebug and logError send messages
 * under that tag to MainApp.logFunc and MainApp.logEnd.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoDetailInfo;
import android.os.Bundle;

import java.io.Serializable;

public abstract class VideoDetailBaseFragment extends BaseKeyFragment {

	private String tag = "";
	protected VideoDetailInfo detailInfo;

	protected final void logDebug(String tag) {
		MainApp.logFunc(this.tag, tag);
	}

	protected final void logError(String tag) {
		MainApp.logEnd(this.tag, tag);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tag = getClass().getSimpleName();
		Bundle bundle = getArguments();
		Serializable serializable;
		// Without arguments detailInfo keeps its value; arguments lacking a VideoDetailInfo set it
		// to null.
		if (bundle != null) {
			serializable= bundle.getSerializable("videoInfo");
			if(serializable instanceof VideoDetailInfo){
				detailInfo = (VideoDetailInfo)serializable;
			} else {
				detailInfo = null;
			}
		}
	}
}
