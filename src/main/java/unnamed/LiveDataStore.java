/*
 * Keeps the live channel list in memory. It is read once from live_data.json in app storage when
 * the single instance is built, and rewritten by save and deleteChannels. Favourite channel ids
 * live apart from it, in shared preferences, and are merged in on reads. getChannels and
 * findChannel stamp each channel's favorite flag from the stored id set. The favourites
 * pseudo-category selects channels by that flag rather than by category id. Every public method
 * except getChannelInfo holds the instance lock, and getChannelInfo delegates to the synchronized
 * findChannel.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.ViviTV.model.LiveChannelInfo;
import android.media.ViviTV.model.LiveDataInfo;
import android.media.ViviTV.model.LiveTypeInfo;

import com.google.gson.Gson;
import com.zendarel.migutv.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The live channel list kept on the device (a JSON file) with the user's favourite channels.
 */
public final class LiveDataStore {
    /** Category that lists the favourite channels. */
    public static final String FAVORITE_TID = "fav_tid";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static LiveDataStore instance;
    private final File file;
    private final SharedPreferences prefs;
    private LiveDataInfo data;

    private LiveDataStore(Context context) {
        file = new File(context.getFilesDir(), "live_data.json");
        prefs = context.getSharedPreferences("live_channels", Context.MODE_PRIVATE);
        // Any failure, including a missing file on first run, leaves data null. Every reader
        // treats null as no list stored.
        try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            data = new Gson().fromJson(in, LiveDataInfo.class);
        } catch (Exception e) {
            data = null;
        }
    }

    public static synchronized LiveDataStore getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton never keeps a reference to the
            // activity that first asked for it.
            instance = new LiveDataStore(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void save(LiveDataInfo info) {
        // A null info leaves both the in-memory list and the file as they are.
        if (info == null) {
            return;
        }
        data = info;
        write();
    }

    /** The stored channel list, at most maxChannels channels; null when none is stored. */
    public synchronized LiveDataInfo getLiveData(int maxChannels) {
        if (data == null || data.channels == null) {
            return null;
        }
        // Example: with 150 channels and a maxChannels of 200, the stored object itself is
        // returned and shared with the caller. With 300 channels, a new object holds the first 200
        // and the same types list. maxChannels must not be negative, or subList throws.
        if (data.channels.size() <= maxChannels) {
            return data;
        }
        LiveDataInfo part = new LiveDataInfo();
        part.types = data.types;
        part.channels = new ArrayList<>(data.channels.subList(0, maxChannels));
        return part;
    }

    public synchronized ArrayList<LiveTypeInfo> getCategories(Context context) {
        ArrayList<LiveTypeInfo> list = new ArrayList<>();
        // The favourites category is always first, even when no list is stored.
        list.add(new LiveTypeInfo(FAVORITE_TID, context.getString(R.string.my_collection)));
        if (data != null && data.types != null) {
            list.addAll(data.types);
        }
        return list;
    }

    public synchronized ArrayList<LiveChannelInfo> getChannels(String tid) {
        ArrayList<LiveChannelInfo> list = new ArrayList<>();
        if (data == null || data.channels == null) {
            return list;
        }
        // Read once per call, as a copy of the preference set.
        Set<String> favorites = favorites();
        for (LiveChannelInfo c : data.channels) {
            // The flag is written on every stored channel, not only on those returned, so later
            // readers of these objects see current favourites.
            c.favorite = favorites.contains(c.vid);
            // For fav_tid, membership comes from the flag; for any other id, it comes from the
            // channel's own tid array. Example: if the stored set holds only a channel with vid
            // "a", fav_tid returns that single channel.
            if (FAVORITE_TID.equals(tid) ? c.favorite : inCategory(c, tid)) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized void deleteChannels(String tid) {
        if (data == null || data.channels == null) {
            return;
        }
        ArrayList<LiveChannelInfo> kept = new ArrayList<>();
        for (LiveChannelInfo c : data.channels) {
            // A channel listed under tid is dropped even if it also belongs to other categories.
            // The types list and the favourite ids in preferences are not changed.
            if (!inCategory(c, tid)) {
                kept.add(c);
            }
        }
        data.channels = kept;
        write();
    }

    public synchronized LiveChannelInfo findChannel(String vid) {
        if (data == null || data.channels == null || vid == null) {
            return null;
        }
        for (LiveChannelInfo c : data.channels) {
            if (vid.equals(c.vid)) {
                // Only the found channel's flag is refreshed.
                c.favorite = favorites().contains(c.vid);
                return c;
            }
        }
        return null;
    }

    public LiveChannelInfo getChannelInfo(String vid) {
        return findChannel(vid);
    }

    public synchronized void setFavorite(String vid, boolean favorite) {
        Set<String> favorites = favorites();
        if (favorite) {
            favorites.add(vid);
        } else {
            favorites.remove(vid);
        }
        // apply saves the preferences asynchronously; the new set is visible to favorites() at
        // once.
        prefs.edit().putStringSet("favorites", favorites).apply();
    }

    private Set<String> favorites() {
        // A copy is returned because Android forbids modifying the set that getStringSet returns,
        // so setFavorite edits the copy and stores it back.
        return new HashSet<>(prefs.getStringSet("favorites", new HashSet<String>()));
    }

    private static boolean inCategory(LiveChannelInfo c, String tid) {
        if (c.tid != null) {
            for (String t : c.tid) {
                // Null entries never match, and a channel with a null tid array belongs to no
                // category.
                if (t != null && t.equals(tid)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void write() {
        // The whole list is rewritten from data. Any failure is swallowed, so save and
        // deleteChannels report nothing to their callers.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            new Gson().toJson(data, out);
        } catch (Exception e) {
            // the list stays in memory
        }
    }
}
