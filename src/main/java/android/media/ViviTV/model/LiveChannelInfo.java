package android.media.ViviTV.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A live TV channel.
 */
public class LiveChannelInfo implements Serializable {
    /**
     * Changing this breaks reading of instances serialised under the old value; LiveSourceUrl must
     * stay serializable too.
     */
    private static final long serialVersionUID = 1L;

    public String vid;
    /** Ids of the categories the channel is listed in. */
    public String[] tid;
    public String vname;
    public int num;
    public String epgid;
    public String quality;
    public boolean favorite;
    public int channelType;
    /** The channel's stream addresses, tried in turn; lastSource is the one playing. */
    public ArrayList<LiveSourceUrl> source;
    public int lastSource;

    /** The source at index (wrapping round), or null when the channel has none. */
    public LiveSourceUrl getSourceUrl(int index) {
        if (source == null || source.isEmpty()) {
            return null;
        }
        // Wraps both ways: with 3 sources, index 5 gives 2 and -1 gives 1.
        return source.get(Math.abs(index) % source.size());
    }

    public int getChannelType() {
        return channelType;
    }
}
