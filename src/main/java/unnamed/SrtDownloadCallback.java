/*
 * Receives the Boolean result of a subtitle download. It closes the loading dialog, then posts
 * extraction to the popup's handler on success, or shows a load-failure toast unless silent.
 */
package unnamed;

import com.zendarel.migutv.R;

final class SrtDownloadCallback implements BackgroundTask.ResultCallback {
    private SearchSrtPopup popup;

    SrtDownloadCallback(SearchSrtPopup searchSrtPopup) {
        this.popup = searchSrtPopup;
    }

    @Override
    public final void onResult(Object obj) {
        Boolean success = (Boolean) obj;
        // The dialog closes whatever the outcome, before the result is examined.
        this.popup.loadingDialog.dismiss();
        if (success.booleanValue()) {
            try {
                // Extraction runs as a handler post, not inline, so the timeout runnable can still
                // remove it if it has not started yet.
                this.popup.handler.post(this.popup.extractRunnable);
                return;
            } catch (Exception e) {
                if (!this.popup.silent) {
                    CustomToast.makeText(this.popup.context, R.string.get_list_fail, 0).show();
                }
                e.printStackTrace();
                return;
            }
        }
        if (!this.popup.silent) {
            CustomToast.makeText(this.popup.context, R.string.caption_load_failed, 0).show();
        }
    }
}
