/*
 * Handles the fetched subtitle list. If the activity is gone it does nothing. Otherwise it
 * dismisses the loading dialog and then does one of three things: reports that there is no
 * subtitle, shows a search popup to pick one, or in silent mode picks the subtitle for the app's
 * language and downloads it without any UI.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.ShooterSRTBean;
import android.view.Gravity;

import com.zendarel.migutv.R;

import java.util.ArrayList;

final class SrtResultCallback implements BackgroundTask.ResultCallback {
    private VodPlayFragment fragment;
    private LoadingDialog loadingDialog;

     SrtResultCallback(VodPlayFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;

        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onResult(Object result) {
        ArrayList<ShooterSRTBean> subtitles = (ArrayList<ShooterSRTBean>) result;
        // Checked before touching the dialog or views, since the fetch can finish after the
        // activity has closed; in that case even the loading dialog is left as it is.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        loadingDialog.dismiss();

        // A null list from a failed fetch and an empty list are both treated as no subtitle; in
        // silent mode no toast is shown.
        if (subtitles == null || subtitles.size() <= 0) {
            if (!fragment.silent) {
                CustomToast.makeText(fragment.getActivity(), fragment.getString(R.string.not_subtitle), 3000)
                        .show();
            }
        } else {
            {
                // The popup is built in both modes, because silent mode uses it to run the
                // download.
                fragment.subtitlePopup = new SearchSrtPopup(fragment.getActivity(),
                        subtitles, fragment.uiHandler, fragment.videoDetailInfo.title,
                        fragment.searchPopupListener);

                if (!fragment.silent) {
                    fragment.subtitlePopup.showAtLocation(fragment.rootView,
                            Gravity.CENTER, 0, 0);
                } else {
                    // Silent mode: pick the matching subtitle and download it without showing the popup
                    fragment.subtitleConfig = VodPlayFragment.findSubtitleByLang(fragment, subtitles,
                            String.valueOf(MainApp.subtitleLanguage));
                    // If no subtitle matches the language, nothing is downloaded and nothing is
                    // shown.
                    if (fragment.subtitleConfig != null) {
                        fragment.subtitlePopup.selectedSrt = fragment.subtitleConfig;
                        fragment.subtitlePopup.downloadSelected(fragment.silent);
                    }
                }
            }
        }
    }
}
