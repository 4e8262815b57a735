/*
 * Applies choices from the subtitle settings popup to the fragment. Size, colors and bottom margin
 * go through fragment setters. The time choice is only stored in subtitleTimesFlag, which
 * SubtitleLoader passes on when it parses a subtitle file.
 */
package unnamed;

import android.media.ViviTV.model.ShooterSRTBean;

final class SrtSettingsCallback implements SrtSettingsPopup.SrtSettingsListener {
    private VodPlayFragment fragment;

     SrtSettingsCallback(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final ShooterSRTBean getCurrentConfig() {
        return fragment.subtitleConfig;
    }

    @Override
    public final void onSizeSelected(int size) {
        fragment.setSubtitleTextSize(size);
    }

    @Override
    public final void onColorSelected(int[] colors) {
        fragment.setSubtitleColors(colors);
    }

    @Override
    public final void onLocationSelected(int location) {
        fragment.setSubtitleBottomMargin(location);
    }

    @Override
    public final void onTimeSelected(int time) {
        fragment.subtitleTimesFlag = time;
    }
}
