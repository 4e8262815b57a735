/*
 * Loads a title's detail and hands the outcome to the fragment's UI handler. It reads the app's
 * version code, has VideoDetailBiz parse the detail for vodRecode.id from MainApp.baseUrl plus the
 * GetDetailInfo path, and stores it in videoDetailInfo. Success posts an InitPlayRunnable;
 * otherwise empty message 13 is sent.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.biz.VideoDetailBiz;

final class LoadDetailRunnable
		implements Runnable {

	final VodPlayFragment fragment;

	LoadDetailRunnable(VodPlayFragment f) {
		fragment = f;
	}

	@Override
	public final void run() {

		try {

			Activity activity = fragment.getActivity();

			PackageInfo packageInfo =
					activity.getPackageManager()
							.getPackageInfo(
									activity.getPackageName(),
									0);

			int version = packageInfo.versionCode;
			String serverHost = MainApp.baseUrl;

			fragment.videoDetailInfo =
					VideoDetailBiz.parseDetailInfo(
							serverHost + "GetDetailInfo?movieid=",
							fragment.vodRecode.id, version);

		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, videoDetailInfo keeps its earlier value and the null
			// check below decides.
			e.printStackTrace();
		}

		if (fragment.videoDetailInfo != null) {
			fragment.uiHandler.post(
					new InitPlayRunnable(this));
		} else {
			fragment.uiHandler.sendEmptyMessage(13);
		}

	}
}
