/*
 * Handles a tap on a subtitle search result. It shows the popup's loading dialog, records the
 * chosen ShooterSRTBean, starts a non-silent download of it, and restarts the popup's auto-dismiss
 * timer.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    private SearchSrtPopup popup;

    SearchResultClickListener(SearchSrtPopup searchSrtPopup) {
        this.popup = searchSrtPopup;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.popup.loadingDialog.show();
        this.popup.selectedSrt = this.popup.srtListAdapter.getSrtBean(position);
        Log.i("info", "sid" + this.popup.selectedSrt.getId());
        this.popup.downloadSelected(false);
        // Removes the pending timeout before posting it again, so each tap restarts the full
        // dismissDelay countdown rather than queuing a second one.
        this.popup.handler.removeCallbacks(this.popup.timeoutRunnable);
        this.popup.handler.postDelayed(this.popup.timeoutRunnable, (long) this.popup.dismissDelay);
    }
}
