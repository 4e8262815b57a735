package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoSource;
import android.text.format.DateUtils;

import com.zendarel.migutv.R;

/** Formats how long the app has been running, for the exit dialog. */
public final class TaskSource {

    private TaskSource() {
    }

    /** The icon of a video source: YouTube or any other. */
    public static int getSourceIconRes(String sourceName) {
        // Both YouTube source names share one icon. Any other name, null included, gets the
        // default.
        return VideoSource.SOURCE_YOUTUBE.equals(sourceName) || VideoSource.SOURCE_YOUTUBE_V2.equals(sourceName)
                ? R.drawable.ic_source_youtube : R.drawable.ic_source_default;
    }

    /** millis as "H:MM:SS" (or "MM:SS"), in the digits of the context's locale. */
    public static String formatDurationLocalized(long millis, Context context) {
        StringBuilder sb = new StringBuilder();
        // Negative values are clamped to 0. Example: 3725000 ms is 3725 s, shown as 1:02:05.
        return DateUtils.formatElapsedTime(sb, Math.max(0, millis) / 1000);
    }
}
