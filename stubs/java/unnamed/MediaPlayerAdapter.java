// Stand-in for leanback's MediaPlayerAdapter (no registry serves leanback for the support library): takes a media address but never prepares, as no player runs here.
package unnamed;

import android.content.Context;
import android.net.Uri;

public class MediaPlayerAdapter {
    public MediaPlayerAdapter(Context context) {
    }

    public void setDataSource(Uri uri) {
    }

    /**
     * Always false here, unlike leanback's adapter.
     */
    public boolean isPrepared() {
        return false;
    }

    public void pause() {
    }
}
