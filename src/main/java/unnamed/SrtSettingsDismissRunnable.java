/*
 * Dismisses a SrtSettingsPopup when the handler runs it, logging and swallowing any exception so
 * that a late dismissal cannot throw on the handler thread.
 */
package unnamed;

final class SrtSettingsDismissRunnable implements Runnable {
    private SrtSettingsPopup popup;

    SrtSettingsDismissRunnable(SrtSettingsPopup srtSettingsPopup) {
        this.popup = srtSettingsPopup;
    }

    @Override
    public final void run() {
        try {
            this.popup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
