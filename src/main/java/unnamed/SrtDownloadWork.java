/*
 * The background half of the subtitle download: it fetches the popup's selectedSrt URL into
 * downloadPath and reports success as a Boolean.
 */
package unnamed;

final class SrtDownloadWork implements BackgroundTask.TaskSupplier {
    private SearchSrtPopup popup;

    SrtDownloadWork(SearchSrtPopup searchSrtPopup) {
        this.popup = searchSrtPopup;
    }

    private Boolean download() {
        try {
            return Boolean.valueOf(BroadcastActions.downloadToFile(this.popup.selectedSrt.getSrtUrl(), this.popup.downloadPath));
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.valueOf(false);
        }
    }

    @Override
    public final Object produce() {
        return download();
    }
}
