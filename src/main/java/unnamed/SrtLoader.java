/*
 * Background task supplier that fetches the subtitle list for VodPlayFragment.subtitleTag. Any
 * exception is logged and turned into a null result, which the result callback treats as no
 * subtitles.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.ShooterSRTBean;

import java.util.ArrayList;

final class SrtLoader implements BackgroundTask.TaskSupplier {
    private VodPlayFragment fragment;

    private static ArrayList<ShooterSRTBean> loadSrtList() {
        try {
            return BroadcastActions.fetchShooterSrt(VodPlayFragment.subtitleTag);
        } catch (Exception e) {
            MainApp.logError("VodPlayFragment", "getSrt", e);
            e.printStackTrace();
            return null;
        }
    }

     SrtLoader(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final Object produce() {
        return loadSrtList();
    }
}
