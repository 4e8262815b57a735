package android.media.ViviTV.model;

import java.util.ArrayList;

/**
 * The live channel list: categories and channels.
 */
public class LiveDataInfo {
    public ArrayList<LiveTypeInfo> types;
    public ArrayList<LiveChannelInfo> channels;

    public int getChannelCount() {
        // No channel list counts as zero channels.
        return channels == null ? 0 : channels.size();
    }
}
