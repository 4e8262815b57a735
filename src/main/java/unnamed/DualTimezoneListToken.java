/*
 * Gson type token whose getType() yields List<DualTimezoneInfo>, letting TimezoneLoadTask parse
 * the timezone JSON array into that generic list.
 */
package unnamed;

import android.media.ViviTV.model.DualTimezoneInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class DualTimezoneListToken
        extends TypeToken<List<DualTimezoneInfo>>
{
    private TimezoneLoadTask task;

    DualTimezoneListToken(TimezoneLoadTask loadTask)
    {
        task = loadTask;
    }
}
