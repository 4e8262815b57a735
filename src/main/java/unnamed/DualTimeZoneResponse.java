package unnamed;

import android.media.ViviTV.model.DualTimezoneInfo;

/** The device's time zones: status 1 when two are set (first = local, second = remote). */
public class DualTimeZoneResponse {
    public int status;
    /**
     * The local zone; read second only when status is 1.
     */
    public DualTimezoneInfo first;
    public DualTimezoneInfo second;
}
